/*
 * Binds the fragment_setting layout, exposing the alarm text, avatar image, two nickname texts and
 * seven RelativeLayout rows as typed fields. bind walks the eleven ids in a fixed order inside a
 * labelled block, breaking out at the first null so the shared throw reports exactly that id. The
 * root is cast to LinearLayout only in the final constructor call, after every child was found.
 * The two inflate methods differ only in whether a parent is supplied and whether the new tree is
 * appended to it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.quarevex.purecalendar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSettingBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView alarmButton;
    /**
     * ImageFilterView comes from the ConstraintLayout utils package. The field type must match the
     * view class in the layout, because the generic lookup in bind casts on assignment.
     */
    public final ImageFilterView avatarImage;
    public final TextView nickDescText;
    public final TextView nickNameText;
    public final RelativeLayout aboutUsLayout;
    public final RelativeLayout cacheClearLayout;
    public final RelativeLayout feedbackLayout;
    public final RelativeLayout noticeLayout;
    public final RelativeLayout notifyLayout;
    public final RelativeLayout setLayout;
    public final RelativeLayout privacyLayout;

    /**
     * Arguments are stored as given with no null checks; bind is the path that ensures each one is
     * non-null.
     */
    public FragmentSettingBinding(LinearLayout root, TextView alarmButton, ImageFilterView avatarImage, TextView nickDescText,
            TextView nickNameText, RelativeLayout aboutUsLayout, RelativeLayout cacheClearLayout,
            RelativeLayout feedbackLayout, RelativeLayout noticeLayout, RelativeLayout notifyLayout,
            RelativeLayout setLayout, RelativeLayout privacyLayout) {
        this.root = root;
        this.alarmButton = alarmButton;
        this.avatarImage = avatarImage;
        this.nickDescText = nickDescText;
        this.nickNameText = nickNameText;
        this.aboutUsLayout = aboutUsLayout;
        this.cacheClearLayout = cacheClearLayout;
        this.feedbackLayout = feedbackLayout;
        this.noticeLayout = noticeLayout;
        this.notifyLayout = notifyLayout;
        this.setLayout = setLayout;
        this.privacyLayout = privacyLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is still passed when not attaching so the inflater can build layout
        // parameters for the root from it. With a null parent, as in the one-argument overload,
        // there is no parent to generate them from.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Lookup order decides which id a failure reports. If several views are absent, only
            // the first one in this sequence, starting with alarm_btn, appears in the message.
            id = R.id.alarm_btn;
            TextView alarmButton = ViewBindings.findChildViewById(rootView, id);
            if (alarmButton == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageFilterView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.nick_des;
            TextView nickDescText = ViewBindings.findChildViewById(rootView, id);
            if (nickDescText == null) {
                break missingId;
            }

            id = R.id.nick_name;
            TextView nickNameText = ViewBindings.findChildViewById(rootView, id);
            if (nickNameText == null) {
                break missingId;
            }

            id = R.id.rl_about_us;
            RelativeLayout aboutUsLayout = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsLayout == null) {
                break missingId;
            }

            id = R.id.rl_cache_clear;
            RelativeLayout cacheClearLayout = ViewBindings.findChildViewById(rootView, id);
            if (cacheClearLayout == null) {
                break missingId;
            }

            id = R.id.rl_feedback_settings;
            RelativeLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
            if (feedbackLayout == null) {
                break missingId;
            }

            id = R.id.rl_notice_settings;
            RelativeLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
            if (noticeLayout == null) {
                break missingId;
            }

            id = R.id.rl_notify_settings;
            RelativeLayout notifyLayout = ViewBindings.findChildViewById(rootView, id);
            if (notifyLayout == null) {
                break missingId;
            }

            id = R.id.rl_set;
            RelativeLayout setLayout = ViewBindings.findChildViewById(rootView, id);
            if (setLayout == null) {
                break missingId;
            }

            id = R.id.rl_yinsi_settings;
            RelativeLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
            if (privacyLayout == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null views. The cast here throws
            // ClassCastException if the top-level view is not a LinearLayout.
            return new FragmentSettingBinding((LinearLayout) rootView, alarmButton, avatarImage,
                    nickDescText, nickNameText, aboutUsLayout, cacheClearLayout, feedbackLayout,
                    noticeLayout, notifyLayout, setLayout, privacyLayout);
        }
        // id still holds the lookup that broke out of the block. For example, a layout lacking
        // rl_set but having every view before it yields a message with the rl_set resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
