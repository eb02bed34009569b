/*
 * Screen for creating a reminder, with four editor fragments for the "重要", "生日", "纪念日" and "行程"
 * tabs in a tab-linked ViewPager. initData restores or builds the four fragments in one fixed
 * order, which is shared by tabTitles, the tab index fields and the save keys, and then opens the
 * page named by the "type" extra. The pager listener keeps currentTab in step with the page on
 * screen, and the save button sends the save call to that page's fragment. Both back paths set
 * result 200 before finishing, and onDestroy nulls the static arrays, which outlive the instance.
 */
package com.quarevex.purecalendar.remind.activity;

import databinding.NewRemindBinding;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.common.base.ui.BaseActivity;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.remind.model.RemindItem;

import java.util.ArrayList;

import app.remind.ui.BirthdayEditFragment;
import app.remind.ui.ImportantEditFragment;
import app.remind.ui.MemorialEditFragment;
import app.remind.ui.ScheduleEditFragment;

import app.util.EmptyUtils;
import app.util.ViewUtils2;

public class NewRemindActivity extends BaseActivity<NewRemindBinding> {



    public String tag = NewRemindActivity.class.getSimpleName();
    public FragmentManager fragmentManager;
    /**
     * Holds the four editors in tab order (important, birthday, memorial, schedule).
     * onSaveInstanceState indexes it by that order, so it must hold four entries.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Reminder from the "mything" extra, handed to every editor created in initData. It is null
     * when the extra is absent.
     */
    public RemindItem reminder;
    /**
     * Page titles, in the same order as the fragments list and the tab index fields.
     */
    public static final String[] tabTitles = {"重要", "生日", "纪念日", "行程"};


    /**
     * Static, so these values outlive this activity instance. onDestroy resets all seven of these
     * arrays to null.
     */
    public static int[] importantRepeatDays;
    public static int[] scheduleRepeatDays;
    public static int[] cachedIdsC;
    public static int[] cachedIdsD;
    public static int[] cachedIdsE;
    public static int[] repeatFlags;
    public static int[] scheduleRemindFlags;

    /**
     * Back button handler. Result code 200 matches onBackPressed, so the caller gets the same code
     * either way.
     */
    private void finishWithResult(View view) {
        setResult(200);
        finish();
    }

    /**
     * Calls the save method of the fragment on the page held in currentTab. While currentTab is
     * still -1 (no matching type extra and no page change yet), no case matches and nothing is
     * saved. A null fragment is skipped.
     */
    private void onSaveClick(View view) {
        switch (currentTab) {
            case 0:
                if (importantFragment != null) {
                    importantFragment.onSubmit();
                }
                break;
            case 1:
                if (birthdayFragment != null) {
                    birthdayFragment.confirmSave();
                }
                break;
            case 2:
                if (memorialFragment != null) {
                    memorialFragment.saveMemorial();
                }
                break;
            case 3:
                if (scheduleFragment != null) {
                    scheduleFragment.onSaveClick(view);
                }
                break;
        }
    }


