/*
 * Binds the ui_gua layout, exposing its title area, scroll container, web frame, image and seven
 * LinearLayouts plus seven AlignTextViews whose ids share the same suffixes. inflate produces the
 * view tree and passes its root to bind. bind looks up twenty-three children by id in a fixed
 * order, wraps in_top with DetailTitleBarBinding, and then builds the binding, whose fields are
 * all final. The first absent id ends bind with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.view.AlignTextView;
import com.quarevex.purecalendar.kalendar.view.StickyScrollView;

/**
 * A view binding for the R.layout.ui_gua layout.
 */
public final class GuaBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to LinearLayout; it is a different object from llRoot, which
     * is a descendant found under ll_root.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * FrameLayout found under fl_web; bind checks only that it exists and has this class.
     */
    @NonNull
    public final FrameLayout flWeb;

    /**
     * Holds the DetailTitleBarBinding built from the view included as in_top, not the raw view
     * itself.
     */
    @NonNull
    public final DetailTitleBarBinding inTopBinding;

    @NonNull
    public final ImageView ivThirdGua;

    @NonNull
    public final LinearLayout llHunlian;

    @NonNull
    public final LinearLayout llJingshang;

    @NonNull
    public final LinearLayout llJuece;

    @NonNull
    public final LinearLayout llQiuming;

    /**
     * Found by findChildViewById, which searches the children of rootView, so this is never the
     * same view as root even though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llShiye;

    @NonNull
    public final LinearLayout llWaichu;

    @NonNull
    public final LinearLayout llXiang;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final StickyScrollView svGua;

    @NonNull
    public final TextView tvGuaDesc;

    @NonNull
    public final TextView tvGuaQian;

    @NonNull
    public final TextView tvGuaTitle;

    /**
     * This and the six following AlignTextView fields use the same suffixes as the seven ll_
     * layouts other than ll_root.
     */
    @NonNull
    public final AlignTextView tvHunlian;

    @NonNull
    public final AlignTextView tvJingshang;

    @NonNull
    public final AlignTextView tvJuece;

    @NonNull
    public final AlignTextView tvQiuming;

    @NonNull
    public final AlignTextView tvShiye;

    @NonNull
    public final AlignTextView tvWaichu;

    @NonNull
    public final AlignTextView tvXiang;

    /**
     * Takes twenty-four already-resolved values and stores them unchanged. Nine LinearLayout and
     * seven AlignTextView parameters share types, so a change in argument order would compile and
     * silently assign views to the wrong fields.
     */
    public GuaBinding(@NonNull LinearLayout root, @NonNull FrameLayout flWeb,
        @NonNull DetailTitleBarBinding inTopBinding, @NonNull ImageView ivThirdGua,
        @NonNull LinearLayout llHunlian, @NonNull LinearLayout llJingshang,
        @NonNull LinearLayout llJuece, @NonNull LinearLayout llQiuming,
        @NonNull LinearLayout llRoot, @NonNull LinearLayout llShiye, @NonNull LinearLayout llWaichu,
        @NonNull LinearLayout llXiang, @NonNull RelativeLayout rlTitle,
        @NonNull StickyScrollView svGua, @NonNull TextView tvGuaDesc, @NonNull TextView tvGuaQian,
        @NonNull TextView tvGuaTitle, @NonNull AlignTextView tvHunlian,
        @NonNull AlignTextView tvJingshang, @NonNull AlignTextView tvJuece,
        @NonNull AlignTextView tvQiuming, @NonNull AlignTextView tvShiye,
        @NonNull AlignTextView tvWaichu, @NonNull AlignTextView tvXiang) {
        this.root = root;
        this.flWeb = flWeb;
        this.inTopBinding = inTopBinding;
        this.ivThirdGua = ivThirdGua;
        this.llHunlian = llHunlian;
        this.llJingshang = llJingshang;
        this.llJuece = llJuece;
        this.llQiuming = llQiuming;
        this.llRoot = llRoot;
        this.llShiye = llShiye;
        this.llWaichu = llWaichu;
        this.llXiang = llXiang;
        this.rlTitle = rlTitle;
        this.svGua = svGua;
        this.tvGuaDesc = tvGuaDesc;
        this.tvGuaQian = tvGuaQian;
        this.tvGuaTitle = tvGuaTitle;
        this.tvHunlian = tvHunlian;
        this.tvJingshang = tvJingshang;
        this.tvJuece = tvJuece;
        this.tvQiuming = tvQiuming;
        this.tvShiye = tvShiye;
        this.tvWaichu = tvWaichu;
        this.tvXiang = tvXiang;
    }

    /**
     * Returns the outer LinearLayout given to bind, not llRoot.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static GuaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the returned view is the layout
        // root; a non-null parent only lends layout parameters, and attachToParent set to true
        // requires one for addView.
        View root = inflater.inflate(R.layout.ui_gua, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuaBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one leaves the block
        // and is reported by its resource name below.
        int id;
        // The order follows the id names alphabetically, from fl_web to tv_xiang; when several ids
        // are absent, the earliest in this order is the one named.
        missingId: {
            id = R.id.fl_web;
            FrameLayout flWeb = ViewBindings.findChildViewById(rootView, id);
            if (flWeb == null) {
                break missingId;
            }

            id = R.id.in_top;
            View inTopBinding = ViewBindings.findChildViewById(rootView, id);
            if (inTopBinding == null) {
                break missingId;
            }
            // DetailTitleBarBinding.bind runs before any later lookup, so a failure inside the
            // title bar surfaces first, reported by that binding.
            DetailTitleBarBinding binding_inTopBinding = DetailTitleBarBinding.bind(inTopBinding);

            id = R.id.iv_third_gua;
            ImageView ivThirdGua = ViewBindings.findChildViewById(rootView, id);
            if (ivThirdGua == null) {
                break missingId;
            }

            id = R.id.ll_hunlian;
            LinearLayout llHunlian = ViewBindings.findChildViewById(rootView, id);
            if (llHunlian == null) {
                break missingId;
            }

            id = R.id.ll_jingshang;
            LinearLayout llJingshang = ViewBindings.findChildViewById(rootView, id);
            if (llJingshang == null) {
                break missingId;
            }

            id = R.id.ll_juece;
            LinearLayout llJuece = ViewBindings.findChildViewById(rootView, id);
            if (llJuece == null) {
                break missingId;
            }

            id = R.id.ll_qiuming;
            LinearLayout llQiuming = ViewBindings.findChildViewById(rootView, id);
            if (llQiuming == null) {
                break missingId;
            }

            id = R.id.ll_root;
            LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.ll_shiye;
            LinearLayout llShiye = ViewBindings.findChildViewById(rootView, id);
            if (llShiye == null) {
                break missingId;
            }

            id = R.id.ll_waichu;
            LinearLayout llWaichu = ViewBindings.findChildViewById(rootView, id);
            if (llWaichu == null) {
                break missingId;
            }

            id = R.id.ll_xiang;
            LinearLayout llXiang = ViewBindings.findChildViewById(rootView, id);
            if (llXiang == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.sv_gua;
            // The assignment casts to StickyScrollView, so a view of another class under sv_gua
            // throws ClassCastException instead of the missing-view error.
            StickyScrollView svGua = ViewBindings.findChildViewById(rootView, id);
            if (svGua == null) {
                break missingId;
            }

            id = R.id.tv_gua_desc;
            TextView tvGuaDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvGuaDesc == null) {
                break missingId;
            }

            id = R.id.tv_gua_qian;
            TextView tvGuaQian = ViewBindings.findChildViewById(rootView, id);
            if (tvGuaQian == null) {
                break missingId;
            }

            id = R.id.tv_gua_title;
            TextView tvGuaTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGuaTitle == null) {
                break missingId;
            }

            id = R.id.tv_hunlian;
            // AlignTextView is required here, while the three tv_gua_ views above only need to be
            // TextView; a plain TextView under tv_hunlian would fail this cast.
            AlignTextView tvHunlian = ViewBindings.findChildViewById(rootView, id);
            if (tvHunlian == null) {
                break missingId;
            }

            id = R.id.tv_jingshang;
            AlignTextView tvJingshang = ViewBindings.findChildViewById(rootView, id);
            if (tvJingshang == null) {
                break missingId;
            }

            id = R.id.tv_juece;
            AlignTextView tvJuece = ViewBindings.findChildViewById(rootView, id);
            if (tvJuece == null) {
                break missingId;
            }

            id = R.id.tv_qiuming;
            AlignTextView tvQiuming = ViewBindings.findChildViewById(rootView, id);
            if (tvQiuming == null) {
                break missingId;
            }

            id = R.id.tv_shiye;
            AlignTextView tvShiye = ViewBindings.findChildViewById(rootView, id);
            if (tvShiye == null) {
                break missingId;
            }

            id = R.id.tv_waichu;
            AlignTextView tvWaichu = ViewBindings.findChildViewById(rootView, id);
            if (tvWaichu == null) {
                break missingId;
            }

            id = R.id.tv_xiang;
            AlignTextView tvXiang = ViewBindings.findChildViewById(rootView, id);
            if (tvXiang == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups found a view; the cast of the root to
            // LinearLayout is the last check made.
            return new GuaBinding((LinearLayout) rootView, flWeb, binding_inTopBinding, ivThirdGua,
                llHunlian, llJingshang, llJuece, llQiuming, llRoot, llShiye, llWaichu, llXiang,
                rlTitle, svGua, tvGuaDesc, tvGuaQian, tvGuaTitle, tvHunlian, tvJingshang, tvJuece,
                tvQiuming, tvShiye, tvWaichu, tvXiang);
        }
        // id holds the failed lookup; for instance it is R.id.ll_root when only that container is
        // absent, and the message then ends with its entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
