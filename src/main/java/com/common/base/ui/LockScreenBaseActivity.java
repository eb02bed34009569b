/*
 * Sets up an activity to appear over the lock screen and wake the display before BaseActivity
 * builds its content. It then attaches a SwipeBackLayout once the content exists.
 */
package com.common.base.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * Base for screens shown over the lock screen: turns the screen on, shows above the keyguard and
 * wraps the content in a SwipeBackLayout.
 */
public abstract class LockScreenBaseActivity<T extends ViewBinding> extends BaseActivity<T> {

    private SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        }
        // The flags are added on every version, covering systems below O_MR1 where the guarded
        // calls are skipped. KEEP_SCREEN_ON keeps the display on while the window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        swipeBackLayout = new SwipeBackLayout(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Attached in onPostCreate because the content view must already have been set by
        // BaseActivity.onCreate.
        swipeBackLayout.attachToActivity(this);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
