/*
 * Binds the pickerview_year_month layout, whose root is a NestLinearLayout holding six WheelView
 * columns, a cancel image, two text views and a timepicker LinearLayout. The inflate overloads
 * build the tree and hand the root to bind. bind checks ten ids and builds the holder only if all
 * are found; otherwise it throws, naming the first absent view. Despite the layout's name, bind
 * requires the day, hour, min and second wheels as well as year and month.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.garlevel.baselib.view.NestLinearLayout;
import com.garlevel.fs_plus.R;

public final class PickerviewYearMonthBinding implements ViewBinding {
  @NonNull
  private final NestLinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final WheelView year;

  /**
   * Private, so bind is the only source of instances and every field it passes is non-null.
   */
  private PickerviewYearMonthBinding(@NonNull NestLinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull ImageView ivCancel, @NonNull WheelView min,
      @NonNull WheelView month, @NonNull WheelView second, @NonNull LinearLayout timepicker,
      @NonNull TextView tvFinish, @NonNull TextView tvLeft, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.ivCancel = ivCancel;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvFinish = tvFinish;
    this.tvLeft = tvLeft;
    this.year = year;
  }

  @Override
  @NonNull
  public NestLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewYearMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes get no LayoutParams from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewYearMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the result is the root view; when asked, attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pickerview_year_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewYearMonthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Ten lookups in alphabetical order of id name. If tv_left and year were both missing, the
    // message would name tv_left, and year would not be searched.
    missingId: {
      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      // timepicker is a LinearLayout child here, while the root itself is the NestLinearLayout.
      id = R.id.timepicker;
      LinearLayout timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // Unlike the other picker bindings, this cast needs the root to be a NestLinearLayout; a
      // view of another class throws ClassCastException here.
      return new PickerviewYearMonthBinding((NestLinearLayout) rootView, day, hour, ivCancel, min,
          month, second, timepicker, tvFinish, tvLeft, year);
    }
    // The id still held is the one that broke the block, so its resource name, for example one
    // ending in id/hour, identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
