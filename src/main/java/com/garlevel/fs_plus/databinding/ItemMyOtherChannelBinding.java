/*
 * Binds layout item_my_other_channel, a RelativeLayout root exposed both as the root and as
 * holdView, plus two required children. inflate creates the tree detached, adds it to parent when
 * attachToParent is true, and passes it to bind. bind casts the root, then looks up iv_delete and
 * text_view in that order, throwing with the name of the first one missing.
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

public final class ItemMyOtherChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here.
   */
  @NonNull
  public final RelativeLayout holdView;

  @NonNull
  public final MyImageView ivDelete;

  @NonNull
  public final TextView textView;

  private ItemMyOtherChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout holdView, @NonNull MyImageView ivDelete, @NonNull TextView textView) {
    this.rootView = rootView;
    this.holdView = holdView;
    this.ivDelete = ivDelete;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOtherChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOtherChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root rather than parent requires attachToRoot false. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_my_other_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOtherChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before the lookups, so a wrong root type throws ClassCastException
      // even if a child is also missing.
      RelativeLayout holdView = (RelativeLayout) rootView;

      id = R.id.iv_delete;
      // The generic findViewById casts to MyImageView, so a hit of another class throws
      // ClassCastException.
      MyImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ItemMyOtherChannelBinding((RelativeLayout) rootView, holdView, ivDelete, textView);
    }
    // For example, if iv_delete is found but text_view is not, id still holds text_view and the
    // message ends in id/text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
