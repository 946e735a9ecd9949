/*
 * Binds fragment_moment, whose FrameLayout root holds an empty-state FrameLayout, an
 * XRecyclerView, a LinearLayout and two ImageViews whose ids share the momentmain_float_ad prefix.
 * inflate builds the tree, optionally attaches it, then calls bind. bind finds each of the five
 * children in order before constructing the binding. Callers then use the final fields instead of
 * searching the tree again.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public final class FragmentMomentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyCantainer;

  /**
   * Field names are camel-case forms of underscore ids; R.id.iv_momentmain_float_ad maps to
   * ivMomentmainFloatAd.
   */
  @NonNull
  public final ImageView ivMomentmainFloatAd;

  @NonNull
  public final ImageView ivMomentmainFloatAdDelete;

  @NonNull
  public final LinearLayout llMomentmainFloatAd;

  @NonNull
  public final XRecyclerView momentRecyclerView;

  /**
   * The two ImageView parameters sit next to each other, so swapping them in bind's call would
   * compile and silently exchange the ad image and its delete view.
   */
  private FragmentMomentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout emptyCantainer,
      @NonNull ImageView ivMomentmainFloatAd, @NonNull ImageView ivMomentmainFloatAdDelete,
      @NonNull LinearLayout llMomentmainFloatAd, @NonNull XRecyclerView momentRecyclerView) {
    this.rootView = rootView;
    this.emptyCantainer = emptyCantainer;
    this.ivMomentmainFloatAd = ivMomentmainFloatAd;
    this.ivMomentmainFloatAdDelete = ivMomentmainFloatAdDelete;
    this.llMomentmainFloatAd = llMomentmainFloatAd;
    this.momentRecyclerView = momentRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, which runs only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The empty container is checked first; if it is absent, the message names it even when
      // later views are missing too.
      id = R.id.emptyCantainer;
      FrameLayout emptyCantainer = rootView.findViewById(id);
      if (emptyCantainer == null) {
        break missingId;
      }

      id = R.id.iv_momentmain_float_ad;
      // A view with this id that is not an ImageView makes the generic findViewById assignment
      // throw ClassCastException instead of falling through to the missing-view error.
      ImageView ivMomentmainFloatAd = rootView.findViewById(id);
      if (ivMomentmainFloatAd == null) {
        break missingId;
      }

      id = R.id.iv_momentmain_float_ad_delete;
      ImageView ivMomentmainFloatAdDelete = rootView.findViewById(id);
      if (ivMomentmainFloatAdDelete == null) {
        break missingId;
      }

      id = R.id.ll_momentmain_float_ad;
      LinearLayout llMomentmainFloatAd = rootView.findViewById(id);
      if (llMomentmainFloatAd == null) {
        break missingId;
      }

      id = R.id.momentRecyclerView;
      XRecyclerView momentRecyclerView = rootView.findViewById(id);
      if (momentRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws after all five lookups have
      // already succeeded.
      return new FragmentMomentBinding((FrameLayout) rootView, emptyCantainer, ivMomentmainFloatAd,
          ivMomentmainFloatAdDelete, llMomentmainFloatAd, momentRecyclerView);
    }
    // id still holds whichever lookup failed, such as R.id.ll_momentmain_float_ad, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
