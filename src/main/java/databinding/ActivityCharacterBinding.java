/*
 * Holds typed references to every named view of activity_character, with a nested
 * ToolbarTitleBinding for the included toolbar. inflate creates the layout and hands its root to
 * bind. bind resolves the IDs in field order, binds the include as soon as it is found, and
 * constructs the instance only after every view is found, so every field is non-null. A missing
 * view surfaces as NullPointerException. A view of the wrong class surfaces as ClassCastException
 * at its assignment, because the lookup's return type is inferred from the local variable.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

import app.ui.binding.ToolbarTitleBinding;

/**
 * Binds activity_character: toolbar, the zodiac picker, the zodiac's traits, lucky numbers and
 * colours, and the four lists.
 */
public final class ActivityCharacterBinding implements ViewBinding {
  /**
   * The view bind was given, returned again by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding of the included toolbar rather than a view; the toolbar's root and children are
   * reached through its fields.
   */
  @NonNull
  public final ToolbarTitleBinding titleBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout selectZodiac;

  @NonNull
  public final ImageView ivZodiac;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RecyclerView rvZodiac;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFo;

  @NonNull
  public final TextView tvLuckyNum;

  @NonNull
  public final TextView tvLuckyFlower;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvFierceNum;

  @NonNull
  public final TextView tvFierceColor;

  @NonNull
  public final RecyclerView rvYear;

  @NonNull
  public final TextView tvShouldMain;

  @NonNull
  public final RecyclerView rvShould;

  @NonNull
  public final TextView tvTabooMain;

  @NonNull
  public final RecyclerView rvTaboo;

  @NonNull
  public final TextView tvAdvantage;

  @NonNull
  public final TextView tvShortcoming;

  @NonNull
  public final TextView tvThink;

  @NonNull
  public final TextView tvLove;

  @NonNull
  public final TextView tvWork;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvHealth;

