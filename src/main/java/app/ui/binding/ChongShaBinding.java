/*
 * Wraps a LinearLayout-rooted view tree holding two plain TextViews and three AlignTextViews under
 * the chong and sha ids, plus the plain TextView tv_chong_age. Bind resolves the six children in a
 * fixed order and returns a binding only if every one is present. Otherwise it throws a
 * NullPointerException naming the first missing id. The caller must supply the already built root
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.view.AlignTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChongShaBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvChong;

    @NonNull
    public final TextView tvChongAge;

    /**
     * tvChongAgeContent, tvChongContent and tvShaContent are AlignTextViews. The other three
     * TextViews are plain.
     */
    @NonNull
    public final AlignTextView tvChongAgeContent;

    @NonNull
    public final AlignTextView tvChongContent;

    @NonNull
    public final TextView tvSha;

    @NonNull
    public final AlignTextView tvShaContent;

    /**
     * Stores the six child views and the root unchanged. Nothing here checks that they belong to
     * the same tree.
     */
    public ChongShaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChong,
            @NonNull TextView tvChongAge, @NonNull AlignTextView tvChongAgeContent,
            @NonNull AlignTextView tvChongContent, @NonNull TextView tvSha,
            @NonNull AlignTextView tvShaContent) {
        this.rootView = rootView;
        this.tvChong = tvChong;
        this.tvChongAge = tvChongAge;
        this.tvChongAgeContent = tvChongAgeContent;
        this.tvChongContent = tvChongContent;
        this.tvSha = tvSha;
        this.tvShaContent = tvShaContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChongShaBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id to report it.
        int id;
        // Lookups run from tv_chong down to tv_sha_content. The first null found decides which id
        // is reported.
        missingId: {
            id = R.id.tv_chong;
            TextView tvChong = ViewBindings.findChildViewById(rootView, id);
            if (tvChong == null) {
                break missingId;
            }

            id = R.id.tv_chong_age;
            TextView tvChongAge = ViewBindings.findChildViewById(rootView, id);
            if (tvChongAge == null) {
                break missingId;
            }

            id = R.id.tv_chong_age_content;
            // The lookup result is assigned to an AlignTextView. A view with this id but of
            // another class fails with ClassCastException, not with the missing-view error.
            AlignTextView tvChongAgeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvChongAgeContent == null) {
                break missingId;
            }

            id = R.id.tv_chong_content;
            AlignTextView tvChongContent = ViewBindings.findChildViewById(rootView, id);
            if (tvChongContent == null) {
                break missingId;
            }

            id = R.id.tv_sha;
            TextView tvSha = ViewBindings.findChildViewById(rootView, id);
            if (tvSha == null) {
                break missingId;
            }

            id = R.id.tv_sha_content;
            AlignTextView tvShaContent = ViewBindings.findChildViewById(rootView, id);
            if (tvShaContent == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all children are found, so a wrong root
            // type shows up after the lookups succeed.
            return new ChongShaBinding((LinearLayout) rootView, tvChong, tvChongAge, tvChongAgeContent, tvChongContent, tvSha, tvShaContent);
        }
        // id is the one set by the step that broke out, and getResourceName turns it into text for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
