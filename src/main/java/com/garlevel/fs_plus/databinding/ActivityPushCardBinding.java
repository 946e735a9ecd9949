/*
 * Binds the activity_push_card layout: two images, an option container, five text views and a
 * separate vOutside view, all children of a LinearLayout root. Both inflate methods end in bind,
 * which looks up the nine ids in a fixed order. It builds the instance only when all are found and
 * otherwise throws, naming the first missing id. Fields are final and fixed to the tree passed to
 * bind.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.NestLinearLayout;
import com.garlevel.fs_plus.R;

public final class ActivityPushCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgMain;

  /**
   * The layout must declare the NestLinearLayout class for this id, or the cast in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final NestLinearLayout llOptionbtn;

  @NonNull
  public final TextView tvContentMain;

  @NonNull
  public final TextView tvContentSub;

  @NonNull
  public final TextView tvOptiontv;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Here vOutside is a child found by its own id and distinct from the root, unlike the
   * FrameLayout-rooted variant where it is the root itself.
   */
  @NonNull
  public final View vOutside;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityPushCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgMain, @NonNull NestLinearLayout llOptionbtn,
      @NonNull TextView tvContentMain, @NonNull TextView tvContentSub,
      @NonNull TextView tvOptiontv, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull View vOutside) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgMain = imgMain;
    this.llOptionbtn = llOptionbtn;
    this.tvContentMain = tvContentMain;
    this.tvContentSub = tvContentSub;
    this.tvOptiontv = tvOptiontv;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vOutside = vOutside;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root; if attachToParent is true, a
    // non-null parent receives it through addView.
    View root = inflater.inflate(R.layout.activity_push_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if the first three ids resolve but tv_content_main does not, id is
    // R.id.tv_content_main at the break and the remaining five lookups are skipped.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = (ImageView) rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_main;
      ImageView imgMain = (ImageView) rootView.findViewById(id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.ll_optionbtn;
      NestLinearLayout llOptionbtn = (NestLinearLayout) rootView.findViewById(id);
      if (llOptionbtn == null) {
        break missingId;
      }

      id = R.id.tv_content_main;
      TextView tvContentMain = (TextView) rootView.findViewById(id);
      if (tvContentMain == null) {
        break missingId;
      }

      id = R.id.tv_content_sub;
      TextView tvContentSub = (TextView) rootView.findViewById(id);
      if (tvContentSub == null) {
        break missingId;
      }

      id = R.id.tv_optiontv;
      TextView tvOptiontv = (TextView) rootView.findViewById(id);
      if (tvOptiontv == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = (TextView) rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_outside;
      // Accepted as a plain View, so any view class with this id passes.
      View vOutside = rootView.findViewById(id);
      if (vOutside == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all lookups succeed.
      return new ActivityPushCardBinding((LinearLayout) rootView, imgDelete, imgMain, llOptionbtn,
          tvContentMain, tvContentSub, tvOptiontv, tvSubtitle, tvTitle, vOutside);
    }
    // getResourceName renders the failing int id as its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
