/*
 * Collects ten views of the item_mine_task layout under a LinearLayout root: a ProgressBar, a
 * FrameLayout, three MyImageViews, two LinearLayouts and three text views. Both inflate overloads
 * end in bind, which searches the tree for each ID in a fixed order. It builds the binding only if
 * all ten are found, and otherwise throws with the first missing ID. Callers then read the public
 * final fields instead of calling findViewById.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class ItemMineTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar commonProgress;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final MyImageView ivImg2;

  @NonNull
  public final MyImageView ivImg3;

  @NonNull
  public final LinearLayout mLlContent;

  @NonNull
  public final LinearLayout rlInfos;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvProgress;

  private ItemMineTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar commonProgress, @NonNull FrameLayout flImg, @NonNull MyImageView ivImg,
      @NonNull MyImageView ivImg2, @NonNull MyImageView ivImg3, @NonNull LinearLayout mLlContent,
      @NonNull LinearLayout rlInfos, @NonNull TextView tvNum, @NonNull TextView tvNum2,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.commonProgress = commonProgress;
    this.flImg = flImg;
    this.ivImg = ivImg;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.mLlContent = mLlContent;
    this.rlInfos = rlInfos;
    this.tvNum = tvNum;
    this.tvNum2 = tvNum2;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params while the returned view stays the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.item_mine_task, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // In this labeled block, a null from any lookup breaks straight to the throw below with id
    // still holding that lookup's ID. Control cannot fall out of the block's end, because the
    // block ends in return.
    missingId: {
      id = R.id.common_progress;
      // findViewById returns the type it is assigned to, so a view with this ID but of another
      // class throws ClassCastException instead of breaking out.
      ProgressBar commonProgress = rootView.findViewById(id);
      if (commonProgress == null) {
        break missingId;
      }

      id = R.id.fl_img;
      FrameLayout flImg = rootView.findViewById(id);
      if (flImg == null) {
        break missingId;
      }

      // The search is limited to rootView's subtree, so other layouts using the same iv_img ID do
      // not interfere.
      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      MyImageView ivImg2 = rootView.findViewById(id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img3;
      MyImageView ivImg3 = rootView.findViewById(id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.mLlContent;
      LinearLayout mLlContent = rootView.findViewById(id);
      if (mLlContent == null) {
        break missingId;
      }

      id = R.id.rl_infos;
      LinearLayout rlInfos = rootView.findViewById(id);
      if (rlInfos == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = rootView.findViewById(id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ItemMineTaskBinding((LinearLayout) rootView, commonProgress, flImg, ivImg, ivImg2,
          ivImg3, mLlContent, rlInfos, tvNum, tvNum2, tvProgress);
    }
    // Only reached after a break. For example, if tv_num2 is absent, id holds R.id.tv_num2 and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
