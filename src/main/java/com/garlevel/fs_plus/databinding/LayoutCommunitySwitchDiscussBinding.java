/*
 * Wraps a layout whose LinearLayout root holds a LinearLayout, a FrameLayout, five ImageViews and
 * two TextViews, exposed as nine fields. bind looks each view up by id below the given root, in
 * the order the fields are declared, and throws a NullPointerException naming the first id not
 * found. Both inflate methods route through bind, so every instance has all nine views set.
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

public final class LayoutCommunitySwitchDiscussBinding implements ViewBinding {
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
  public final TextView tvComment;

  @NonNull
  public final TextView tvThirdCount;

  private LayoutCommunitySwitchDiscussBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPhoto, @NonNull FrameLayout mFlThird, @NonNull ImageView mIvFirst,
      @NonNull ImageView mIvSecond, @NonNull ImageView mIvThird, @NonNull ImageView mIvThirdMask,
      @NonNull ImageView mIvThirdMaskPhoto, @NonNull TextView tvComment,
      @NonNull TextView tvThirdCount) {
    this.rootView = rootView;
    this.llPhoto = llPhoto;
    this.mFlThird = mFlThird;
    this.mIvFirst = mIvFirst;
    this.mIvSecond = mIvSecond;
    this.mIvThird = mIvThird;
    this.mIvThirdMask = mIvThirdMask;
    this.mIvThirdMaskPhoto = mIvThirdMaskPhoto;
    this.tvComment = tvComment;
    this.tvThirdCount = tvThirdCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunitySwitchDiscussBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunitySwitchDiscussBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; the parent, when
    // given, contributes layout params, and addView attaches afterwards.
    View root = inflater.inflate(R.layout.layout_community_switch_discuss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunitySwitchDiscussBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the nine lookups, so after a break it names the first absent
    // view in this order. Views found before it are dropped along with the local variables.
    missingId: {
      id = R.id.llPhoto;
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }

      // Declaring the local as FrameLayout makes findViewById cast the result. A view with this id
      // of another type throws ClassCastException rather than producing the missing-id message.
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

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvThirdCount;
      TextView tvThirdCount = rootView.findViewById(id);
      if (tvThirdCount == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      // The root must itself be a LinearLayout, or the cast throws.
      return new LayoutCommunitySwitchDiscussBinding((LinearLayout) rootView, llPhoto, mFlThird,
          mIvFirst, mIvSecond, mIvThird, mIvThirdMask, mIvThirdMaskPhoto, tvComment, tvThirdCount);
    }
    // getResourceName turns the numeric id into its package-qualified name in the form
    // package:id/entry, so the message identifies the view as it is named in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
