/*
 * Binds the pickerview_custom_time layout: a LinearLayout root holding six WheelView columns for
 * year, month, day, hour, min and second, plus a SwitchCompat, a NestLinearLayout, a cancel image,
 * two text views and a timepicker LinearLayout. Either inflate overload builds the tree and passes
 * the root to bind, or a caller calls bind on a tree it already has. bind checks twelve ids and
 * constructs the holder only when none is missing, so every public field is non-null once an
 * instance exists.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.garlevel.baselib.view.NestLinearLayout;
import com.garlevel.fs_plus.R;

public final class PickerviewCustomTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final NestLinearLayout llOptions;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final SwitchCompat switchSameCity;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final WheelView year;

  /**
   * Private; the thirteen arguments arrive already checked for null, in the order bind assembles
   * them.
   */
  private PickerviewCustomTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull ImageView ivCancel, @NonNull NestLinearLayout llOptions,
      @NonNull WheelView min, @NonNull WheelView month, @NonNull WheelView second,
      @NonNull SwitchCompat switchSameCity, @NonNull LinearLayout timepicker,
      @NonNull TextView tvFinish, @NonNull TextView tvLeft, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.ivCancel = ivCancel;
    this.llOptions = llOptions;
    this.min = min;
    this.month = month;
    this.second = second;
    this.switchSameCity = switchSameCity;
    this.timepicker = timepicker;
    this.tvFinish = tvFinish;
    this.tvLeft = tvLeft;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, so the root gets no LayoutParams from the inflater and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the return is the layout root; with attachToParent true, addView needs a
    // non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.pickerview_custom_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewCustomTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of id name, not screen order. If year and day were both
    // missing, the message would name day, and nothing after it would be searched.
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

      // Here the NestLinearLayout is a child found by id, not the root, so getRoot still returns a
      // plain LinearLayout.
      id = R.id.ll_options;
      NestLinearLayout llOptions = rootView.findViewById(id);
      if (llOptions == null) {
        break missingId;
      }

      // min and second share id names with pickerview_year_month, so both bindings use the same
      // R.id constants.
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

      id = R.id.switch_same_city;
      SwitchCompat switchSameCity = rootView.findViewById(id);
      if (switchSameCity == null) {
        break missingId;
      }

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

      // The root cast requires a LinearLayout; a different root type throws ClassCastException
      // after all twelve lookups pass.
      return new PickerviewCustomTimeBinding((LinearLayout) rootView, day, hour, ivCancel, llOptions,
          min, month, second, switchSameCity, timepicker, tvFinish, tvLeft, year);
    }
    // getResourceName turns the failing id into its package:id/entry name, for example one ending
    // in id/switch_same_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
