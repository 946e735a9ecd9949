/*
 * Binds the item_moment_sys_common_message layout: a ConstraintLayout root holding two ImageViews,
 * four TextViews and one plain View. The inflate overloads inflate the layout detached, optionally
 * add it to a parent, and pass the root to bind. bind resolves the seven views by id in a fixed
 * order and builds the holder only when all are found; otherwise it throws with the resource name
 * of the first missing id. All fields are final, so a holder keeps the views it was built with.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemMomentSysCommonMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserDecoration;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast. Any class of
   * view under this id passes the lookup.
   */
  @NonNull
  public final View vUser;

  private ItemMomentSysCommonMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserDecoration, @NonNull ImageView ivUserHead,
      @NonNull TextView tvContent, @NonNull TextView tvMsg, @NonNull TextView tvMsgTime,
      @NonNull TextView tvUserName, @NonNull View vUser) {
    this.rootView = rootView;
    this.ivUserDecoration = ivUserDecoration;
    this.ivUserHead = ivUserHead;
    this.tvContent = tvContent;
    this.tvMsg = tvMsg;
    this.tvMsgTime = tvMsgTime;
    this.tvUserName = tvUserName;
    this.vUser = vUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentSysCommonMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentSysCommonMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the layout's root; the parent only
    // supplies LayoutParams here.
    View root = inflater.inflate(R.layout.item_moment_sys_common_message, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentSysCommonMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order is ivUserDecoration, ivUserHead, tvContent, tvMsg, tvMsgTime, tvUserName, vUser. For
    // example, with both tvMsg and vUser absent, the first four lookups pass, id stops at
    // R.id.tvMsg, and only tvMsg is reported.
    missingId: {
      id = R.id.ivUserDecoration;
      ImageView ivUserDecoration = rootView.findViewById(id);
      if (ivUserDecoration == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // The result is cast to TextView on assignment, so a view of another class under this id
      // throws ClassCastException instead of reaching the missing-view path.
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvMsgTime;
      TextView tvMsgTime = rootView.findViewById(id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vUser;
      // Accepts any View subclass, so for this id only absence can fail.
      View vUser = rootView.findViewById(id);
      if (vUser == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException after
      // all lookups have passed.
      return new ItemMomentSysCommonMessageBinding((ConstraintLayout) rootView, ivUserDecoration,
          ivUserHead, tvContent, tvMsg, tvMsgTime, tvUserName, vUser);
    }
    // Reached only by a break. The numeric id becomes its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
