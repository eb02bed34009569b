/*
 * Has no screen of its own. It logs an analytics event, starts FlashUI with notify_type 5 and the
 * single flash-ad type, then finishes at once so it leaves nothing behind.
 */
package com.quarevex.purecalendar.kalendar.activity;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.common.umeng.UmengUtils;

import compat.CompatActivity;

public class Touch3DWeatherActivity extends CompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UmengUtils.onEvent("4935", "快捷入口降雨预报");

        ActivityUtils.startActivity(new Intent(this, FlashUI.class)
                .putExtra("notify_type", 5)
                .putExtra("flash_ad_type", "flash_ad_type_single"));
        finish();
    }
}
