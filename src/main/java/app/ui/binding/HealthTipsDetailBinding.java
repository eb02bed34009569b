/*
 * Binds the activity_health_tips_detail layout, which has a nested ToolbarTitleBinding for the
 * included title and five TextViews for the detail sections. The two inflate overloads create the
 * view hierarchy and route it through bind. Every way of getting an instance therefore passes the
 * same required-view checks, and each field is set exactly once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binding for R.layout.activity_health_tips_detail
 */
public final class HealthTipsDetailBinding implements ViewBinding {
    public final LinearLayout root;
    public final ToolbarTitleBinding tips;
    public final TextView tvTipsAttention;
    public final TextView tvTipsCook;
    public final TextView tvTipsEat;
    public final TextView tvTipsHow;
    public final TextView tvTipsWeather;

    public HealthTipsDetailBinding(LinearLayout root, ToolbarTitleBinding tips,
            TextView tvTipsAttention, TextView tvTipsCook, TextView tvTipsEat, TextView tvTipsHow,
            TextView tvTipsWeather) {
        this.root = root;
        this.tips = tips;
        this.tvTipsAttention = tvTipsAttention;
        this.tvTipsCook = tvTipsCook;
        this.tvTipsEat = tvTipsEat;
        this.tvTipsHow = tvTipsHow;
        this.tvTipsWeather = tvTipsWeather;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Resolves the tt include first, wrapping it in a nested binding, then checks the five
     * TextViews. The first null lookup jumps past the return, and id then still holds the missing
     * id, which is used to build the error message.
     */
    public static HealthTipsDetailBinding bind(View rootView) {
        int id;

        missingId: {
            id = R.id.tt;
            View tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }
            ToolbarTitleBinding tipsBinding = ToolbarTitleBinding.bind(tips);

            // The five TextView lookups run in alphabetical order of their ids. With both
            // tv_tips_eat and tv_tips_how absent, the error names tv_tips_eat.
            id = R.id.tv_tips_attention;

            TextView tvTipsAttention = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsAttention == null) {
                break missingId;
            }

            id = R.id.tv_tips_cook;
            TextView tvTipsCook = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsCook == null) {
                break missingId;
            }

            id = R.id.tv_tips_eat;
            TextView tvTipsEat = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsEat == null) {
                break missingId;
            }

            id = R.id.tv_tips_how;
            TextView tvTipsHow = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsHow == null) {
                break missingId;
            }

            id = R.id.tv_tips_weather;
            TextView tvTipsWeather = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsWeather == null) {
                break missingId;
            }

            // The constructor takes the views in the same order they were looked up; swapping two
            // TextView arguments would compile and bind the wrong views.
            return new HealthTipsDetailBinding((LinearLayout) rootView, tipsBinding, tvTipsAttention,
                    tvTipsCook, tvTipsEat, tvTipsHow, tvTipsWeather);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }

    /**
     * Inflates with no parent, so the new root gets no parent layout params and stays detached
     * until the caller adds it somewhere.
     */
    public static HealthTipsDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches through the inflater itself; attaching is a separate addView call,
     * so parent must be non-null whenever attachToParent is true.
     */
    public static HealthTipsDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_health_tips_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
