/*
 * Binds layout item_my_channel, whose root is a RelativeLayout exposed both as the root and as
 * holdView, plus four required children. inflate builds the tree detached, optionally adds it to
 * parent, then calls bind. bind takes the root first and then looks up the children in order,
 * throwing with the first missing ID's name.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class ItemMyChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind assigns the root itself to this field.
   */
  @NonNull
  public final RelativeLayout holdView;

  @NonNull
  public final MyImageView ivDelete;

  @NonNull
  public final MyImageView ivRemove;

  @NonNull
  public final MyImageView ivSort;

  @NonNull
  public final TextView textView;

  private ItemMyChannelBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout holdView,
      @NonNull MyImageView ivDelete, @NonNull MyImageView ivRemove, @NonNull MyImageView ivSort,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.holdView = holdView;
    this.ivDelete = ivDelete;
    this.ivRemove = ivRemove;
    this.ivSort = ivSort;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root rather than parent. A true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_my_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root needs no lookup, so it happens before the ID checks. A non-RelativeLayout
      // root throws ClassCastException here, before any missing child is reported.
      RelativeLayout holdView = (RelativeLayout) rootView;

      id = R.id.iv_delete;
      // Looks in rootView and its descendants. The found view must be a MyImageView, or the
      // generic cast throws ClassCastException.
      MyImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      MyImageView ivRemove = rootView.findViewById(id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      MyImageView ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ItemMyChannelBinding((RelativeLayout) rootView, holdView, ivDelete, ivRemove,
          ivSort, textView);
    }
    // The id left over from the failed step names the missing view. For example, with iv_delete
    // and iv_remove present but iv_sort absent, the message ends in id/iv_sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
