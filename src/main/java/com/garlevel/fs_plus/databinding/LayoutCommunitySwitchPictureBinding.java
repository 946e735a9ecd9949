/*
 * Wraps a layout whose LinearLayout root holds a LinearLayout, a FrameLayout, five ImageViews and
 * one TextView, exposed as eight fields. It has the same views as
 * LayoutCommunitySwitchDiscussBinding except that there is no tvComment. bind finds each view by
 * id beneath the root in declaration order and throws NullPointerException naming the first absent
 * one. inflate creates the root and defers to bind.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class LayoutCommunitySwitchPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final FrameLayout mFlThird;

  @NonNull
  public final ImageView mIvFirst;

  @NonNull
  public final ImageView mIvSecond;

  @NonNull
  public final ImageView mIvThird;

  @NonNull
  public final ImageView mIvThirdMask;

  @NonNull
  public final ImageView mIvThirdMaskPhoto;

  @NonNull
  public final TextView tvThirdCount;

  private LayoutCommunitySwitchPictureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPhoto, @NonNull FrameLayout mFlThird, @NonNull ImageView mIvFirst,
      @NonNull ImageView mIvSecond, @NonNull ImageView mIvThird, @NonNull ImageView mIvThirdMask,
      @NonNull ImageView mIvThirdMaskPhoto, @NonNull TextView tvThirdCount) {
    this.rootView = rootView;
    this.llPhoto = llPhoto;
    this.mFlThird = mFlThird;
    this.mIvFirst = mIvFirst;
    this.mIvSecond = mIvSecond;
    this.mIvThird = mIvThird;
    this.mIvThirdMask = mIvThirdMask;
    this.mIvThirdMaskPhoto = mIvThirdMaskPhoto;
    this.tvThirdCount = tvThirdCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunitySwitchPictureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunitySwitchPictureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind gets the LinearLayout itself; attaching needs a
    // non-null parent and is done by addView.
    View root = inflater.inflate(R.layout.layout_community_switch_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunitySwitchPictureBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in a fixed order, each setting id first. If mIvThird and tvThirdCount are
    // both absent, the break comes at mIvThird and the message names that id.
    missingId: {
      id = R.id.llPhoto;
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.mFlThird;
      FrameLayout mFlThird = rootView.findViewById(id);
      if (mFlThird == null) {
        break missingId;
      }

      id = R.id.mIvFirst;
      ImageView mIvFirst = rootView.findViewById(id);
      if (mIvFirst == null) {
        break missingId;
      }

      id = R.id.mIvSecond;
      ImageView mIvSecond = rootView.findViewById(id);
      if (mIvSecond == null) {
        break missingId;
      }

      id = R.id.mIvThird;
      ImageView mIvThird = rootView.findViewById(id);
      if (mIvThird == null) {
        break missingId;
      }

      id = R.id.mIvThirdMask;
      ImageView mIvThirdMask = rootView.findViewById(id);
      if (mIvThirdMask == null) {
        break missingId;
      }

      id = R.id.mIvThirdMaskPhoto;
      ImageView mIvThirdMaskPhoto = rootView.findViewById(id);
      if (mIvThirdMaskPhoto == null) {
        break missingId;
      }

      id = R.id.tvThirdCount;
      TextView tvThirdCount = rootView.findViewById(id);
      if (tvThirdCount == null) {
        break missingId;
      }

      // Runs only once all eight views are found. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new LayoutCommunitySwitchPictureBinding((LinearLayout) rootView, llPhoto, mFlThird,
          mIvFirst, mIvSecond, mIvThird, mIvThirdMask, mIvThirdMaskPhoto, tvThirdCount);
    }
    // The numeric id is converted to its resource name so the exception text matches the id used
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
