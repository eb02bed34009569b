/*
 * Inflates or binds the activity_gold_wave layout, whose root is a LinearLayout, and exposes its
 * children as typed fields. inflate creates the view tree without attaching it, optionally adds it
 * to the parent, and then calls bind. bind finds the wave button, gold background, wave animation
 * and an included title, and binds the title through RestoreTitleBinding. A missing child stops
 * bind with a NullPointerException naming its id, and goldContainer and rootView are the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.quarevex.purecalendar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoldWaveBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView waveButton;

    public final ImageView goldBackground;

    public final LinearLayout goldContainer;

    public final LottieAnimationView waveAnimation;

    /**
     * Nested binding built from the view with id tt.
     */
    public final RestoreTitleBinding titleInclude;

    public GoldWaveBinding(LinearLayout rootView,
                           ImageView waveButton,
                           ImageView goldBackground,
                           LinearLayout goldContainer,
                           LottieAnimationView waveAnimation,
                           RestoreTitleBinding titleInclude) {
        this.rootView = rootView;
        this.waveButton = waveButton;
        this.goldBackground = goldBackground;
        this.goldContainer = goldContainer;
        this.waveAnimation = waveAnimation;
        this.titleInclude = titleInclude;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater has no parent to derive layout params from, and the
     * root's layout attributes are ignored.
     */
    public static GoldWaveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GoldWaveBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent,
                                          boolean attachToParent) {
        // attachToRoot is always false here so that bind receives the layout root; with true, the
        // inflater would return the parent instead. Attaching, when asked, is done by addView
        // below.
        View root = inflater.inflate(R.layout.activity_gold_wave, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GoldWaveBinding bind(View view) {
        int id;

        id = R.id.btn_wave;
        ImageView waveButton = ViewBindings.findChildViewById(view, id);
        if (waveButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.iv_gold_bg;
        ImageView goldBackground = ViewBindings.findChildViewById(view, id);
        if (goldBackground == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The root itself, cast rather than searched for; it must be a LinearLayout, which the
        // final constructor call also assumes.
        LinearLayout goldContainer = (LinearLayout) view;

        id = R.id.rl_wave;
        // The id rl_wave is read as a LottieAnimationView, so the layout must place one there.
        LottieAnimationView waveAnimation = ViewBindings.findChildViewById(view, id);
        if (waveAnimation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tt;
        View titleIncluded = ViewBindings.findChildViewById(view, id);
        if (titleIncluded == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // Exceptions thrown inside RestoreTitleBinding.bind pass straight out of this method.
        RestoreTitleBinding titleInclude = RestoreTitleBinding.bind(titleIncluded);

        return new GoldWaveBinding((LinearLayout)view,
                waveButton,
                goldBackground,
                goldContainer,
                waveAnimation,
                titleInclude);
    }
}
