/*
 * Holds typed references to the views of the activity_almanac_modern layout so callers reach them
 * without repeated lookups. Either inflate overload creates the view tree and hands its root to
 * bind. bind finds every required child by id, wraps each included section in its own binding by
 * calling that binding's bind, and passes everything to the constructor. All fields are final and
 * set once. A result returned from bind has every field non-null, because the first absent id ends
 * bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.view.StickyScrollView;

/**
 * A view binding for the R.layout.activity_almanac_modern layout.
 */
public final class AlmanacModernBinding implements ViewBinding {
    /**
     * The layout's top-level view, the same object bind received; bind casts it to LinearLayout,
     * so a layout whose root is another type fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Binding for the section included under id in1, built by YiJiBinding.bind, which in turn
     * requires rv_yj and tv_yi_ji inside that section.
     */
    @NonNull
    public final YiJiBinding yiJiSection;

    @NonNull
    public final SectionTenBinding sectionTen;

    @NonNull
    public final SectionElevenBinding sectionEleven;

    @NonNull
    public final SectionTwelveBinding sectionTwelve;

    @NonNull
    public final SectionThirteenBinding sectionThirteen;

    @NonNull
    public final SectionTwoBinding sectionTwo;

    @NonNull
    public final SectionThreeBinding sectionThree;

    /**
     * Although named by number, this section is bound with ChongShaBinding from the view with id
     * in4, while sectionTwo through sectionThirteen otherwise each use a binding class named after
     * their number.
     */
    @NonNull
    public final ChongShaBinding sectionFour;

    @NonNull
    public final SectionFiveBinding sectionFive;

    @NonNull
    public final SectionSixBinding sectionSix;

    @NonNull
    public final SectionSevenBinding sectionSeven;

    @NonNull
    public final SectionEightBinding sectionEight;

    @NonNull
    public final SectionNineBinding sectionNine;

    /**
     * The RecyclerView with id rv_list_item, held separately from the list inside yiJiSection,
     * which comes from rv_yj.
     */
    @NonNull
    public final RecyclerView yiJiList;

    /**
     * Found under id sv_constell; the assignment in bind casts to StickyScrollView, so a different
     * class under that id throws ClassCastException.
     */
    @NonNull
    public final StickyScrollView scrollView;

    /**
     * Wraps the view included under id tt with TitleBarBinding rather than keeping the raw view.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    /**
     * This and the following v-prefixed fields are plain View, so bind checks only that a view
     * with the matching v_ id exists, not what class it is.
     */
    @NonNull
    public final View vBazhi;

    @NonNull
    public final View vChong;

    @NonNull
    public final View vJi;

    @NonNull
    public final View vJiu;

    @NonNull
    public final View vLiu;

    @NonNull
    public final View vLs;

    @NonNull
    public final View vPeng;

    @NonNull
    public final View vRi;

    @NonNull
    public final View vTai;

    @NonNull
    public final View vWu;

    @NonNull
    public final View vYue;

    @NonNull
    public final View vZhi;

    /**
     * Stores the already-resolved views without checking them; the NonNull annotations are not
     * enforced at run time, so only bind guarantees non-null values. Twelve trailing parameters
     * share the type View, so a change in argument order would compile and silently swap those
     * fields.
     */
    public AlmanacModernBinding(@NonNull LinearLayout root, @NonNull YiJiBinding yiJiSection,
        @NonNull SectionTenBinding sectionTen, @NonNull SectionElevenBinding sectionEleven,
        @NonNull SectionTwelveBinding sectionTwelve,
        @NonNull SectionThirteenBinding sectionThirteen, @NonNull SectionTwoBinding sectionTwo,
        @NonNull SectionThreeBinding sectionThree, @NonNull ChongShaBinding sectionFour,
        @NonNull SectionFiveBinding sectionFive, @NonNull SectionSixBinding sectionSix,
        @NonNull SectionSevenBinding sectionSeven, @NonNull SectionEightBinding sectionEight,
        @NonNull SectionNineBinding sectionNine, @NonNull RecyclerView yiJiList,
        @NonNull StickyScrollView scrollView, @NonNull TitleBarBinding titleBar,
        @NonNull View vBazhi, @NonNull View vChong, @NonNull View vJi, @NonNull View vJiu,
        @NonNull View vLiu, @NonNull View vLs, @NonNull View vPeng, @NonNull View vRi,
        @NonNull View vTai, @NonNull View vWu, @NonNull View vYue, @NonNull View vZhi) {
        this.root = root;
        this.yiJiSection = yiJiSection;
        this.sectionTen = sectionTen;
        this.sectionEleven = sectionEleven;
        this.sectionTwelve = sectionTwelve;
        this.sectionThirteen = sectionThirteen;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.sectionSeven = sectionSeven;
        this.sectionEight = sectionEight;
        this.sectionNine = sectionNine;
        this.yiJiList = yiJiList;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.vBazhi = vBazhi;
        this.vChong = vChong;
        this.vJi = vJi;
        this.vJiu = vJiu;
        this.vLiu = vLiu;
        this.vLs = vLs;
        this.vPeng = vPeng;
        this.vRi = vRi;
        this.vTai = vTai;
        this.vWu = vWu;
        this.vYue = vYue;
        this.vZhi = vZhi;
    }

