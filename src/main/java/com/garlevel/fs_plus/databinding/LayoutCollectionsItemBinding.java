/*
 * Binds the layout_collections_item tree: a LinearLayout root holding a SwipeRevealLayout from the
 * swipereveallayout library, a MyImageView and four more children. bind checks the six IDs in
 * field order and throws on the first absent one, so the private constructor only receives found
 * views. Both inflate overloads build the tree and hand its root to bind.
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

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutCollectionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final RelativeLayout rlInfos;

  /**
   * The lookup is cast to SwipeRevealLayout, so another view type under swipeRevealLayout throws
   * ClassCastException instead of reaching the null check.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView tvCancelFav;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvName;

  private LayoutCollectionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivImg, @NonNull RelativeLayout rlInfos,
      @NonNull SwipeRevealLayout swipeRevealLayout, @NonNull TextView tvCancelFav,
      @NonNull TextView tvChannel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlInfos = rlInfos;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvCancelFav = tvCancelFav;
    this.tvChannel = tvChannel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollectionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout itself. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.layout_collections_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectionsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves the first missing ID, for example
    // R.id.tvCancelFav when that view and tv_name are both absent.
    missingId: {
      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_infos;
      RelativeLayout rlInfos = rootView.findViewById(id);
      if (rlInfos == null) {
        break missingId;
      }

      id = R.id.swipeRevealLayout;
      SwipeRevealLayout swipeRevealLayout = rootView.findViewById(id);
      if (swipeRevealLayout == null) {
        break missingId;
      }

      id = R.id.tvCancelFav;
      TextView tvCancelFav = rootView.findViewById(id);
      if (tvCancelFav == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = rootView.findViewById(id);
      if (tvChannel == null) {
        break missingId;
      }

      // tv_name is also used by other layouts, but the search is limited to this rootView's
      // subtree.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Argument order must match the constructor, because several are TextViews and a swap still
      // compiles.
      return new LayoutCollectionsItemBinding((LinearLayout) rootView, ivImg, rlInfos,
          swipeRevealLayout, tvCancelFav, tvChannel, tvName);
    }
    // The message names the missing view in package:type/entry form, such as id/iv_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
