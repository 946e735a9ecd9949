/*
 * Binds the item_scroll_type2 layout, a LinearLayout root with three required children: a
 * MyImageView, a LinearLayout and a FrameLayout. bind resolves them in that order and reassigns id
 * before each lookup. The first absent child stops the search and is the one named in the thrown
 * exception, and later children are not looked up.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class ItemScrollType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivImg;

  /**
   * Typed as LinearLayout because that is what the lookup in bind assigns. The assignment fails
   * with a ClassCastException if the view with R.id.rl_infos is of another class.
   */
  @NonNull
  public final LinearLayout rlInfos;

  @NonNull
  public final FrameLayout videoCantainer;

  private ItemScrollType2Binding(@NonNull LinearLayout rootView, @NonNull MyImageView ivImg,
      @NonNull LinearLayout rlInfos, @NonNull FrameLayout videoCantainer) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlInfos = rlInfos;
    this.videoCantainer = videoCantainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScrollType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScrollType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scroll_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScrollType2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_infos;
      LinearLayout rlInfos = rootView.findViewById(id);
      if (rlInfos == null) {
        break missingId;
      }

      // Example: with iv_img and rl_infos present but video_cantainer missing, id holds
      // R.id.video_cantainer at the break, and the message ends with its resource name.
      id = R.id.video_cantainer;
      FrameLayout videoCantainer = rootView.findViewById(id);
      if (videoCantainer == null) {
        break missingId;
      }

      return new ItemScrollType2Binding((LinearLayout) rootView, ivImg, rlInfos, videoCantainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
