/*
 * Turns the activity_good_bad layout into typed view references. inflate builds the tree without
 * attaching it, adds it to a parent only on request, then passes the root to bind. bind looks up
 * each required child by ID and builds a holder whose fields never change afterwards. The nested
 * title bar is handed to TitleBarBinding.bind as soon as it is found, so its binding is built
 * before any of the text views are searched.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds R.layout.activity_good_bad, today's 宜/忌 page; the title bar is include_title_bar.
 */
public final class GoodBadBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the view it receives to LinearLayout, so a layout with
     * any other root type fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the include's own binding rather than a plain View, so the title bar's children are
     * reached through this object's fields.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLunar;

    @NonNull
    public final TextView tvGod;

    @NonNull
    public final TextView tvYi;

    @NonNull
    public final TextView tvJi;

    public GoodBadBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar,
            @NonNull TextView tvDate, @NonNull TextView tvLunar, @NonNull TextView tvGod,
            @NonNull TextView tvYi, @NonNull TextView tvJi) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvDate = tvDate;
        this.tvLunar = tvLunar;
        this.tvGod = tvGod;
        this.tvYi = tvYi;
        this.tvJi = tvJi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodBadBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the XML root's layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodBadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is always detached (false) and the view is attached by hand afterwards, so
        // bind gets the layout's own root rather than the parent. attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_good_bad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view that is missing, in field order.
     */
    @NonNull
    public static GoodBadBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that after a break it still holds the ID that failed. For
        // example, if tv_god is absent, the message names tv_god and the tv_yi and tv_ji lookups
        // never run.
        int id;
        missingId: {
            id = R.id.title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Runs before tv_date is searched, so anything thrown by TitleBarBinding.bind surfaces
            // ahead of a missing text view.
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_lunar;
            TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
            if (tvLunar == null) {
                break missingId;
            }

            id = R.id.tv_god;
            TextView tvGod = ViewBindings.findChildViewById(rootView, id);
            if (tvGod == null) {
                break missingId;
            }

            id = R.id.tv_yi;
            TextView tvYi = ViewBindings.findChildViewById(rootView, id);
            if (tvYi == null) {
                break missingId;
            }

            id = R.id.tv_ji;
            TextView tvJi = ViewBindings.findChildViewById(rootView, id);
            if (tvJi == null) {
                break missingId;
            }

            return new GoodBadBinding((LinearLayout) rootView, binding_titleBar, tvDate, tvLunar,
                    tvGod, tvYi, tvJi);
        }
        // Reached only through a break. getResourceName turns the int ID into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
