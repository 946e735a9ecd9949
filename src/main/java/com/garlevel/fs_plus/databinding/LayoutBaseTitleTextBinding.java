/*
 * Wraps the layout_base_title_text layout, whose root is a TextView that also serves as tvTitle.
 * inflate builds the view, attaches it only on request, and bind casts it, storing the single
 * object in both fields.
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

public final class LayoutBaseTitleTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private LayoutBaseTitleTextBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the TextView root; with true the inflater would return
    // parent instead.
    View root = inflater.inflate(R.layout.layout_base_title_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseTitleTextBinding bind(@NonNull View rootView) {
    // Catches null before the cast, which would otherwise let it through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the view, so getRoot() == tvTitle; a root of another type throws
    // ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new LayoutBaseTitleTextBinding((TextView) rootView, tvTitle);
  }
}