    /**
     * Returns the same LinearLayout stored at construction; the narrower return type overrides the
     * View-returning getRoot of ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attachment, so the caller is responsible for placing
     * getRoot() into a view hierarchy.
     */
    @NonNull
    public static AlmanacModernBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlmanacModernBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false for attachment so it returns the inflated root instead of
        // the parent; a given parent only supplies layout parameters. Attaching is then done by
        // addView, which needs a non-null parent whenever attachToParent is true, otherwise a
        // NullPointerException is thrown here.
        View root = inflater.inflate(R.layout.activity_almanac_modern, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so a missing child is reported only once the root is
        // already inside the parent.
        return bind(root);
    }

    /**
     * Works on any already-inflated view, not only one from inflate, provided its root is a
     * LinearLayout and every id below exists among its descendants.
     */
    @NonNull
    public static AlmanacModernBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one leaves the block
        // and is reported by its resource name below.
        int id;
        // id is assigned before each lookup so that, after a break, it still holds the id that
        // failed. Lookups run in the written order, which puts in1, then in10 through in13, before
        // in2; if in2 and v_ji were both absent, in2 would be reported because it is checked
        // first.
        missingId: {
            id = R.id.in1;
            View yiJiSection = ViewBindings.findChildViewById(rootView, id);
            if (yiJiSection == null) {
                break missingId;
            }
            // The nested bind runs at once, so a section missing one of its own children throws
            // from here with the inner id, such as rv_yj, before any later id of this layout is
            // checked.
            YiJiBinding binding_yiJiSection = YiJiBinding.bind(yiJiSection);

            id = R.id.in10;
            View sectionTen = ViewBindings.findChildViewById(rootView, id);
            if (sectionTen == null) {
                break missingId;
            }
            SectionTenBinding binding_sectionTen = SectionTenBinding.bind(sectionTen);

            id = R.id.in11;
            View sectionEleven = ViewBindings.findChildViewById(rootView, id);
            if (sectionEleven == null) {
                break missingId;
            }
            SectionElevenBinding binding_sectionEleven = SectionElevenBinding.bind(sectionEleven);

            id = R.id.in12;
            View sectionTwelve = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwelve == null) {
                break missingId;
            }
            SectionTwelveBinding binding_sectionTwelve = SectionTwelveBinding.bind(sectionTwelve);

            id = R.id.in13;
            View sectionThirteen = ViewBindings.findChildViewById(rootView, id);
            if (sectionThirteen == null) {
                break missingId;
            }
            SectionThirteenBinding binding_sectionThirteen = SectionThirteenBinding.bind(sectionThirteen);

