/*
 * Binds the layout_sys_new_msg_item layout, which has nine named children under a LinearLayout
 * root. They are an avatar CircleImageView, a post image, four text views, a FrameLayout and two
 * LinearLayouts. inflate builds the tree and passes it to bind. bind looks up each child in field
 * order and builds the binding only when every lookup succeeds. It throws at the first ID it
 * cannot find, so the error names one view even if several are missing.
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

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;

public final class LayoutSysNewMsgItemBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the top of the inflated layout, while the nine public fields
   * are views found inside it by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivPostImg;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPostContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The field is typed as FrameLayout, so the view with ID vHead must be a FrameLayout or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final FrameLayout vHead;

  @NonNull
  public final LinearLayout vPostInfo;

  @NonNull
  public final LinearLayout vUser;

  private LayoutSysNewMsgItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull ImageView ivPostImg, @NonNull TextView tvNick,
      @NonNull TextView tvPostContent, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull FrameLayout vHead, @NonNull LinearLayout vPostInfo, @NonNull LinearLayout vUser) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivPostImg = ivPostImg;
    this.tvNick = tvNick;
    this.tvPostContent = tvPostContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vHead = vHead;
    this.vPostInfo = vPostInfo;
    this.vUser = vUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSysNewMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSysNewMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the result as the layout's own root, which bind needs. The
    // parent is still used to build layout params.
    View root = inflater.inflate(R.layout.layout_sys_new_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSysNewMsgItemBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in the order of the fields. id is set before each one, so a break
    // carries the ID of the first missing view. For example, if ivPostImg and vUser are both
    // absent, binding stops at ivPostImg and the message names only that one.
    missingId: {
      id = R.id.ivHead;
      // A view with ID ivHead that is not a CircleImageView throws ClassCastException on
      // assignment, before the null check is reached.
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivPostImg;
      ImageView ivPostImg = rootView.findViewById(id);
      if (ivPostImg == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvPostContent;
      TextView tvPostContent = rootView.findViewById(id);
      if (tvPostContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vHead;
      FrameLayout vHead = rootView.findViewById(id);
      if (vHead == null) {
        break missingId;
      }

      id = R.id.vPostInfo;
      LinearLayout vPostInfo = rootView.findViewById(id);
      if (vPostInfo == null) {
        break missingId;
      }

      id = R.id.vUser;
      LinearLayout vUser = rootView.findViewById(id);
      if (vUser == null) {
        break missingId;
      }

      // Every local is non-null at this point, so the new binding exposes nine usable views. The
      // unchecked cast requires the layout root to be a LinearLayout.
      return new LayoutSysNewMsgItemBinding((LinearLayout) rootView, ivHead, ivPostImg, tvNick,
          tvPostContent, tvTime, tvTitle, vHead, vPostInfo, vUser);
    }
    // The integer ID is converted to its resource name, for example vHead, so the failure shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
