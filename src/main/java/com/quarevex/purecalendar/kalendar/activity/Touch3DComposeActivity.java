/*
 * Has no screen of its own. It logs an event, starts FlashUI with notify_type 8,
 * UrlConfig.COMPOSE_URL as the url extra and the single flash-ad type, then finishes immediately.
 */
package com.quarevex.purecalendar.kalendar.activity;

import android.content.Intent;
import android.os.Bundle;

import com.common.umeng.UmengUtils;

import compat.CompatActivity;
import config.UrlConfig;

public class Touch3DComposeActivity extends CompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UmengUtils.onEvent("4904", "\t设置桌面快捷方式用户数");

        startActivity(new Intent(this, FlashUI.class)
                .putExtra("notify_type", 8)
                .putExtra("url", UrlConfig.COMPOSE_URL)
                .putExtra("flash_ad_type", "flash_ad_type_single"));
        finish();
    }
}
