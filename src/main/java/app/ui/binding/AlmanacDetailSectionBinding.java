/*
 * Gathers the almanac detail rows of one included layout into a single object, so a screen can set
 * their text and react to taps on their containers. bind looks up 23 child IDs in field order and
 * stops at the first missing one. If all are present, it passes them with the root, cast to
 * LinearLayout, into the constructor. Most fields come in pairs: a numbered section container
 * followed by the text view declared right after it. The numbering is shared with other bindings:
 * sections 0, 1 and 11 have their main containers in AlmanacYiJiSectionBinding and
 * AlmanacGodsSectionBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds include_almanac_detail_section: the tappable almanac items (clash, tai shen, na yin, peng
 * zu, san he, lu, six yao, moon, huang dao) and the nine-palace image.
 */
public final class AlmanacDetailSectionBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only the detail container of section 0 belongs to this layout; the section 0 container itself,
   * layoutSection0, is a field of AlmanacYiJiSectionBinding.
   */
  @NonNull
  public final LinearLayout layoutSection0Detail;

  /**
   * From here on, each numbered container is paired with the text view declared directly after it.
   * That pairing order is repeated in the constructor parameters and in the lookups in bind.
   */
  @NonNull
  public final LinearLayout layoutSection2;

  @NonNull
  public final TextView tvChong;

  @NonNull
  public final LinearLayout layoutSection3;

  @NonNull
  public final TextView tvTaiShen;

  @NonNull
  public final LinearLayout layoutSection4;

  @NonNull
  public final TextView tvNaYin;

  @NonNull
  public final LinearLayout layoutSection5;

  @NonNull
  public final TextView tvPengZu;

  @NonNull
  public final LinearLayout layoutSection6;

  @NonNull
  public final TextView tvSanHe;

  @NonNull
  public final LinearLayout layoutSection7;

  @NonNull
  public final TextView tvLu;

  @NonNull
  public final LinearLayout layoutSection8;

  @NonNull
  public final TextView tvSixYao;

  /**
   * Declared between sections 8 and 10, and it has no container field of its own among these
   * fields.
   */
  @NonNull
  public final ImageView ivJiuGong;

  @NonNull
  public final LinearLayout layoutSection10;

  /**
   * Section 10 is the one section here with two text views, the moon name and the moon phase.
   */
  @NonNull
  public final TextView tvMoonName;

  @NonNull
  public final TextView tvMoonPhase;

  @NonNull
  public final LinearLayout layoutSection12;

  @NonNull
  public final TextView tvHuangDao;

  /**
   * Section 12 has a second, detail container, paired with tvHuangDaoDetail in the same way that
   * section 0 has layoutSection0Detail.
   */
  @NonNull
  public final LinearLayout layoutSection12Detail;

  @NonNull
  public final TextView tvHuangDaoDetail;

  /**
   * The 24 parameters, counting the root, run in field order. Many neighbours share a type
   * (LinearLayout then TextView, repeated), so swapping two of them still compiles and silently
   * binds the wrong view. Callers must keep the exact order that bind uses.
   */
  public AlmanacDetailSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSection0Detail, @NonNull LinearLayout layoutSection2,
      @NonNull TextView tvChong, @NonNull LinearLayout layoutSection3, @NonNull TextView tvTaiShen,
      @NonNull LinearLayout layoutSection4, @NonNull TextView tvNaYin,
      @NonNull LinearLayout layoutSection5, @NonNull TextView tvPengZu,
      @NonNull LinearLayout layoutSection6, @NonNull TextView tvSanHe,
      @NonNull LinearLayout layoutSection7, @NonNull TextView tvLu,
      @NonNull LinearLayout layoutSection8, @NonNull TextView tvSixYao,
      @NonNull ImageView ivJiuGong, @NonNull LinearLayout layoutSection10,
      @NonNull TextView tvMoonName, @NonNull TextView tvMoonPhase,
      @NonNull LinearLayout layoutSection12, @NonNull TextView tvHuangDao,
      @NonNull LinearLayout layoutSection12Detail, @NonNull TextView tvHuangDaoDetail) {
    this.rootView = rootView;
    this.layoutSection0Detail = layoutSection0Detail;
    this.layoutSection2 = layoutSection2;
    this.tvChong = tvChong;
    this.layoutSection3 = layoutSection3;
    this.tvTaiShen = tvTaiShen;
    this.layoutSection4 = layoutSection4;
    this.tvNaYin = tvNaYin;
    this.layoutSection5 = layoutSection5;
    this.tvPengZu = tvPengZu;
    this.layoutSection6 = layoutSection6;
    this.tvSanHe = tvSanHe;
    this.layoutSection7 = layoutSection7;
    this.tvLu = tvLu;
    this.layoutSection8 = layoutSection8;
    this.tvSixYao = tvSixYao;
    this.ivJiuGong = ivJiuGong;
    this.layoutSection10 = layoutSection10;
    this.tvMoonName = tvMoonName;
    this.tvMoonPhase = tvMoonPhase;
    this.layoutSection12 = layoutSection12;
    this.tvHuangDao = tvHuangDao;
    this.layoutSection12Detail = layoutSection12Detail;
    this.tvHuangDaoDetail = tvHuangDaoDetail;
  }

  /**
   * Returns the same root that bind received, not a new container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static AlmanacDetailSectionBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    // There is one lookup per field. The first null ends the block, so a layout missing both tv_lu
    // and tv_moon_name reports tv_lu, because tv_lu is checked earlier.
    missingId: {
      id = R.id.layout_section0_detail;
      LinearLayout layoutSection0Detail = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection0Detail == null) {
        break missingId;
      }

      id = R.id.layout_section2;
      LinearLayout layoutSection2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection2 == null) {
        break missingId;
      }

      id = R.id.tv_chong;
      TextView tvChong = ViewBindings.findChildViewById(rootView, id);
      if (tvChong == null) {
        break missingId;
      }

      id = R.id.layout_section3;
      LinearLayout layoutSection3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection3 == null) {
        break missingId;
      }

      id = R.id.tv_tai_shen;
      TextView tvTaiShen = ViewBindings.findChildViewById(rootView, id);
      if (tvTaiShen == null) {
        break missingId;
      }

      id = R.id.layout_section4;
      LinearLayout layoutSection4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection4 == null) {
        break missingId;
      }

      id = R.id.tv_na_yin;
      TextView tvNaYin = ViewBindings.findChildViewById(rootView, id);
      if (tvNaYin == null) {
        break missingId;
      }

      id = R.id.layout_section5;
      LinearLayout layoutSection5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection5 == null) {
        break missingId;
      }

      id = R.id.tv_peng_zu;
      TextView tvPengZu = ViewBindings.findChildViewById(rootView, id);
      if (tvPengZu == null) {
        break missingId;
      }

      id = R.id.layout_section6;
      LinearLayout layoutSection6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection6 == null) {
        break missingId;
      }

      id = R.id.tv_san_he;
      TextView tvSanHe = ViewBindings.findChildViewById(rootView, id);
      if (tvSanHe == null) {
        break missingId;
      }

      id = R.id.layout_section7;
      LinearLayout layoutSection7 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection7 == null) {
        break missingId;
      }

      id = R.id.tv_lu;
      TextView tvLu = ViewBindings.findChildViewById(rootView, id);
      if (tvLu == null) {
        break missingId;
      }

      id = R.id.layout_section8;
      LinearLayout layoutSection8 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection8 == null) {
        break missingId;
      }

      id = R.id.tv_six_yao;
      TextView tvSixYao = ViewBindings.findChildViewById(rootView, id);
      if (tvSixYao == null) {
        break missingId;
      }

      // The image is checked between sections 8 and 10. If it is missing, none of the moon or
      // huang dao views are checked at all.
      id = R.id.iv_jiu_gong;
      ImageView ivJiuGong = ViewBindings.findChildViewById(rootView, id);
      if (ivJiuGong == null) {
        break missingId;
      }

      id = R.id.layout_section10;
      LinearLayout layoutSection10 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection10 == null) {
        break missingId;
      }

      id = R.id.tv_moon_name;
      TextView tvMoonName = ViewBindings.findChildViewById(rootView, id);
      if (tvMoonName == null) {
        break missingId;
      }

      id = R.id.tv_moon_phase;
      TextView tvMoonPhase = ViewBindings.findChildViewById(rootView, id);
      if (tvMoonPhase == null) {
        break missingId;
      }

      id = R.id.layout_section12;
      LinearLayout layoutSection12 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection12 == null) {
        break missingId;
      }

      id = R.id.tv_huang_dao;
      TextView tvHuangDao = ViewBindings.findChildViewById(rootView, id);
      if (tvHuangDao == null) {
        break missingId;
      }

      id = R.id.layout_section12_detail;
      LinearLayout layoutSection12Detail = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection12Detail == null) {
        break missingId;
      }

      id = R.id.tv_huang_dao_detail;
      TextView tvHuangDaoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvHuangDaoDetail == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned views. This positional argument list must stay
      // in step with the constructor's parameter order.
      return new AlmanacDetailSectionBinding((LinearLayout) rootView, layoutSection0Detail,
          layoutSection2, tvChong, layoutSection3, tvTaiShen, layoutSection4, tvNaYin,
          layoutSection5, tvPengZu, layoutSection6, tvSanHe, layoutSection7, tvLu, layoutSection8,
          tvSixYao, ivJiuGong, layoutSection10, tvMoonName, tvMoonPhase, layoutSection12,
          tvHuangDao, layoutSection12Detail, tvHuangDaoDetail);
    }
    // Resolves the last ID tried into its resource name, so the message points at the missing view
    // rather than at a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
