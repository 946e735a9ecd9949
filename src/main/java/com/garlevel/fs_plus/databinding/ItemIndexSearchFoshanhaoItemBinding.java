/*
 * Gives typed, ready-made access to the avatar image, title, subscribe label and subscribe button
 * of the item_index_search_foshanhao_item layout. The inflate overloads build the view tree and
 * always finish in bind. bind can also be handed a view that was inflated elsewhere. bind finds
 * the five children by ID under the root and passes them, with the root, to the private
 * constructor. Every instance therefore holds five non-null child references that are set once and
 * never change.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;

public final class ItemIndexSearchFoshanhaoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSubscribeContainer;

  @NonNull
  public final ImageButton ibSubscribe;

  @NonNull
  public final CircleImageView ivImg;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTitle;

  private ItemIndexSearchFoshanhaoItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSubscribeContainer, @NonNull ImageButton ibSubscribe,
      @NonNull CircleImageView ivImg, @NonNull TextView tvSubscribe, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flSubscribeContainer = flSubscribeContainer;
    this.ibSubscribe = ibSubscribe;
    this.ivImg = ivImg;
    this.tvSubscribe = tvSubscribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexSearchFoshanhaoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexSearchFoshanhaoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while the
    // hard-coded false stops it from attaching; attaching happens only below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_index_search_foshanhao_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexSearchFoshanhaoItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Each ID is stored before its lookup so a break leaves id naming the view that failed; e.g.
    // if tvSubscribe is absent, the first three lookups pass, id ends as R.id.tvSubscribe and
    // tvTitle is never looked up.
    missingId: {
      id = R.id.flSubscribeContainer;
      FrameLayout flSubscribeContainer = rootView.findViewById(id);
      if (flSubscribeContainer == null) {
        break missingId;
      }

      id = R.id.ibSubscribe;
      ImageButton ibSubscribe = rootView.findViewById(id);
      if (ibSubscribe == null) {
        break missingId;
      }

      id = R.id.ivImg;
      CircleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = rootView.findViewById(id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all five lookups have passed.
      return new ItemIndexSearchFoshanhaoItemBinding((LinearLayout) rootView, flSubscribeContainer,
          ibSubscribe, ivImg, tvSubscribe, tvTitle);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so the
    // message shows a readable view name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
