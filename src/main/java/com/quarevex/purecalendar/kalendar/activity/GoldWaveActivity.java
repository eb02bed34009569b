/*
 * Runs a fortune-stick screen: its title and picture come from index type in the gold_name array
 * and the huangli picture table. The accelerometer listener is registered in onResume and
 * unregistered in onPause, so shakes count only while the page is in front. A strong shake or a
 * tap on the wave button opens a full-screen popup that plays a sound and a Lottie animation; when
 * the animation ends, a random sign is drawn and the tip is shown. The shaken flag keeps a second
 * popup from opening until the popup is closed. Seeing the sign opens LingQianActivity for a
 * result, and result 212 closes this page too.
 */
package com.quarevex.purecalendar.kalendar.activity;

import app.ui.binding.GoldWaveBinding;

import android.animation.Animator;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.common.base.ui.BaseActivity;
import com.common.base.ui.Ui;
import com.common.huangli.MyHuangLiUtils;
import com.common.umeng.UmengUtils;
import com.common.util.UiUtils;
import com.common.util.VoicePlay;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.view.popup.PopupWindowMask;

public class GoldWaveActivity extends BaseActivity<GoldWaveBinding> {
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private PopupWindowMask tipPopup;
    /**
     * Stays 0 in this class; it indexes goldNames and picks the background picture, and is passed
     * on to LingQianActivity.
     */
    private int type = 0;
    private String[] goldNames;
    /**
     * Latch that lets only one popup open; the close and see buttons clear it.
     */
    private boolean shaken = false;
    /**
     * -1 until the first animation ends and a sign is drawn.
     */
    private int sign = -1;
    /**
     * Upper bound of the draw: signs fall in 0..99.
     */
    private int signCount = 100;

    //检测手机晃动的类，创建实例对象
    private SensorEventListener shakeListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            //获取加速度传感器的类型，当晃动手机时加速度变大
            //加速度：STANDARD_GRAVITY : 9.80665
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // 获取 x,y,z 坐标轴 加速度以作判断
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                //这里的8是一个临界值，即当晃动幅度大于8时才会触发
                if ((Math.abs(x) > 8 && Math.abs(y) > 8 && Math.abs(z) > 8)) {
                    // Events come often at SENSOR_DELAY_GAME, so without this check one shake
                    // would open many popups.
                    if (!shaken) {
                        shaken = true;
                        showGoldTip();
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };
    @Override
    protected void setContentViewBefore() {
        setTranslucentStatus();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.titleInclude.btnBack.setOnClickListener(this::onCloseClick);
        binding.titleInclude.btnRestore.setVisibility(View.GONE);
        binding.waveButton.setOnClickListener(this::onTipClick);
        Ui.setImageResource(binding.goldBackground, MyHuangLiUtils.getPicRes(type));
        goldNames = App.getInstance().getResources().getStringArray(R.array.gold_name);
        Ui.setText(binding.titleInclude.tvTitle, goldNames[type] + "灵签");
        //通过传递 SENSOR 获取传感器管理实例
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        //从传感器管理实例中获取相应的加速度传感器 Sensor 的类型
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    protected GoldWaveBinding getLayoutId() {
        return GoldWaveBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPause() {
        super.onPause();
        //取消监听
        sensorManager.unregisterListener(shakeListener, accelerometer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setLightStateMode(R.color.color_fed106);
        //注册 SensorEventListener
        sensorManager.registerListener(shakeListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
    }


    private void onCloseClick(View view) {
        finish();
    }

    private void onTipClick(View view) {
        // Setting shaken here too means a shake while the popup is open does not open a second
        // one.
        shaken = true;
        showGoldTip();
    }

    private void onCloseTipClick(View view) {
        shaken = false;
        Ui.setVisibility(binding.waveButton, View.VISIBLE);
        tipPopup.dismiss();
    }

    private void onSeeTagClick(View view) {
        UmengUtils.onEvent("00047", "点击解签入口");
        // Request code 121 is matched in onActivityResult; the popup is dismissed and the latch
        // cleared, so the user can shake again on return.
        startActivityForResult(new Intent(this, LingQianActivity.class).putExtra("action", "kan").putExtra("sign", sign).putExtra("type", type), 121);
        shaken = false;
        Ui.setVisibility(binding.waveButton, View.VISIBLE);
        tipPopup.dismiss();
    }

    /**
     * Builds a new popup each time, hides the tip and the wave button, and starts the sound at
     * once and the animation 350 ms later; the tip with the sign appears only at the animation's
     * end.
     */
    private void showGoldTip() {
        View popupView = getLayoutInflater().inflate(R.layout.pop_gold_tip, null);
        LottieAnimationView lottieView = Ui.findViewById(popupView, R.id.ll_anim);
        RelativeLayout closeBtn = Ui.findViewById(popupView, R.id.btn_close);
        ImageView seeTagBtn = Ui.findViewById(popupView, R.id.btn_see_tag);
        LinearLayout tip = Ui.findViewById(popupView, R.id.ll_tip);
        Ui.setVisibility(tip, View.GONE);
        Ui.setVisibility(binding.waveButton, View.GONE);
        tipPopup = new PopupWindowMask(this) {
            @Override
            public int getContentHeight() {
                return ViewGroup.LayoutParams.MATCH_PARENT;
            }

            @Override
            public int getContentWidth() {
                return ViewGroup.LayoutParams.MATCH_PARENT;
            }

            @Override
            public View setContentView() {
                return popupView;
            }
        };
        // No mask, not focusable and no outside touch, so taps outside do not dismiss it; it
        // closes through its buttons or in onDestroy.
        tipPopup.setAddMask(false);
        tipPopup.setFocusable(false);
        tipPopup.setOutsideTouchable(false);
        Ui.statJsonAnim(lottieView, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Ui.cleanJsonAnim(lottieView);
                // Math.random() is in [0, 1), so times 100 and cast gives 0..99; for example 0.987
                // gives 98. For type 0 a 98 becomes 66, and for type 2 an 11 becomes 8.
                sign = (int) (Math.random() * signCount);
                if (sign == 98 && type == 0) {
                    sign = 66;
                } else if (sign == 11 && type == 2) {
                    sign = 8;
                }
                Ui.setVisibility(tip, View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        VoicePlay.getInstance().paly(this, R.raw.wave_tag);
        // Delayed by 350 ms after the popup is shown, while the sound has already started.
        UiUtils.post(new Runnable() {
            @Override
            public void run() {
                Ui.playJsonAnim(lottieView);
            }
        }, 350);
        Ui.setOnClickListener(closeBtn, this::onCloseTipClick);
        Ui.setOnClickListener(seeTagBtn, this::onSeeTagClick);
        tipPopup.showAtLocation(binding.goldContainer, Gravity.BOTTOM, 0, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 121 && resultCode == 212) {
            finish();
        }
    }

    protected void onDestroy() {
        // Dismissed before the activity goes, so the popup window does not outlive it.
        if (tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
        }
        super.onDestroy();
    }
}
