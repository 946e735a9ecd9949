/*
 * Binds the two children of the fragment_change_grade layout, a MyImageView and a LinearLayout,
 * under a LinearLayout root. Inflation always goes through bind, which looks up both children and
 * throws if either is absent.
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

public final class FragmentChangeGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivHideAddcity;

  @NonNull
  public final LinearLayout llGradeContainer;

  /**
   * Called only from bind once both lookups have returned non-null views.
   */
  private FragmentChangeGradeBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivHideAddcity, @NonNull LinearLayout llGradeContainer) {
    this.rootView = rootView;
    this.ivHideAddcity = ivHideAddcity;
    this.llGradeContainer = llGradeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the optional parent only shapes layout params. Attaching is
    // done explicitly below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeGradeBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view; ivHideAddcity is
    // checked first and is reported even if both children are absent.
    missingId: {
      id = R.id.iv_hide_addcity;
      MyImageView ivHideAddcity = rootView.findViewById(id);
      if (ivHideAddcity == null) {
        break missingId;
      }

      id = R.id.ll_grade_container;
      LinearLayout llGradeContainer = rootView.findViewById(id);
      if (llGradeContainer == null) {
        break missingId;
      }

      return new FragmentChangeGradeBinding((LinearLayout) rootView, ivHideAddcity,
          llGradeContainer);
    }
    // The id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
