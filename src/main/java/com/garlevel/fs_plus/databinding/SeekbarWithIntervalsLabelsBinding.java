/*
 * Binds the seekbar_with_intervals_labels layout, which is a single TextView, and exposes that
 * TextView both as the root and as textViewInterval. No ID lookup happens: bind casts the given
 * view directly, so any view that is not a TextView fails with ClassCastException.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class SeekbarWithIntervalsLabelsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewInterval;

  private SeekbarWithIntervalsLabelsBinding(@NonNull TextView rootView,
      @NonNull TextView textViewInterval) {
    this.rootView = rootView;
    this.textViewInterval = textViewInterval;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarWithIntervalsLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarWithIntervalsLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the view joins it when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.seekbar_with_intervals_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarWithIntervalsLabelsBinding bind(@NonNull View rootView) {
    // A null root is reported as a NullPointerException with the message rootView, before the cast
    // is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textViewInterval = (TextView) rootView;

    return new SeekbarWithIntervalsLabelsBinding((TextView) rootView, textViewInterval);
  }
}
