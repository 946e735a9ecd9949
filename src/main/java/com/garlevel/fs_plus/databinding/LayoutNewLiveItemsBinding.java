/*
 * Binds the layout_new_live_items layout to typed fields for two parallel entries numbered 0 and
 * 1, each with an image, a RelativeLayout container and caption, P-prefixed and title texts. There
 * is also a shared llTopInfo row and a tvNowlive text. The inflate overloads build the view tree
 * and hand it to bind, which checks all twelve IDs in order. bind throws a NullPointerException
 * naming the first ID that is absent, so the private constructor only ever receives found views.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutNewLiveItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields ending in 0 and 1 come in matching pairs, one for each entry; code filling the entries
   * can pick the field by index suffix.
   */
  @NonNull
  public final MyImageView ivImg0;

  @NonNull
  public final MyImageView ivImg1;

  @NonNull
  public final LinearLayout llTopInfo;

  /**
   * rl0 and rl1 are the RelativeLayout containers of the two entries, for example to show, hide or
   * attach a click listener to a whole entry.
   */
  @NonNull
  public final RelativeLayout rl0;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView tvC0;

  @NonNull
  public final TextView tvC1;

  @NonNull
  public final TextView tvNowlive;

  @NonNull
  public final TextView tvP0;

  @NonNull
  public final TextView tvP1;

  @NonNull
  public final TextView tvTitle0;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Private and fed positionally by bind. Eight of the parameters are TextViews, so the order of
   * the 0 and 1 pairs must match bind's call exactly.
   */
  private LayoutNewLiveItemsBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivImg0,
      @NonNull MyImageView ivImg1, @NonNull LinearLayout llTopInfo, @NonNull RelativeLayout rl0,
      @NonNull RelativeLayout rl1, @NonNull TextView tvC0, @NonNull TextView tvC1,
      @NonNull TextView tvNowlive, @NonNull TextView tvP0, @NonNull TextView tvP1,
      @NonNull TextView tvTitle0, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.ivImg0 = ivImg0;
    this.ivImg1 = ivImg1;
    this.llTopInfo = llTopInfo;
    this.rl0 = rl0;
    this.rl1 = rl1;
    this.tvC0 = tvC0;
    this.tvC1 = tvC1;
    this.tvNowlive = tvNowlive;
    this.tvP0 = tvP0;
    this.tvP1 = tvP1;
    this.tvTitle0 = tvTitle0;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewLiveItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewLiveItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. When attachToParent is true it must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_new_live_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewLiveItemsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id pointing at the view that was
    // not found. For example, a missing rl_1 stops the checks before tv_c0.
    missingId: {
      id = R.id.iv_img0;
      MyImageView ivImg0 = rootView.findViewById(id);
      if (ivImg0 == null) {
        break missingId;
      }

      id = R.id.iv_img1;
      MyImageView ivImg1 = rootView.findViewById(id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.ll_top_info;
      LinearLayout llTopInfo = rootView.findViewById(id);
      if (llTopInfo == null) {
        break missingId;
      }

      id = R.id.rl_0;
      RelativeLayout rl0 = rootView.findViewById(id);
      if (rl0 == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.tv_c0;
      TextView tvC0 = rootView.findViewById(id);
      if (tvC0 == null) {
        break missingId;
      }

      id = R.id.tv_c1;
      TextView tvC1 = rootView.findViewById(id);
      if (tvC1 == null) {
        break missingId;
      }

      id = R.id.tv_nowlive;
      TextView tvNowlive = rootView.findViewById(id);
      if (tvNowlive == null) {
        break missingId;
      }

      id = R.id.tv_p0;
      TextView tvP0 = rootView.findViewById(id);
      if (tvP0 == null) {
        break missingId;
      }

      id = R.id.tv_p1;
      TextView tvP1 = rootView.findViewById(id);
      if (tvP1 == null) {
        break missingId;
      }

      id = R.id.tv_title0;
      TextView tvTitle0 = rootView.findViewById(id);
      if (tvTitle0 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root class throws
      // ClassCastException instead of the NullPointerException below.
      return new LayoutNewLiveItemsBinding((LinearLayout) rootView, ivImg0, ivImg1, llTopInfo, rl0,
          rl1, tvC0, tvC1, tvNowlive, tvP0, tvP1, tvTitle0, tvTitle1);
    }
    // Reached only by a break, and it converts the numeric ID into its resource name so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