            id = R.id.in2;
            View sectionTwo = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwo == null) {
                break missingId;
            }
            SectionTwoBinding binding_sectionTwo = SectionTwoBinding.bind(sectionTwo);

            id = R.id.in3;
            View sectionThree = ViewBindings.findChildViewById(rootView, id);
            if (sectionThree == null) {
                break missingId;
            }
            SectionThreeBinding binding_sectionThree = SectionThreeBinding.bind(sectionThree);

            id = R.id.in4;
            View sectionFour = ViewBindings.findChildViewById(rootView, id);
            if (sectionFour == null) {
                break missingId;
            }
            ChongShaBinding binding_sectionFour = ChongShaBinding.bind(sectionFour);

            id = R.id.in5;
            View sectionFive = ViewBindings.findChildViewById(rootView, id);
            if (sectionFive == null) {
                break missingId;
            }
            SectionFiveBinding binding_sectionFive = SectionFiveBinding.bind(sectionFive);

            id = R.id.in6;
            View sectionSix = ViewBindings.findChildViewById(rootView, id);
            if (sectionSix == null) {
                break missingId;
            }
            SectionSixBinding binding_sectionSix = SectionSixBinding.bind(sectionSix);

            id = R.id.in7;
            View sectionSeven = ViewBindings.findChildViewById(rootView, id);
            if (sectionSeven == null) {
                break missingId;
            }
            SectionSevenBinding binding_sectionSeven = SectionSevenBinding.bind(sectionSeven);

            id = R.id.in8;
            View sectionEight = ViewBindings.findChildViewById(rootView, id);
            if (sectionEight == null) {
                break missingId;
            }
            SectionEightBinding binding_sectionEight = SectionEightBinding.bind(sectionEight);

            id = R.id.in9;
            View sectionNine = ViewBindings.findChildViewById(rootView, id);
            if (sectionNine == null) {
                break missingId;
            }
            SectionNineBinding binding_sectionNine = SectionNineBinding.bind(sectionNine);

            id = R.id.rv_list_item;
            // The generic lookup is cast to RecyclerView by this assignment, so a view of another
            // class under rv_list_item throws ClassCastException instead of leaving the block.
            RecyclerView yiJiList = ViewBindings.findChildViewById(rootView, id);
            if (yiJiList == null) {
                break missingId;
            }

            id = R.id.sv_constell;
            StickyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tt;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // tt is bound as TitleBarBinding here, whereas the birth-search and setting layouts
            // bind their tt as ToolbarTitleBinding.
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            id = R.id.v_bazhi;
            View vBazhi = ViewBindings.findChildViewById(rootView, id);
            if (vBazhi == null) {
                break missingId;
            }

            id = R.id.v_chong;
            View vChong = ViewBindings.findChildViewById(rootView, id);
            if (vChong == null) {
                break missingId;
            }

            id = R.id.v_ji;
            View vJi = ViewBindings.findChildViewById(rootView, id);
            if (vJi == null) {
                break missingId;
            }

            id = R.id.v_jiu;
            View vJiu = ViewBindings.findChildViewById(rootView, id);
            if (vJiu == null) {
                break missingId;
            }

            id = R.id.v_liu;
            View vLiu = ViewBindings.findChildViewById(rootView, id);
            if (vLiu == null) {
                break missingId;
            }

            id = R.id.v_ls;
            View vLs = ViewBindings.findChildViewById(rootView, id);
            if (vLs == null) {
                break missingId;
            }

            id = R.id.v_peng;
            View vPeng = ViewBindings.findChildViewById(rootView, id);
            if (vPeng == null) {
                break missingId;
            }

            id = R.id.v_ri;
            View vRi = ViewBindings.findChildViewById(rootView, id);
            if (vRi == null) {
                break missingId;
            }

            id = R.id.v_tai;
            View vTai = ViewBindings.findChildViewById(rootView, id);
            if (vTai == null) {
                break missingId;
            }

            id = R.id.v_wu;
            View vWu = ViewBindings.findChildViewById(rootView, id);
            if (vWu == null) {
                break missingId;
            }

            id = R.id.v_yue;
            View vYue = ViewBindings.findChildViewById(rootView, id);
            if (vYue == null) {
                break missingId;
            }

            id = R.id.v_zhi;
            View vZhi = ViewBindings.findChildViewById(rootView, id);
            if (vZhi == null) {
                break missingId;
            }

            // Reached only when every lookup above found a view; the root cast happens here, after
            // all children, so a wrong root type surfaces only for an otherwise complete layout.
            return new AlmanacModernBinding((LinearLayout) rootView, binding_yiJiSection,
                binding_sectionTen, binding_sectionEleven, binding_sectionTwelve,
                binding_sectionThirteen, binding_sectionTwo, binding_sectionThree,
                binding_sectionFour, binding_sectionFive, binding_sectionSix, binding_sectionSeven,
                binding_sectionEight, binding_sectionNine, yiJiList, scrollView, binding_titleBar,
                vBazhi, vChong, vJi, vJiu, vLiu, vLs, vPeng, vRi, vTai, vWu, vYue, vZhi);
        }
        // getResourceName turns the int id into its package:type/entry form for the message, and
        // throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // With only the in4 section absent, the message is the fixed prefix followed by a name
        // ending in :id/in4.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
