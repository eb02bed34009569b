/*
 * Binds the home header, a RelativeLayout whose eleven child views are looked up by id and stored
 * under field names that often differ from those ids. Bind runs the lookups in order, breaks out
 * on the first one that returns null, and throws a NullPointerException naming that id.
 * toolbarLayout takes no lookup: it is the root cast to RelativeLayout, so it is the same object
 * as rootView. There is no inflate method, so callers pass an existing header view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.quarevex.purecalendar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeHeaderBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView btnAdd;

    /**
     * The TextView with id btn_v_video.
     */
    @NonNull
    public final TextView expandButton;

    /**
     * ivToday is bound from iv_back_top, and dateArrow from iv_currentMonth.
     */
    @NonNull
    public final ImageView ivToday;

    @NonNull
    public final ImageView dateArrow;

    /**
     * A RelativeLayout found under id iv_news, despite the iv prefix of its id.
     */
    @NonNull
    public final RelativeLayout newsLayout;

    /**
     * The ImageView with id iv_top_logo.
     */
    @NonNull
    public final ImageView collapsedIcon;

    @NonNull
    public final RelativeLayout toolbarLayout;

    /**
     * A LottieAnimationView from the Lottie library, bound from toolbar_red_packet.
     */
    @NonNull
    public final LottieAnimationView toolbarRedPacket;

    /**
     * tvDate is the TextView with id tv_currentMonth. tvRed, though its id is tv_red, is an
     * ImageView.
     */
    @NonNull
    public final TextView tvDate;

    @NonNull
    public final ImageView tvRed;

    @NonNull
    public final TextView collapsedTitle;

    /**
     * Parameters carry the id-style names and are renamed as they are stored: btnVVideo becomes
     * expandButton, ivBackTop ivToday, ivCurrentMonth dateArrow, ivTopLogo collapsedIcon,
     * contentLayout toolbarLayout and tvCurrentMonth tvDate. Keep this order in step with the call
     * in bind.
     */
    public HomeHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAdd,
            @NonNull TextView btnVVideo, @NonNull ImageView ivBackTop,
            @NonNull ImageView ivCurrentMonth, @NonNull RelativeLayout newsLayout,
            @NonNull ImageView ivTopLogo, @NonNull RelativeLayout contentLayout,
            @NonNull LottieAnimationView toolbarRedPacket, @NonNull TextView tvCurrentMonth,
            @NonNull ImageView tvRed, @NonNull TextView collapsedTitle) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.expandButton = btnVVideo;
        this.ivToday = ivBackTop;
        this.dateArrow = ivCurrentMonth;
        this.newsLayout = newsLayout;
        this.collapsedIcon = ivTopLogo;
        this.toolbarLayout = contentLayout;
        this.toolbarRedPacket = toolbarRedPacket;
        this.tvDate = tvCurrentMonth;
        this.tvRed = tvRed;
        this.collapsedTitle = collapsedTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeHeaderBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id to report it.
        int id;
        // Checks run from btn_add to collapsed_title. If iv_news and tv_red were both missing,
        // iv_news would be reported because it comes first.
        missingId: {
            id = R.id.btn_add;
            ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btn_v_video;
            TextView btnVVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnVVideo == null) {
                break missingId;
            }

            id = R.id.iv_back_top;
            ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
            if (ivBackTop == null) {
                break missingId;
            }

            id = R.id.iv_currentMonth;
            ImageView ivCurrentMonth = ViewBindings.findChildViewById(rootView, id);
            if (ivCurrentMonth == null) {
                break missingId;
            }

            id = R.id.iv_news;
            RelativeLayout newsLayout = ViewBindings.findChildViewById(rootView, id);
            if (newsLayout == null) {
                break missingId;
            }

            id = R.id.iv_top_logo;
            ImageView ivTopLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivTopLogo == null) {
                break missingId;
            }

            // toolbarLayout is the root itself, needs no lookup and cannot be reported missing; it
            // aliases rootView.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.toolbar_red_packet;
            // Typed as LottieAnimationView. A plain view under this id fails on the cast with
            // ClassCastException, not with the missing-view message.
            LottieAnimationView toolbarRedPacket = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRedPacket == null) {
                break missingId;
            }

            id = R.id.tv_currentMonth;
            TextView tvCurrentMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentMonth == null) {
                break missingId;
            }

            id = R.id.tv_red;
            ImageView tvRed = ViewBindings.findChildViewById(rootView, id);
            if (tvRed == null) {
                break missingId;
            }

            id = R.id.collapsed_title;
            TextView collapsedTitle = ViewBindings.findChildViewById(rootView, id);
            if (collapsedTitle == null) {
                break missingId;
            }

            // The root is cast again for rootView, so rootView and toolbarLayout hold the same
            // reference.
            return new HomeHeaderBinding((RelativeLayout) rootView, btnAdd, btnVVideo, ivBackTop, ivCurrentMonth, newsLayout, ivTopLogo, contentLayout, toolbarRedPacket, tvCurrentMonth, tvRed, collapsedTitle);
        }
        // Turns the id of the failing lookup into a resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
