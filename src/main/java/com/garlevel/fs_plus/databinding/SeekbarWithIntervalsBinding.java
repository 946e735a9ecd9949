/*
 * Holds direct references to the two children of the seekbar_with_intervals layout: a LinearLayout
 * with ID intervals and a SeekBar with ID seekbar, under a RelativeLayout root. Each inflate
 * overload inflates the resource and hands the root to bind. bind looks up each ID in order and
 * builds the holder only when both are found, so a returned instance has no null field.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class SeekbarWithIntervalsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout intervals;

  @NonNull
  public final SeekBar seekbar;

  private SeekbarWithIntervalsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout intervals, @NonNull SeekBar seekbar) {
    this.rootView = rootView;
    this.intervals = intervals;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarWithIntervalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarWithIntervalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is added to it below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.seekbar_with_intervals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarWithIntervalsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the failing view; if
    // intervals is missing, seekbar is never searched and the message names intervals.
    int id;
    missingId: {
      id = R.id.intervals;
      LinearLayout intervals = rootView.findViewById(id);
      if (intervals == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the view given to bind is not a RelativeLayout.
      return new SeekbarWithIntervalsBinding((RelativeLayout) rootView, intervals, seekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
