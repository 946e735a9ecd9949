/*
 * Wraps the activity_moment_post_radio layout so callers reach its sixteen child views through
 * typed final fields instead of repeated lookups. Either inflate method builds the view tree and
 * then passes its root to bind, which finds every child by id in a fixed order and only then calls
 * the private constructor. A binding therefore exists only when all sixteen views were found, and
 * getRoot returns the same root object that bind received. If any id is absent, bind throws
 * instead of returning a partial binding.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.FlowLayout;

/** A view binding for {@link R.layout#activity_moment_post_radio}. */
public final class ActivityMomentPostRadioBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the incoming root to RelativeLayout, which is why
   * getRoot can return that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field below, set once in the constructor from a lookup that bind has
   * already checked for null.
   */
  @NonNull
  public final Barrier bImages;

  @NonNull
  public final Button btnAddPost;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FlowLayout flBottom;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChooseCategoryTip;

  @NonNull
  public final ImageView ivGoChooseCategory;

  @NonNull
  public final RecyclerView rvFileList;

  @NonNull
  public final TextView tvAddLocation;

  @NonNull
  public final TextView tvAddTag;

  @NonNull
  public final TextView tvChooseCategory;

  @NonNull
  public final TextView tvContentLimit;

  @NonNull
  public final View vLine0;

  @NonNull
  public final View vLine1;

  /**
   * Private so that bind is the only way in; it copies arguments without checks, relying on bind
   * to pass non-null views.
   */
  private ActivityMomentPostRadioBinding(@NonNull RelativeLayout rootView, @NonNull Barrier bImages,
      @NonNull Button btnAddPost, @NonNull EditText etContent, @NonNull FlowLayout flBottom,
      @NonNull FrameLayout flTop, @NonNull ImageView ivAddImg, @NonNull ImageView ivBack,
      @NonNull ImageView ivChooseCategoryTip, @NonNull ImageView ivGoChooseCategory,
      @NonNull RecyclerView rvFileList, @NonNull TextView tvAddLocation,
      @NonNull TextView tvAddTag, @NonNull TextView tvChooseCategory,
      @NonNull TextView tvContentLimit, @NonNull View vLine0, @NonNull View vLine1) {
    this.rootView = rootView;
    this.bImages = bImages;
    this.btnAddPost = btnAddPost;
    this.etContent = etContent;
    this.flBottom = flBottom;
    this.flTop = flTop;
    this.ivAddImg = ivAddImg;
    this.ivBack = ivBack;
    this.ivChooseCategoryTip = ivChooseCategoryTip;
    this.ivGoChooseCategory = ivGoChooseCategory;
    this.rvFileList = rvFileList;
    this.tvAddLocation = tvAddLocation;
    this.tvAddTag = tvAddTag;
    this.tvChooseCategory = tvChooseCategory;
    this.tvContentLimit = tvContentLimit;
    this.vLine0 = vLine0;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentPostRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given layout params from a container; the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentPostRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here;
    // attaching happens below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_moment_post_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentPostRadioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the failed view. Example:
    // if tvAddTag is absent, the eleven lookups before it succeed, id equals R.id.tvAddTag, and
    // those eleven views are dropped.
    missingId: {
      id = R.id.bImages;
      Barrier bImages = rootView.findViewById(id);
      if (bImages == null) {
        break missingId;
      }

      id = R.id.btnAddPost;
      Button btnAddPost = rootView.findViewById(id);
      if (btnAddPost == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FlowLayout flBottom = rootView.findViewById(id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.flTop;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.ivAddImg;
      ImageView ivAddImg = rootView.findViewById(id);
      if (ivAddImg == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChooseCategoryTip;
      ImageView ivChooseCategoryTip = rootView.findViewById(id);
      if (ivChooseCategoryTip == null) {
        break missingId;
      }

      id = R.id.ivGoChooseCategory;
      ImageView ivGoChooseCategory = rootView.findViewById(id);
      if (ivGoChooseCategory == null) {
        break missingId;
      }

      id = R.id.rvFileList;
      RecyclerView rvFileList = rootView.findViewById(id);
      if (rvFileList == null) {
        break missingId;
      }

      id = R.id.tvAddLocation;
      TextView tvAddLocation = rootView.findViewById(id);
      if (tvAddLocation == null) {
        break missingId;
      }

      id = R.id.tvAddTag;
      TextView tvAddTag = rootView.findViewById(id);
      if (tvAddTag == null) {
        break missingId;
      }

      id = R.id.tvChooseCategory;
      TextView tvChooseCategory = rootView.findViewById(id);
      if (tvChooseCategory == null) {
        break missingId;
      }

      id = R.id.tvContentLimit;
      TextView tvContentLimit = rootView.findViewById(id);
      if (tvContentLimit == null) {
        break missingId;
      }

      id = R.id.vLine0;
      View vLine0 = rootView.findViewById(id);
      if (vLine0 == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return non-null; the cast throws ClassCastException
      // if the view given to bind is not a RelativeLayout.
      return new ActivityMomentPostRadioBinding((RelativeLayout) rootView, bImages, btnAddPost,
          etContent, flBottom, flTop, ivAddImg, ivBack, ivChooseCategoryTip, ivGoChooseCategory,
          rvFileList, tvAddLocation, tvAddTag, tvChooseCategory, tvContentLimit, vLine0, vLine1);
    }
    // Turns the numeric id into its package:type/entry name, so the message shows which layout id
    // is missing rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports a missing view, not a dereference; nothing is returned on
    // this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
