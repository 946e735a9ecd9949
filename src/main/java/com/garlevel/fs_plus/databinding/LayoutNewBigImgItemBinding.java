/*
 * Gives typed access to the views of layout_new_big_img_item. Both inflate overloads inflate that
 * layout and then call bind, which can also take a root that is already inflated. bind finds each
 * required view beneath the root in a fixed order and builds the instance only if every one is
 * present. The first missing ID ends the search with a NullPointerException. The clSubInfo area is
 * kept as its own nested binding rather than as a plain view.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutNewBigImgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewIndexOldNewsTopicSubInfoBinding clSubInfo;

  @NonNull
  public final View itemLine;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final LinearLayout llTotalTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  private LayoutNewBigImgItemBinding(@NonNull LinearLayout rootView,
      @NonNull ViewIndexOldNewsTopicSubInfoBinding clSubInfo, @NonNull View itemLine,
      @NonNull MyImageView ivImg, @NonNull LinearLayout llTotalTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.clSubInfo = clSubInfo;
    this.itemLine = itemLine;
    this.ivImg = ivImg;
    this.llTotalTime = llTotalTime;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewBigImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewBigImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root here; attaching happens through the
    // addView call below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_big_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewBigImgItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view. Success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.clSubInfo;
      View clSubInfo = rootView.findViewById(id);
      if (clSubInfo == null) {
        break missingId;
      }
      // The found view is handed to ViewIndexOldNewsTopicSubInfoBinding.bind, and that result, not
      // the raw view, is what the constructor receives.
      ViewIndexOldNewsTopicSubInfoBinding binding_clSubInfo = ViewIndexOldNewsTopicSubInfoBinding.bind(clSubInfo);

      id = R.id.itemLine;
      View itemLine = rootView.findViewById(id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_total_time;
      LinearLayout llTotalTime = rootView.findViewById(id);
      if (llTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException even when
      // every ID was found.
      return new LayoutNewBigImgItemBinding((LinearLayout) rootView, binding_clSubInfo, itemLine,
          ivImg, llTotalTime, tvTitle, tvTotalTime);
    }
    // For a missing itemLine this gives com.garlevel.fs_plus:id/itemLine, in the package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
