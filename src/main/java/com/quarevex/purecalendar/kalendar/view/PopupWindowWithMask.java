package com.quarevex.purecalendar.kalendar.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBinding;

/**
 * Popup built from a view binding, with a dimmed mask laid under it over the rest of the window.
 * The binding is created in the constructor, after the context is stored; binding/mBinding and
 * context/mContext name the same objects.
 */
public abstract class PopupWindowWithMask<T extends ViewBinding> extends PopupWindow {

    private static final int MASK_COLOR = 0x80000000;

    public Context mContext;
    public Context context;
    public T mBinding;
    public T binding;

    private final WindowManager windowManager;

    private View maskView;

    public PopupWindowWithMask(Context context) {
        super(context);
        this.mContext = context;
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.mBinding = createBinding();
        this.binding = mBinding;
        setContentView(mBinding.getRoot());
        setWidth(getPopupWidth());
        setHeight(getPopupHeight());
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public abstract T createBinding();

    public abstract int getPopupWidth();

    public abstract int getPopupHeight();

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        addMask(parent);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        addMask(anchor);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void dismiss() {
        removeMask();
        super.dismiss();
    }

    private void addMask(View anchor) {
        removeMask();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.token = anchor.getWindowToken();
        maskView = new View(mContext);
        maskView.setBackgroundColor(MASK_COLOR);
        windowManager.addView(maskView, params);
    }

    private void removeMask() {
        if (maskView != null) {
            windowManager.removeViewImmediate(maskView);
            maskView = null;
        }
    }
}
