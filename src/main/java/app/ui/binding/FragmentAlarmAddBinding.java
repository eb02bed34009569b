/*
 * Maps the alarm editing screen's view tree to final fields. inflate builds fragment_alarm_add,
 * and bind resolves all twenty children in order and hands them to the constructor; callers then
 * read or write the views directly. Each of the seven time rows is a pair, a LinearLayout
 * container followed by its TextView, and both members of every pair are required. Because the
 * bind order interleaves item and time IDs, the first absent view in that sequence is the one
 * reported. Each instance refers only to the tree it was bound from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds fragment_alarm_add: the alarm name, the seven daily time rows, the holiday option and the
 * bell settings.
 */
public final class FragmentAlarmAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView alarmName;

  @NonNull
  public final LinearLayout alarmTimeItem1;

  @NonNull
  public final TextView alarmTime1;

  @NonNull
  public final LinearLayout alarmTimeItem2;

  @NonNull
  public final TextView alarmTime2;

  @NonNull
  public final LinearLayout alarmTimeItem3;

  @NonNull
  public final TextView alarmTime3;

  @NonNull
  public final LinearLayout alarmTimeItem4;

  @NonNull
  public final TextView alarmTime4;

  @NonNull
  public final LinearLayout alarmTimeItem5;

  @NonNull
  public final TextView alarmTime5;

  @NonNull
  public final LinearLayout alarmTimeItem6;

  @NonNull
  public final TextView alarmTime6;

  @NonNull
  public final LinearLayout alarmTimeItem7;

  @NonNull
  public final TextView alarmTime7;

  @NonNull
  public final TextView holidayOrigin;

  @NonNull
  public final TextView holidayTxt;

  @NonNull
  public final Switch bellNotice;

  @NonNull
  public final LinearLayout bellSetting;

  @NonNull
  public final TextView bellNo;

  /**
   * Takes views that are already resolved and checks nothing. Calling it directly skips the
   * missing-view checks that bind performs.
   */
  public FragmentAlarmAddBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmName,
      @NonNull LinearLayout alarmTimeItem1, @NonNull TextView alarmTime1,
      @NonNull LinearLayout alarmTimeItem2, @NonNull TextView alarmTime2,
      @NonNull LinearLayout alarmTimeItem3, @NonNull TextView alarmTime3,
      @NonNull LinearLayout alarmTimeItem4, @NonNull TextView alarmTime4,
      @NonNull LinearLayout alarmTimeItem5, @NonNull TextView alarmTime5,
      @NonNull LinearLayout alarmTimeItem6, @NonNull TextView alarmTime6,
      @NonNull LinearLayout alarmTimeItem7, @NonNull TextView alarmTime7,
      @NonNull TextView holidayOrigin, @NonNull TextView holidayTxt, @NonNull Switch bellNotice,
      @NonNull LinearLayout bellSetting, @NonNull TextView bellNo) {
    this.rootView = rootView;
    this.alarmName = alarmName;
    this.alarmTimeItem1 = alarmTimeItem1;
    this.alarmTime1 = alarmTime1;
    this.alarmTimeItem2 = alarmTimeItem2;
    this.alarmTime2 = alarmTime2;
    this.alarmTimeItem3 = alarmTimeItem3;
    this.alarmTime3 = alarmTime3;
    this.alarmTimeItem4 = alarmTimeItem4;
    this.alarmTime4 = alarmTime4;
    this.alarmTimeItem5 = alarmTimeItem5;
    this.alarmTime5 = alarmTime5;
    this.alarmTimeItem6 = alarmTimeItem6;
    this.alarmTime6 = alarmTime6;
    this.alarmTimeItem7 = alarmTimeItem7;
    this.alarmTime7 = alarmTime7;
    this.holidayOrigin = holidayOrigin;
    this.holidayTxt = holidayTxt;
    this.bellNotice = bellNotice;
    this.bellSetting = bellSetting;
    this.bellNo = bellNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentAlarmAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the new root rather than the parent. attachToParent
    // true with a null parent fails at addView before any lookup.
    View root = inflater.inflate(R.layout.fragment_alarm_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static FragmentAlarmAddBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      // Lookups run top to bottom. If both alarm_time3 and bell_no are absent, the break at
      // alarm_time3 fires first and bell_no is never searched.
      id = R.id.alarm_name;
      TextView alarmName = ViewBindings.findChildViewById(rootView, id);
      if (alarmName == null) {
        break missingId;
      }

      // A row's container and its text are checked separately. A row whose container exists but
      // whose text is gone still fails, and the message names the text's ID.
      id = R.id.alarm_time_item1;
      LinearLayout alarmTimeItem1 = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeItem1 == null) {
        break missingId;
      }

      id = R.id.alarm_time1;
      TextView alarmTime1 = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime1 == null) {
        break missingId;
      }

      id = R.id.alarm_time_item2;
      LinearLayout alarmTimeItem2 = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeItem2 == null) {
        break missingId;
      }

      id = R.id.alarm_time2;
      TextView alarmTime2 = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime2 == null) {
        break missingId;
      }

      id = R.id.alarm_time_item3;
      LinearLayout alarmTimeItem3 = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeItem3 == null) {
        break missingId;
      }

      id = R.id.alarm_time3;
      TextView alarmTime3 = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime3 == null) {
        break missingId;
      }

      id = R.id.alarm_time_item4;
      LinearLayout alarmTimeItem4 = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeItem4 == null) {
        break missingId;
      }

      id = R.id.alarm_time4;
      TextView alarmTime4 = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime4 == null) {
        break missingId;
      }

      id = R.id.alarm_time_item5;
      LinearLayout alarmTimeItem5 = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeItem5 == null) {
        break missingId;
      }

      id = R.id.alarm_time5;
      TextView alarmTime5 = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime5 == null) {
        break missingId;
      }

      id = R.id.alarm_time_item6;
      LinearLayout alarmTimeItem6 = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeItem6 == null) {
        break missingId;
      }

      id = R.id.alarm_time6;
      TextView alarmTime6 = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime6 == null) {
        break missingId;
      }

      id = R.id.alarm_time_item7;
      LinearLayout alarmTimeItem7 = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeItem7 == null) {
        break missingId;
      }

      id = R.id.alarm_time7;
      TextView alarmTime7 = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime7 == null) {
        break missingId;
      }

      id = R.id.holiday_origin;
      TextView holidayOrigin = ViewBindings.findChildViewById(rootView, id);
      if (holidayOrigin == null) {
        break missingId;
      }

      id = R.id.holiday_txt;
      TextView holidayTxt = ViewBindings.findChildViewById(rootView, id);
      if (holidayTxt == null) {
        break missingId;
      }

      id = R.id.bell_notice;
      // findChildViewById is generic, so the Switch type is applied by a cast at this assignment.
      // A view with this ID but of another type fails with ClassCastException here rather than
      // yielding null.
      Switch bellNotice = ViewBindings.findChildViewById(rootView, id);
      if (bellNotice == null) {
        break missingId;
      }

      id = R.id.bell_setting;
      LinearLayout bellSetting = ViewBindings.findChildViewById(rootView, id);
      if (bellSetting == null) {
        break missingId;
      }

      // bell_no is the last lookup, so reaching it means all nineteen earlier views were found.
      id = R.id.bell_no;
      TextView bellNo = ViewBindings.findChildViewById(rootView, id);
      if (bellNo == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Many parameters
      // share a type, so swapping two TextViews would still compile but bind the wrong views to
      // the fields.
      return new FragmentAlarmAddBinding((LinearLayout) rootView, alarmName, alarmTimeItem1,
          alarmTime1, alarmTimeItem2, alarmTime2, alarmTimeItem3, alarmTime3, alarmTimeItem4,
          alarmTime4, alarmTimeItem5, alarmTime5, alarmTimeItem6, alarmTime6, alarmTimeItem7,
          alarmTime7, holidayOrigin, holidayTxt, bellNotice, bellSetting, bellNo);
    }
    // id is whichever lookup broke the block, for example R.id.holiday_txt, and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
