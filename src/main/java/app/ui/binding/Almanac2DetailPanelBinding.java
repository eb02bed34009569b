/*
 * Gives code typed, non-null handles to every view of one almanac detail panel, so it can fill
 * them and listen to them without doing its own ID lookups. Control enters through the static
 * bind. bind walks a fixed list of twenty-three IDs in field order and calls the constructor only
 * when every one was found; the constructor merely stores the references. The object holds no
 * other state and never looks views up again, so it stays tied to the single view tree it was
 * bound to, and getRoot returns that tree's LinearLayout root.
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
 * Binds include_almanac2_detail_panel: the tappable almanac items (clash, tai shen, na yin, peng
 * zu, san he, sun lu, six yao, moon, black and yellow dao) and the nine-palace image.
 */
public final class Almanac2DetailPanelBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; bind searches below it, so it is never one of
   * the looked-up fields.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The layoutPos numbering skips 1, 9 and 11. Adding a field means adding a constructor
   * parameter, a lookup in bind and a constructor argument, all in the same position. The
   * constructor is positional and several neighbours share a type, so a misplaced argument would
   * still compile.
   */
  @NonNull
  public final LinearLayout layoutPos0;

  @NonNull
  public final LinearLayout layoutPos2;

  @NonNull
  public final TextView tvClash;

  @NonNull
  public final LinearLayout layoutPos3;

  @NonNull
  public final TextView tvTaiShen;

  @NonNull
  public final LinearLayout layoutPos4;

  @NonNull
  public final TextView tvNaYin;

  @NonNull
  public final LinearLayout layoutPos5;

  @NonNull
  public final TextView tvPengZu;

  @NonNull
  public final LinearLayout layoutPos6;

  @NonNull
  public final TextView tvSanHe;

  @NonNull
  public final LinearLayout layoutPos7;

  @NonNull
  public final TextView tvSunLu;

  @NonNull
  public final LinearLayout layoutPos8;

  @NonNull
  public final TextView tvSixYao;

  /**
   * bind assigns the generic lookup result to this ImageView type, so a widget of another class
   * under iv_nine_grid fails there with ClassCastException rather than with the missing-view
   * message.
   */
  @NonNull
  public final ImageView ivNineGrid;

  @NonNull
  public final LinearLayout layoutPos10;

  @NonNull
  public final TextView tvMoonName;

  @NonNull
  public final TextView tvMoonPhase;

  @NonNull
  public final LinearLayout layoutPos12;

  @NonNull
  public final TextView tvBlackDao;

  /**
   * Looked up on its own like every other field; bind does not check where it sits relative to
   * layoutPos12.
   */
  @NonNull
  public final LinearLayout layoutPos12Detail;

  @NonNull
  public final TextView tvYellowDao;

  /**
   * Performs no checks; a caller that skips bind must itself pass non-null views taken from the
   * same tree as rootView.
   */
  public Almanac2DetailPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPos0, @NonNull LinearLayout layoutPos2, @NonNull TextView tvClash,
      @NonNull LinearLayout layoutPos3, @NonNull TextView tvTaiShen,
      @NonNull LinearLayout layoutPos4, @NonNull TextView tvNaYin, @NonNull LinearLayout layoutPos5,
      @NonNull TextView tvPengZu, @NonNull LinearLayout layoutPos6, @NonNull TextView tvSanHe,
      @NonNull LinearLayout layoutPos7, @NonNull TextView tvSunLu, @NonNull LinearLayout layoutPos8,
      @NonNull TextView tvSixYao, @NonNull ImageView ivNineGrid, @NonNull LinearLayout layoutPos10,
      @NonNull TextView tvMoonName, @NonNull TextView tvMoonPhase,
      @NonNull LinearLayout layoutPos12, @NonNull TextView tvBlackDao,
      @NonNull LinearLayout layoutPos12Detail, @NonNull TextView tvYellowDao) {
    this.rootView = rootView;
    this.layoutPos0 = layoutPos0;
    this.layoutPos2 = layoutPos2;
    this.tvClash = tvClash;
    this.layoutPos3 = layoutPos3;
    this.tvTaiShen = tvTaiShen;
    this.layoutPos4 = layoutPos4;
    this.tvNaYin = tvNaYin;
    this.layoutPos5 = layoutPos5;
    this.tvPengZu = tvPengZu;
    this.layoutPos6 = layoutPos6;
    this.tvSanHe = tvSanHe;
    this.layoutPos7 = layoutPos7;
    this.tvSunLu = tvSunLu;
    this.layoutPos8 = layoutPos8;
    this.tvSixYao = tvSixYao;
    this.ivNineGrid = ivNineGrid;
    this.layoutPos10 = layoutPos10;
    this.tvMoonName = tvMoonName;
    this.tvMoonPhase = tvMoonPhase;
    this.layoutPos12 = layoutPos12;
    this.tvBlackDao = tvBlackDao;
    this.layoutPos12Detail = layoutPos12Detail;
    this.tvYellowDao = tvYellowDao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static Almanac2DetailPanelBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    // Every step writes id before its lookup, so a break always leaves id naming the view that
    // failed. Example: with layout_pos0 and layout_pos2 present and tv_clash absent, the third
    // lookup returns null and id still holds R.id.tv_clash. The other twenty lookups are skipped
    // and the message names tv_clash. Only the first absent view is reported, even when several
    // are missing.
    missingId: {
      id = R.id.layout_pos0;
      // findChildViewById checks the children of rootView and their descendants but not rootView
      // itself. If rootView is not a ViewGroup it returns null, so this first step fails and
      // layout_pos0 is reported.
      LinearLayout layoutPos0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPos0 == null) {
        break missingId;
      }

      id = R.id.layout_pos2;
      LinearLayout layoutPos2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPos2 == null) {
        break missingId;
      }

      id = R.id.tv_clash;
      TextView tvClash = ViewBindings.findChildViewById(rootView, id);
      if (tvClash == null) {
        break missingId;
      }

      id = R.id.layout_pos3;
      LinearLayout layoutPos3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPos3 == null) {
        break missingId;
      }

      id = R.id.tv_tai_shen;
      TextView tvTaiShen = ViewBindings.findChildViewById(rootView, id);
      if (tvTaiShen == null) {
        break missingId;
      }

      id = R.id.layout_pos4;
      LinearLayout layoutPos4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPos4 == null) {
        break missingId;
      }

      id = R.id.tv_na_yin;
      TextView tvNaYin = ViewBindings.findChildViewById(rootView, id);
      if (tvNaYin == null) {
        break missingId;
      }

      id = R.id.layout_pos5;
      LinearLayout layoutPos5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPos5 == null) {
        break missingId;
      }

      id = R.id.tv_peng_zu;
      TextView tvPengZu = ViewBindings.findChildViewById(rootView, id);
      if (tvPengZu == null) {
        break missingId;
      }

      id = R.id.layout_pos6;
      LinearLayout layoutPos6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPos6 == null) {
        break missingId;
      }

      id = R.id.tv_san_he;
      TextView tvSanHe = ViewBindings.findChildViewById(rootView, id);
      if (tvSanHe == null) {
        break missingId;
      }

      id = R.id.layout_pos7;
      LinearLayout layoutPos7 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPos7 == null) {
        break missingId;
      }

      id = R.id.tv_sun_lu;
      TextView tvSunLu = ViewBindings.findChildViewById(rootView, id);
      if (tvSunLu == null) {
        break missingId;
      }

      id = R.id.layout_pos8;
      LinearLayout layoutPos8 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPos8 == null) {
        break missingId;
      }

      id = R.id.tv_six_yao;
      TextView tvSixYao = ViewBindings.findChildViewById(rootView, id);
      if (tvSixYao == null) {
        break missingId;
      }

      id = R.id.iv_nine_grid;
      ImageView ivNineGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivNineGrid == null) {
        break missingId;
      }

      id = R.id.layout_pos10;
      LinearLayout layoutPos10 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPos10 == null) {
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

      id = R.id.layout_pos12;
      LinearLayout layoutPos12 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPos12 == null) {
        break missingId;
      }

      id = R.id.tv_black_dao;
      TextView tvBlackDao = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackDao == null) {
        break missingId;
      }

      id = R.id.layout_pos12_detail;
      LinearLayout layoutPos12Detail = ViewBindings.findChildViewById(rootView, id);
      if (layoutPos12Detail == null) {
        break missingId;
      }

      id = R.id.tv_yellow_dao;
      TextView tvYellowDao = ViewBindings.findChildViewById(rootView, id);
      if (tvYellowDao == null) {
        break missingId;
      }

      // Reached only once all twenty-three lookups succeed. The cast runs last, so a root that is
      // not a LinearLayout throws ClassCastException only after every child was found.
      return new Almanac2DetailPanelBinding((LinearLayout) rootView, layoutPos0, layoutPos2,
          tvClash, layoutPos3, tvTaiShen, layoutPos4, tvNaYin, layoutPos5, tvPengZu, layoutPos6,
          tvSanHe, layoutPos7, tvSunLu, layoutPos8, tvSixYao, ivNineGrid, layoutPos10, tvMoonName,
          tvMoonPhase, layoutPos12, tvBlackDao, layoutPos12Detail, tvYellowDao);
    }
    // Reached only through a break, so id is set. getResourceName turns the numeric ID into its
    // full package:type/entry name, which makes the message readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
