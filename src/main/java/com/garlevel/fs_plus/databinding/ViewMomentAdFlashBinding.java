/*
 * Wraps the view_moment_ad_flash layout in an object whose public fields point at its root, three
 * image views and a text switcher. Both inflate overloads end in bind, which is also the way in
 * for a tree inflated elsewhere. bind looks each child up once and throws if one is absent, so
 * callers can use the fields without null checks.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.widget.TextSwitchView;

public final class ViewMomentAdFlashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgHot;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so
   * changes made through llIfn and through getRoot() affect one view.
   */
  @NonNull
  public final LinearLayout llIfn;

  @NonNull
  public final TextSwitchView textSwitcher;

  @NonNull
  public final MyImageView tvMore;

  @NonNull
  public final MyImageView tvRight;

  private ViewMomentAdFlashBinding(@NonNull LinearLayout rootView, @NonNull MyImageView imgHot,
      @NonNull LinearLayout llIfn, @NonNull TextSwitchView textSwitcher,
      @NonNull MyImageView tvMore, @NonNull MyImageView tvRight) {
    this.rootView = rootView;
    this.imgHot = imgHot;
    this.llIfn = llIfn;
    this.textSwitcher = textSwitcher;
    this.tvMore = tvMore;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMomentAdFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMomentAdFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. The add is done by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_moment_ad_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMomentAdFlashBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup sets id before it searches. A break therefore leaves id holding the first view
    // not found: if tv_more is absent, the message names tv_more even though tv_right was never
    // checked.
    missingId: {
      id = R.id.imgHot;
      MyImageView imgHot = (MyImageView) rootView.findViewById(id);
      if (imgHot == null) {
        break missingId;
      }

      LinearLayout llIfn = (LinearLayout) rootView;

      id = R.id.text_switcher;
      TextSwitchView textSwitcher = (TextSwitchView) rootView.findViewById(id);
      if (textSwitcher == null) {
        break missingId;
      }

      id = R.id.tv_more;
      MyImageView tvMore = (MyImageView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_right;
      MyImageView tvRight = (MyImageView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root of another type throws ClassCastException here
      // instead of the missing-view exception.
      return new ViewMomentAdFlashBinding((LinearLayout) rootView, imgHot, llIfn, textSwitcher,
          tvMore, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
