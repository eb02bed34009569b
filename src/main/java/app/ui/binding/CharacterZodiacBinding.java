/*
 * Gives typed access to a view tree rooted in a LinearLayout that the caller already has, since
 * this class only binds and does not inflate. Bind looks up twelve child views by id in
 * declaration order and wraps them with the root. If any lookup fails, it throws a
 * NullPointerException naming the first missing id. contentLayout is not looked up: it is the root
 * itself, so it and rootView are one object, and a change made through either field shows in both.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quarevex.purecalendar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CharacterZodiacBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivCharacter;

    @NonNull
    public final ImageView ivZodiac;

    /**
     * The LinearLayout with id ll_bottom_content.
     */
    @NonNull
    public final LinearLayout llBottomContent;

    /**
     * Bound from id ll_cente_content; the id's spelling differs from the field name.
     */
    @NonNull
    public final LinearLayout llCenterContent;

    /**
     * Refers to the same LinearLayout as rootView, not to a child.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * A RelativeLayout, not a LinearLayout, even though the name starts with ll; it comes from id
     * ll_go_marry.
     */
    @NonNull
    public final RelativeLayout llGoMarry;

    /**
     * The RelativeLayout with id ll_zodiac_detail.
     */
    @NonNull
    public final RelativeLayout llZodiacDetail;

    /**
     * The six TextView fields come in two groups of content, des and title, one under
     * tv_character_ and one under tv_zodiac_.
     */
    @NonNull
    public final TextView tvCharacterContent;

    @NonNull
    public final TextView tvCharacterDes;

    @NonNull
    public final TextView tvCharacterTitle;

    @NonNull
    public final TextView tvZodiacContent;

    @NonNull
    public final TextView tvZodiacDes;

    @NonNull
    public final TextView tvZodiacTitle;

    /**
     * Accepts contentLayout as a separate argument and does not check that it equals rootView;
     * bind is what makes them the same.
     */
    public CharacterZodiacBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCharacter,
            @NonNull ImageView ivZodiac, @NonNull LinearLayout llBottomContent,
            @NonNull LinearLayout llCenterContent, @NonNull LinearLayout contentLayout,
            @NonNull RelativeLayout llGoMarry, @NonNull RelativeLayout llZodiacDetail,
            @NonNull TextView tvCharacterContent, @NonNull TextView tvCharacterDes,
            @NonNull TextView tvCharacterTitle, @NonNull TextView tvZodiacContent,
            @NonNull TextView tvZodiacDes, @NonNull TextView tvZodiacTitle) {
        this.rootView = rootView;
        this.ivCharacter = ivCharacter;
        this.ivZodiac = ivZodiac;
        this.llBottomContent = llBottomContent;
        this.llCenterContent = llCenterContent;
        this.contentLayout = contentLayout;
        this.llGoMarry = llGoMarry;
        this.llZodiacDetail = llZodiacDetail;
        this.tvCharacterContent = tvCharacterContent;
        this.tvCharacterDes = tvCharacterDes;
        this.tvCharacterTitle = tvCharacterTitle;
        this.tvZodiacContent = tvZodiacContent;
        this.tvZodiacDes = tvZodiacDes;
        this.tvZodiacTitle = tvZodiacTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CharacterZodiacBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id to report it.
        int id;
        // The labelled block exits only by return or by break. Code after it therefore runs only
        // for a missing view, with id naming that view.
        missingId: {
            id = R.id.iv_character;
            ImageView ivCharacter = ViewBindings.findChildViewById(rootView, id);
            if (ivCharacter == null) {
                break missingId;
            }

            id = R.id.iv_zodiac;
            ImageView ivZodiac = ViewBindings.findChildViewById(rootView, id);
            if (ivZodiac == null) {
                break missingId;
            }

            id = R.id.ll_bottom_content;
            LinearLayout llBottomContent = ViewBindings.findChildViewById(rootView, id);
            if (llBottomContent == null) {
                break missingId;
            }

            id = R.id.ll_cente_content;
            LinearLayout llCenterContent = ViewBindings.findChildViewById(rootView, id);
            if (llCenterContent == null) {
                break missingId;
            }

            // No lookup and no id update happen here; the root is cast directly. A root that is
            // not a LinearLayout raises ClassCastException at this line rather than the
            // missing-view error. id still holds ll_cente_content at this point, but the next step
            // overwrites it.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.ll_go_marry;
            RelativeLayout llGoMarry = ViewBindings.findChildViewById(rootView, id);
            if (llGoMarry == null) {
                break missingId;
            }

            id = R.id.ll_zodiac_detail;
            RelativeLayout llZodiacDetail = ViewBindings.findChildViewById(rootView, id);
            if (llZodiacDetail == null) {
                break missingId;
            }

            id = R.id.tv_character_content;
            TextView tvCharacterContent = ViewBindings.findChildViewById(rootView, id);
            if (tvCharacterContent == null) {
                break missingId;
            }

            id = R.id.tv_character_des;
            TextView tvCharacterDes = ViewBindings.findChildViewById(rootView, id);
            if (tvCharacterDes == null) {
                break missingId;
            }

            id = R.id.tv_character_title;
            TextView tvCharacterTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCharacterTitle == null) {
                break missingId;
            }

            id = R.id.tv_zodiac_content;
            TextView tvZodiacContent = ViewBindings.findChildViewById(rootView, id);
            if (tvZodiacContent == null) {
                break missingId;
            }

            id = R.id.tv_zodiac_des;
            TextView tvZodiacDes = ViewBindings.findChildViewById(rootView, id);
            if (tvZodiacDes == null) {
                break missingId;
            }

            id = R.id.tv_zodiac_title;
            TextView tvZodiacTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvZodiacTitle == null) {
                break missingId;
            }

            // Passes the same cast root twice, once as rootView and once as contentLayout.
            return new CharacterZodiacBinding((LinearLayout) rootView, ivCharacter, ivZodiac, llBottomContent, llCenterContent, contentLayout, llGoMarry, llZodiacDetail, tvCharacterContent, tvCharacterDes, tvCharacterTitle, tvZodiacContent, tvZodiacDes, tvZodiacTitle);
        }
        // Builds the message from the resource name of the id stored by the step that broke out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
