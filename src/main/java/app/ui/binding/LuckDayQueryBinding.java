/*
 * Wraps the frag_luckdayquery layout, whose root is itself a RecyclerView. Bind therefore looks up
 * no children and only casts the root, exposing it under two fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quarevex.purecalendar.R;

import androidx.viewbinding.ViewBinding;

public final class LuckDayQueryBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    /**
     * The same RecyclerView as rootView; bind passes the one cast root for both.
     */
    @NonNull
    public final RecyclerView rootList;

    public LuckDayQueryBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rootList) {
        this.rootView = rootView;
        this.rootList = rootList;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LuckDayQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LuckDayQueryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_luckdayquery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LuckDayQueryBinding bind(@NonNull View rootView) {
        // With no child lookups, a null root would reach the cast and constructor without failing.
        // This check stops it here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a RecyclerView.
        RecyclerView rootList = (RecyclerView) rootView;

        return new LuckDayQueryBinding((RecyclerView) rootView, rootList);
    }
}
