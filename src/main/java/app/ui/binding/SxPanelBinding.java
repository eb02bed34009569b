/*
 * Looks up the zodiac card's views once and keeps typed references to them: the zodiac image, a
 * StarView, three text views and an inner LinearLayout. inflate creates the include_sx_panel tree
 * and passes its root to bind. bind fetches each child by ID in field order and builds the binding
 * only when every one is present. Any missing view stops it with a NullPointerException that names
 * that view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevex.purecalendar.kalendar.view.StarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds the sx include of CalendarFragmentBinding (its zodiacCard): the day's zodiac fortune card.
 */
public final class SxPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivZodiac;

    @NonNull
    public final StarView starView;

    @NonNull
    public final TextView tvFortune;

    @NonNull
    public final TextView tvZodiacName;

    @NonNull
    public final TextView tvZodiacTitle;

    @NonNull
    public final LinearLayout zodiacLayout;

    public SxPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivZodiac, @NonNull StarView starView, @NonNull TextView tvFortune, @NonNull TextView tvZodiacName, @NonNull TextView tvZodiacTitle, @NonNull LinearLayout zodiacLayout) {
        this.rootView = rootView;
        this.ivZodiac = ivZodiac;
        this.starView = starView;
        this.tvFortune = tvFortune;
        this.tvZodiacName = tvZodiacName;
        this.tvZodiacTitle = tvZodiacTitle;
        this.zodiacLayout = zodiacLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SxPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SxPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps inflate returning the panel root instead of the parent. A null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.include_sx_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SxPanelBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so after a break it names the view
        // that was missing.
        int id;
        missingId: {
            id = R.id.iv_zodiac;
            // findChildViewById searches the root's descendants and returns null when nothing
            // matches. A match of another view type fails this assignment with ClassCastException.
            ImageView ivZodiac = ViewBindings.findChildViewById(rootView, id);
            if (ivZodiac == null) {
                break missingId;
            }

            id = R.id.star_view;
            StarView starView = ViewBindings.findChildViewById(rootView, id);
            if (starView == null) {
                break missingId;
            }

            id = R.id.tv_fortune;
            TextView tvFortune = ViewBindings.findChildViewById(rootView, id);
            if (tvFortune == null) {
                break missingId;
            }

            id = R.id.tv_zodiac_name;
            TextView tvZodiacName = ViewBindings.findChildViewById(rootView, id);
            if (tvZodiacName == null) {
                break missingId;
            }

            id = R.id.tv_zodiac_title;
            TextView tvZodiacTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvZodiacTitle == null) {
                break missingId;
            }

            id = R.id.zodiac_layout;
            LinearLayout zodiacLayout = ViewBindings.findChildViewById(rootView, id);
            if (zodiacLayout == null) {
                break missingId;
            }

            return new SxPanelBinding((LinearLayout) rootView, ivZodiac, starView, tvFortune, tvZodiacName, tvZodiacTitle, zodiacLayout);
        }
        // Example: if star_view is absent, id still equals R.id.star_view after the break. The
        // message then ends with that resource's full name, in the package:id/star_view form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