  /**
   * Takes 27 arguments, many of them TextView, so the compiler cannot catch two of them swapped in
   * a call; bind passes them in this same order.
   */
  public ActivityCharacterBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarTitleBinding titleBar, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout selectZodiac, @NonNull ImageView ivZodiac, @NonNull TextView tvName,
      @NonNull RecyclerView rvZodiac, @NonNull TextView tvFive, @NonNull TextView tvFo,
      @NonNull TextView tvLuckyNum, @NonNull TextView tvLuckyFlower, @NonNull TextView tvColor, @NonNull TextView tvDirection,
      @NonNull TextView tvFierceNum, @NonNull TextView tvFierceColor, @NonNull RecyclerView rvYear,
      @NonNull TextView tvShouldMain, @NonNull RecyclerView rvShould, @NonNull TextView tvTabooMain,
      @NonNull RecyclerView rvTaboo, @NonNull TextView tvAdvantage, @NonNull TextView tvShortcoming,
      @NonNull TextView tvThink, @NonNull TextView tvLove, @NonNull TextView tvWork,
      @NonNull TextView tvMoney, @NonNull TextView tvHealth) {
    // The fields are final and assigned once here; nothing in the class reassigns them.
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.scrollView = scrollView;
    this.selectZodiac = selectZodiac;
    this.ivZodiac = ivZodiac;
    this.tvName = tvName;
    this.rvZodiac = rvZodiac;
    this.tvFive = tvFive;
    this.tvFo = tvFo;
    this.tvLuckyNum = tvLuckyNum;
    this.tvLuckyFlower = tvLuckyFlower;
    this.tvColor = tvColor;
    this.tvDirection = tvDirection;
    this.tvFierceNum = tvFierceNum;
    this.tvFierceColor = tvFierceColor;
    this.rvYear = rvYear;
    this.tvShouldMain = tvShouldMain;
    this.rvShould = rvShould;
    this.tvTabooMain = tvTabooMain;
    this.rvTaboo = rvTaboo;
    this.tvAdvantage = tvAdvantage;
    this.tvShortcoming = tvShortcoming;
    this.tvThink = tvThink;
    this.tvLove = tvLove;
    this.tvWork = tvWork;
    this.tvMoney = tvMoney;
    this.tvHealth = tvHealth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object as the rootView field, typed as LinearLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root's layout_ attributes have no container to
    // build params from.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root; when attaching
    // is asked for, addView below attaches it with the params the inflater built from parent.
    View root = inflater.inflate(R.layout.activity_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static ActivityCharacterBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    // A labelled block: every failed lookup breaks out to the throw below, and only a run in which
    // every view is found reaches the return inside.
    missingId: {
      id = R.id.title_bar;
      // Looked up as a plain View because ToolbarTitleBinding decides the include root's type; the
      // include tag's ID is applied to that root.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs the nested binding's own checks now, so a view missing inside the toolbar throws from
      // there before any later ID here is tried.
      ToolbarTitleBinding bindingTitleBar = ToolbarTitleBinding.bind(titleBar);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_zodiac;
      LinearLayout selectZodiac = ViewBindings.findChildViewById(rootView, id);
      if (selectZodiac == null) {
        break missingId;
      }

      id = R.id.iv_zodiac;
      ImageView ivZodiac = ViewBindings.findChildViewById(rootView, id);
      if (ivZodiac == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.rv_zodiac;
      // rv_zodiac, rv_year, rv_should and rv_taboo are bound as RecyclerView only; the binding
      // sets no adapter or layout manager on them.
      RecyclerView rvZodiac = ViewBindings.findChildViewById(rootView, id);
      if (rvZodiac == null) {
        break missingId;
      }

      // Every lookup repeats the same three steps: set id, find the view, break on null. Setting
      // id before the call is what lets the error name the right view.
      id = R.id.tv_five;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tv_fo;
      TextView tvFo = ViewBindings.findChildViewById(rootView, id);
      if (tvFo == null) {
        break missingId;
      }

      id = R.id.tv_lucky_num;
      TextView tvLuckyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyNum == null) {
        break missingId;
      }

      id = R.id.tv_lucky_flower;
      TextView tvLuckyFlower = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyFlower == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_fierce_num;
      TextView tvFierceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFierceNum == null) {
        break missingId;
      }

      id = R.id.tv_fierce_color;
      TextView tvFierceColor = ViewBindings.findChildViewById(rootView, id);
      if (tvFierceColor == null) {
        break missingId;
      }

      id = R.id.rv_year;
      RecyclerView rvYear = ViewBindings.findChildViewById(rootView, id);
      if (rvYear == null) {
        break missingId;
      }

      id = R.id.tv_should_main;
      TextView tvShouldMain = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldMain == null) {
        break missingId;
      }

      id = R.id.rv_should;
      RecyclerView rvShould = ViewBindings.findChildViewById(rootView, id);
      if (rvShould == null) {
        break missingId;
      }

      id = R.id.tv_taboo_main;
      TextView tvTabooMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTabooMain == null) {
        break missingId;
      }

      id = R.id.rv_taboo;
      RecyclerView rvTaboo = ViewBindings.findChildViewById(rootView, id);
      if (rvTaboo == null) {
        break missingId;
      }

      id = R.id.tv_advantage;
      TextView tvAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvantage == null) {
        break missingId;
      }

      id = R.id.tv_shortcoming;
      TextView tvShortcoming = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcoming == null) {
        break missingId;
      }

      id = R.id.tv_think;
      TextView tvThink = ViewBindings.findChildViewById(rootView, id);
      if (tvThink == null) {
        break missingId;
      }

      id = R.id.tv_love;
      TextView tvLove = ViewBindings.findChildViewById(rootView, id);
      if (tvLove == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_health;
      // The last lookup; getting past it means every field's view was found.
      TextView tvHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvHealth == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameter list. The root is cast to
      // LinearLayout, so binding a view of another class throws ClassCastException here.
      return new ActivityCharacterBinding((LinearLayout) rootView, bindingTitleBar, scrollView,
          selectZodiac, ivZodiac, tvName, rvZodiac, tvFive, tvFo, tvLuckyNum, tvLuckyFlower, tvColor, tvDirection,
          tvFierceNum, tvFierceColor, rvYear, tvShouldMain, rvShould, tvTabooMain, rvTaboo,
          tvAdvantage, tvShortcoming, tvThink, tvLove, tvWork, tvMoney, tvHealth);
    }
    // getResourceName returns the full package:type/entry name of the ID, and that name is what
    // the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by breaking out of the block, so id is always the one that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
