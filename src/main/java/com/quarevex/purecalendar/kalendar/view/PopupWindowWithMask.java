/*
 * Sets up a focusable popup whose content, width and height come from the subclass's three
 * abstract methods, all called once in the constructor. Each show first adds a PopupMask at the
 * anchor's window and then shows the popup; dismiss removes the mask before closing.
 */
package com.quarevex.purecalendar.kalendar.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBinding;

import com.quarevex.purecalendar.kalendar.view.popup.PopupMask;

/**
 * Popup built from a view binding, with a dimmed mask laid under it over the rest of the window.
 * The binding is created in the constructor, after the context is stored; binding/mBinding and
 * context/mContext name the same objects.
 */
public abstract class PopupWindowWithMask<T extends ViewBinding> extends PopupWindow {

    public Context mContext;
    public Context context;
    public T mBinding;
    public T binding;

    private final PopupMask mask;

    public PopupWindowWithMask(Context context) {
        super(context);
        this.mContext = context;
        this.context = context;
        this.mask = new PopupMask(context);
        // Runs during the superclass constructor, so a subclass's own fields are not yet set when
        // createBinding, getPopupWidth and getPopupHeight are called.
        this.mBinding = createBinding();
        this.binding = mBinding;
        setContentView(mBinding.getRoot());
        setWidth(getPopupWidth());
        setHeight(getPopupHeight());
        // A transparent background, so only the content view's own drawing shows.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public abstract T createBinding();

    public abstract int getPopupWidth();

    public abstract int getPopupHeight();

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The mask is added first, so the popup window opens above it.
        mask.show(parent);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        mask.show(anchor);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void dismiss() {
        mask.remove();
        super.dismiss();
    }
}
