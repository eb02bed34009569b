/*
 * Supplies the shared screen setup for view-binding activities, plus status-bar and soft-keyboard
 * controls and thin view helpers that forward to Ui. Subclasses return an inflated binding from
 * getLayoutId, and onCreate stores it in binding before installing its root. The status-bar
 * methods either replace the decor's system UI flags outright or toggle the light-status-bar bit
 * within the current flags.
 */
package com.common.base.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Base screen: builds its view binding inside super.onCreate, in the order setContentViewBefore,
 * getLayoutId, setContentView(binding root), initData.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    /**
     * Set in onCreate from getLayoutId, and null before onCreate runs.
     */
    public T binding;

    protected abstract T getLayoutId();

    protected abstract void setContentViewBefore();

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, which is the last point where window features such as
        // requestWindowFeature can still be set.
        setContentViewBefore();
        binding = getLayoutId();
        setContentView(binding.getRoot());
        initData(savedInstanceState);
    }

    /**
     * Transparent status bar with dark icons; the content is drawn under it.
     */
    public void setTranslucentStatus() {
        applyTranslucentStatus(true);
    }

    /**
     * Transparent status bar with white icons; the content is drawn under it.
     */
    public void setTranslucentStatusWhiteText() {
        applyTranslucentStatus(false);
    }

    private void applyTranslucentStatus(boolean darkIcons) {
        Window window = getWindow();
        // Clearing the translucent flag and adding DRAWS_SYSTEM_BAR_BACKGROUNDS are both needed
        // for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Replaces all system UI flags. With dark icons on M or later the value is 0x400 | 0x100 |
        // 0x2000 = 0x2500, otherwise it is 0x500.
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Dark status-bar icons on a white status bar.
     */
    public void setLightStateMode() {
        applyLightState(Color.WHITE);
    }

    /**
     * Dark status-bar icons on a status bar of the given colour resource.
     */
    public void setLightStateMode(int colorRes) {
        // colorRes is a colour resource ID resolved through the activity's resources, not a colour
        // value.
        applyLightState(getResources().getColor(colorRes));
    }

    private void applyLightState(int color) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setStatusTextDark(window, true);
    }

    /**
     * Dark (true) or light status-bar text; older OPPO systems read flag 0x10 instead of the
     * light-status-bar flag.
     */
    public void setOPPOStatusTextColor(boolean dark, Activity activity) {
        setStatusTextDark(activity.getWindow(), dark);
    }

    private static void setStatusTextDark(Window window, boolean dark) {
        View decor = window.getDecorView();
        // Below M the 0x10 bit is toggled instead. Only the mask bit changes: on M with vis 0x500,
        // dark gives 0x2500 and light returns 0x500, with other flags intact.
        int mask = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0x10;
        int vis = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? (vis | mask) : (vis & ~mask));
    }

    /** Lets the window talk to the soft keyboard again. */
    public void enableSoftInput() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /** Keeps the soft keyboard away from this window. */
    public void disableSoftInput() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    public void setText(TextView textView, CharSequence text) {
        // These helpers forward unchanged to Ui, so they add no null checks of their own.
        Ui.setText(textView, text);
    }

    public void setText(TextView textView, int resId) {
        Ui.setText(textView, resId);
    }

    public void setVisibility(View view, int visibility) {
        Ui.setVisibility(view, visibility);
    }

    /**
     * The cast is unchecked. A mismatched target type throws ClassCastException where the result
     * is assigned, and a missing ID gives null.
     */
    public <V extends View> V findViewById(View parent, int id) {
        return Ui.findViewById(parent, id);
    }

    public void setImageResource(ImageView imageView, int resId) {
        Ui.setImageResource(imageView, resId);
    }

    public void setBackgroundColor(View view, int color) {
        Ui.setBackgroundColor(view, color);
    }

    public void setTextSize(TextView textView, float size) {
        Ui.setTextSize(textView, size);
    }

    public int getHeight(View view) {
        return Ui.getHeight(view);
    }

    public void addView(ViewGroup parent, View child) {
        Ui.addView(parent, child);
    }

    public void setOnClickListener(View view, View.OnClickListener listener) {
        Ui.setOnClickListener(view, listener);
    }
}
