/*
 * Shows a privacy settings screen with rows for phone state, storage and fine location, plus a row
 * that opens YinsiSettingInfoActivity. Each permission row asks the system for its permission
 * while its flag is false, and opens the app's permission page through PermissionPageUtils once
 * the flag is true. onResume recomputes all three flags from the live grant state, while
 * onRequestPermissionsResult only ever sets a flag to true. A denial that comes back very soon
 * after the request also opens the permission page.
 */
package com.quarevex.purecalendar.discovery.activity;

import app.ui.binding.YinsiSettingBinding;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.common.base.ui.BaseActivity;
import com.common.util.PermissionPageUtils;
import com.quarevex.purecalendar.R;

import androidx.core.content.ContextCompat;

public class YinsiSettingActivity extends BaseActivity<YinsiSettingBinding> {
    /**
     * Set just after each permission request and read in onRequestPermissionsResult; one field
     * serves all three rows, so it only holds the time of the latest request.
     */
    public long requestTime;
    public PermissionPageUtils permissionPageUtils;
    /**
     * Cached grant states that decide whether a row click requests the permission or opens the
     * permission page.
     */
    public boolean phoneGranted;
    public boolean storageGranted;
    public boolean locationGranted;
    /**
     * Distinct codes let onRequestPermissionsResult tell which row asked; they are constants so
     * they can be switch case labels.
     */
    public final int phoneRequestCode = 10;
    public final int storageRequestCode = 11;
    public final int locationRequestCode = 12;

    /**
     * Any result other than PERMISSION_GRANTED counts as not granted.
     */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        setText(binding.includeTitle.tvTitle, "隐私设置");
        permissionPageUtils = new PermissionPageUtils(this);
        binding.includeTitle.ivBack.setOnClickListener(this::onBackClick);
        binding.itemPhoneState.setOnClickListener(this::onPhonePermissionClick);
        binding.itemStorage.setOnClickListener(this::onStoragePermissionClick);
        binding.itemLocation.setOnClickListener(this::onLocationPermissionClick);
        binding.itemPermissionInfo.setOnClickListener(this::onPrivacyInfoClick);
    }

    private void onBackClick(View view) {
        finish();
    }


    private void onPhonePermissionClick(View view) {
        if (phoneGranted) {
            permissionPageUtils.jumpPermissionPage();
        } else {
            // requestPermissions returns at once and the answer arrives later in
            // onRequestPermissionsResult, which reads the timestamp taken next.
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, phoneRequestCode);
            requestTime = System.currentTimeMillis();
        }
    }


    private void onStoragePermissionClick(View view) {
        if (storageGranted) {
            permissionPageUtils.jumpPermissionPage();
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, storageRequestCode);
            requestTime = System.currentTimeMillis();
        }
    }


    private void onLocationPermissionClick(View view) {
        if (locationGranted) {
            permissionPageUtils.jumpPermissionPage();
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, locationRequestCode);
            requestTime = System.currentTimeMillis();
        }
    }

    private void onPrivacyInfoClick(View view) {
        startActivity(new Intent(this, YinsiSettingInfoActivity.class));
    }


    /**
     * Only grantResults[0] is checked, as each request asks for one permission; an empty array
     * falls into the denial branch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case phoneRequestCode: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    phoneGranted = true;
                } else {
                    // A denial 150 ms after the request gives 150 < 200 and opens the permission
                    // page; one 3000 ms later does nothing and the flag stays false.
                    if (System.currentTimeMillis() - requestTime < 200) {
                        permissionPageUtils.jumpPermissionPage();
                    }
                }
                break;
            }
            case storageRequestCode: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    storageGranted = true;
                } else {
                    if (System.currentTimeMillis() - requestTime < 200) {
                        permissionPageUtils.jumpPermissionPage();
                    }
                }
                break;
            }
            case locationRequestCode: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locationGranted = true;
                } else {
                    if (System.currentTimeMillis() - requestTime < 200) {
                        permissionPageUtils.jumpPermissionPage();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Flags are recomputed on each resume because grants may have changed on the permission
        // page before returning.
        if (!hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            phoneGranted = false;
        } else {
            phoneGranted = true;
        }
        if (!hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            storageGranted = false;
        } else {
            storageGranted = true;
        }
        if (!hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationGranted = false;
        } else {
            locationGranted = true;
        }
        setLightStateMode(R.color.color_fed106);
    }

    @Override
    public YinsiSettingBinding getLayoutId() {

        return YinsiSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }
}
