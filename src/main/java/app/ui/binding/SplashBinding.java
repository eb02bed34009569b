/*
 * Inflates or binds the activity_flash layout and exposes its slogan layout, ad container,
 * background image, FrameLayout container and skip text as fields. Both inflate overloads end in
 * bind. bind checks each child by id in order, throws a NullPointerException naming the first
 * missing one, then casts the root to LinearLayout. The instance only keeps references to views
 * that already exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevex.purecalendar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplashBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout sloganLayout;

    /**
     * Bound from my_adview_container and typed as a LinearLayout.
     */
    public final LinearLayout adContainer;

    public final ImageView splashBg;

    public final FrameLayout splashContainer;

    /**
     * Bound from tv_skip_own.
     */
    public final TextView skipText;

    public SplashBinding(LinearLayout rootView,
                         LinearLayout sloganLayout,
                         LinearLayout adContainer,
                         ImageView splashBg,
                         FrameLayout splashContainer,
                         TextView skipText) {
        this.rootView = rootView;
        this.sloganLayout = sloganLayout;
        this.adContainer = adContainer;
        this.splashBg = splashBg;
        this.splashContainer = splashContainer;
        this.skipText = skipText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the view is created detached, and the root's layout
     * attributes are ignored.
     */
    public static SplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SplashBinding inflate(LayoutInflater inflater,
                                        ViewGroup parent,
                                        boolean attachToParent) {
        // Inflates without attaching, so the returned view is always the layout root that bind
        // expects. A non-null parent is still used by the inflater to build the root's layout
        // params.
        View root = inflater.inflate(R.layout.activity_flash, parent, false);
        // A true attachToParent with a null parent throws from addView; the one-argument overload
        // avoids this by passing false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SplashBinding bind(View view) {
        int id;

        id = R.id.ll_slogan;
        LinearLayout sloganLayout = ViewBindings.findChildViewById(view, id);
        if (sloganLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.my_adview_container;
        LinearLayout adContainer = ViewBindings.findChildViewById(view, id);
        if (adContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.splash_bg;
        ImageView splashBg = ViewBindings.findChildViewById(view, id);
        if (splashBg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.splash_container;
        FrameLayout splashContainer = ViewBindings.findChildViewById(view, id);
        if (splashContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_skip_own;
        TextView skipText = ViewBindings.findChildViewById(view, id);
        if (skipText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The root cast runs last, after all five lookups succeed.
        return new SplashBinding((LinearLayout)view,
                sloganLayout,
                adContainer,
                splashBg,
                splashContainer,
                skipText);
    }
}
