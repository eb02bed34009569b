package com.quarevex.purecalendar.remind.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.remind.model.AlarmClockData;
import app.remind.ui.AlarmAddFragment;
import app.remind.ui.AlarmClockAddFragment;
import app.remind.ui.AlarmClockAddFragment2;
import app.ui.binding.AlarmClockAddBinding;

import com.common.base.ui.BaseActivity;
import com.quarevex.purecalendar.R;

/**
 * Hosts one of three alarm editors (normal, repeat, water) in fram_content and switches between
 * them with the rgTitle radio group.
 */
public class AlarmClockAddActivity extends BaseActivity<AlarmClockAddBinding> {

    public AlarmClockAddFragment normalFragment;
    public AlarmClockAddFragment2 repeatFragment;
    public AlarmAddFragment waterFragment;

    public int type;

    public AlarmClockData alarmBean;
    public int tabIndex = -1;

    @Override
    public void setContentViewBefore() {
        setLightStateMode();
    }

    @Override
    public AlarmClockAddBinding getLayoutId() {
        return AlarmClockAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A TYPE of 0, 1 or 2 starts a new alarm of that kind. Without TYPE (-1), the activity
        // edits the alarm passed as BEAN, takes the kind from it and hides the tabs so the kind
        // cannot change.
        type = getIntent().getIntExtra("TYPE", -1);
        if (type < 0) {
            alarmBean = getIntent().getParcelableExtra("BEAN");
            type = alarmBean.getType();

            binding.tvTitle.setText("修改闹钟");
            binding.rgTitle.setVisibility(View.GONE);
        }

        // This runs only on first creation, because after recreation the fragment manager restores
        // fragments under their tags. A type outside 0..2 adds nothing and leaves tabIndex at -1.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            switch (type) {
                case 0:
                    // The tab is checked before the listener is attached below, so this does not
                    // call showFragmentForTab.
                    binding.rgTitle.check(R.id.rb_title_normal);
                    normalFragment = new AlarmClockAddFragment();
                    fm.beginTransaction()
                            .replace(R.id.fram_content, normalFragment, "Normal")
                            .commit();
                    tabIndex = 0;
                    break;
                case 1:
                    binding.rgTitle.check(R.id.rb_title_repet);
                    repeatFragment = new AlarmClockAddFragment2();
                    fm.beginTransaction()
                            .replace(R.id.fram_content, repeatFragment, "Repet")
                            .commit();
                    tabIndex = 1;
                    break;
                case 2:
                    binding.rgTitle.check(R.id.rb_title_water);
                    waterFragment = new AlarmAddFragment();
                    fm.beginTransaction()
                            .replace(R.id.fram_content, waterFragment, "Water")
                            .commit();
                    tabIndex = 2;
                    break;
            }
        }

        //设置TAB选择监听
        binding.rgTitle.setOnCheckedChangeListener((radioGroup, i) -> showFragmentForTab(radioGroup, i));
    }

    private void showFragmentForTab(RadioGroup radioGroup, int i) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // The fields are reloaded by tag because they are null after recreation while the restored
        // fragments still exist. The tags must match the ones used in initData.
        normalFragment = (AlarmClockAddFragment) fm.findFragmentByTag("Normal");
        repeatFragment = (AlarmClockAddFragment2) fm.findFragmentByTag("Repet");
        waterFragment = (AlarmAddFragment) fm.findFragmentByTag("Water");

        if (normalFragment != null) {
            ft.hide(normalFragment);
        }
        if (repeatFragment != null) {
            ft.hide(repeatFragment);
        }
        if (waterFragment != null) {
            ft.hide(waterFragment);
        }

        // An id matching none of the three tabs leaves tabIndex unchanged.
        if (i == R.id.rb_title_normal) {
            if (normalFragment == null) {
                normalFragment = new AlarmClockAddFragment();
                ft.add(R.id.fram_content, normalFragment, "Normal");
            } else {
                ft.show(normalFragment);
            }
            tabIndex = 0;
        } else if (i == R.id.rb_title_repet) {
            if (repeatFragment == null) {
                repeatFragment = new AlarmClockAddFragment2();
                ft.add(R.id.fram_content, repeatFragment, "Repet");
            } else {
                ft.show(repeatFragment);
            }
            tabIndex = 1;
        } else if (i == R.id.rb_title_water) {
            if (waterFragment == null) {
                waterFragment = new AlarmAddFragment();
                ft.add(R.id.fram_content, waterFragment, "Water");
            } else {
                ft.show(waterFragment);
            }

            tabIndex = 2;
        }

        ft.commit();
    }


}