    @Override
    public void initData(Bundle bundle) {
        // type selects the start page below, and mything carries the reminder to edit, if any.
        String type = getIntent().getStringExtra("type");
        reminder = (RemindItem) getIntent().getSerializableExtra("mything");

        if (fragmentManager == null){
            fragmentManager = getSupportFragmentManager();
        }
        // On recreation, each fragment is looked up by the key onSaveInstanceState saved it under.
        // A key not found (a tab never shown) gives null.
        if (bundle != null){
            importantFragment = (ImportantEditFragment) fragmentManager.getFragment(bundle,"important");
            birthdayFragment  = (BirthdayEditFragment) fragmentManager.getFragment(bundle,"birthday");
            memorialFragment = (MemorialEditFragment) fragmentManager.getFragment(bundle,"memoryday");
            scheduleFragment = (ScheduleEditFragment) fragmentManager.getFragment(bundle,"schedule");


            // Cleared before the refill so the list holds exactly the four restored entries in tab
            // order, nulls included, which the check below looks for.
            fragments.clear();
            fragments.add(importantFragment);
            fragments.add(birthdayFragment);
            fragments.add(memorialFragment);
            fragments.add(scheduleFragment);


        }
        // Runs when not every fragment was restored, and makes the missing ones. All four get the
        // same reminder, which is null when no "mything" extra was passed.
        if (EmptyUtils.isEmpty(fragments) || fragments.contains(null)){
            if (importantFragment == null){
                importantFragment = ImportantEditFragment.newInstance(reminder);
            }

            if (birthdayFragment == null){
                birthdayFragment = BirthdayEditFragment.newInstance(reminder);
            }

            if (memorialFragment == null){
                memorialFragment = MemorialEditFragment.newInstance(reminder);
            }

            if (scheduleFragment == null){
                scheduleFragment = ScheduleEditFragment.newInstance(reminder);
            }
            // Rebuilt in the same order, so index i matches tabTitles[i] and keys[i] in
            // onSaveInstanceState.
            fragments.clear();
            fragments.add(importantFragment);
            fragments.add(birthdayFragment);
            fragments.add(memorialFragment);
            fragments.add(scheduleFragment);


        }


        // Hands the titles and the fragments to the tab layout together with the pager. Titles and
        // fragments pair up by list position.
        binding.tabLayout.setTabData(binding.viewPager, tabTitles, NewRemindActivity.this, fragments);

        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the save target in step with the page the user swipes or taps to.
                currentTab = position;
                // The notch work runs only until ViewUtils2 reports the activity as adapted, and
                // it first clears FLAG_ALT_FOCUSABLE_IM from the window.
                if (!ViewUtils2.isNotchAdapted(NewRemindActivity.this)) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    ViewUtils2.adaptNotch(NewRemindActivity.this);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });



        // 根据传入 type 定位到对应页
        if (EmptyUtils.isNotEmpty(type) && fragments.size() >= 4) {
            // The type strings are the same as the save keys. currentTab is set directly here as
            // well as through the pager listener, so onSaveClick targets this page from the start.
            // An unknown type leaves currentTab at -1.
            switch (type) {
                case "important":
                    currentTab = importantTab;
                    binding.viewPager.setCurrentItem(importantTab);
                    break;
                case "birthday":
                    currentTab = birthdayTab;
                    binding.viewPager.setCurrentItem(birthdayTab);
                    break;
                case "memoryday":
                    currentTab = memorialTab;
                    binding.viewPager.setCurrentItem(memorialTab);
                    break;
                case "schedule":
                    currentTab = scheduleTab;
                    binding.viewPager.setCurrentItem(scheduleTab);
                    break;
            }
        }

        bindClicks();
    }

    /**
     * Page indices into fragments and tabTitles. They must match the order in which initData adds
     * the fragments.
     */
    public final int importantTab = 0;
    public final int birthdayTab = 1;
    public final int memorialTab = 2;
    public final int scheduleTab = 3;


    /**
     * Set on restore or on creation in initData. onSaveClick and the fragments list use these same
     * instances.
     */
    public ImportantEditFragment importantFragment = null;
    public BirthdayEditFragment birthdayFragment = null;
    public MemorialEditFragment memorialFragment = null;
    public ScheduleEditFragment scheduleFragment = null;
    /**
     * Index of the page whose fragment gets the save call. -1 means no page has been chosen yet.
     */
    public int currentTab = -1;




    @Override
    public NewRemindBinding  getLayoutId() {
        return  NewRemindBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // Same result code as the back button, set before super finishes the activity.
        setResult(200);
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Under the keys initData restores by; a tab never shown is not in the fragment manager.
        String[] keys = {"important", "birthday", "memoryday", "schedule"};
        // putFragment only accepts a fragment that the manager holds, hence the isAdded/isDetached
        // check. keys[i] must pair with fragments.get(i).
        for (int i = 0; i < keys.length; i++) {
            Fragment f = fragments.get(i);
            if (f.isAdded() || f.isDetached()) fragmentManager.putFragment(outState, keys[i], f);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the shared static arrays, so the next NewRemindActivity starts without values
        // left over from this one.
        importantRepeatDays = null;
        scheduleRepeatDays = null;
        cachedIdsC = null;
        cachedIdsD = null;
        cachedIdsE = null;
        repeatFlags = null;
        scheduleRemindFlags = null;
        super.onDestroy();
    }

    public void bindClicks() {
        binding.btnBack.setOnClickListener(this::finishWithResult);
        binding.btnSave.setOnClickListener(this::onSaveClick);
    }

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }


}
