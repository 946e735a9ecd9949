/*
 * Gives typed, final references to the nine views of the item_interact_ask_replied layout, so
 * adapter or screen code can read them without doing its own lookups. An inflate overload builds
 * the layout and passes the new root to bind. bind finds each view by id in a fixed order, throws
 * on the first one that is absent, and otherwise hands the root and all nine views to the private
 * constructor. A binding stays tied to the one view tree it was built from.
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

public final class ItemInteractAskRepliedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAuthentication;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAsk;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoAnswerHint;

  @NonNull
  public final View vUser;

  /**
   * Private so that instances come only through bind, after every view has been found.
   */
  private ItemInteractAskRepliedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAuthentication, @NonNull ImageView ivDecoration,
      @NonNull ImageView ivHead, @NonNull TextView tvAnswer, @NonNull TextView tvAsk,
      @NonNull TextView tvIntroduction, @NonNull TextView tvName,
      @NonNull TextView tvNoAnswerHint, @NonNull View vUser) {
    this.rootView = rootView;
    this.ivAuthentication = ivAuthentication;
    this.ivDecoration = ivDecoration;
    this.ivHead = ivHead;
    this.tvAnswer = tvAnswer;
    this.tvAsk = tvAsk;
    this.tvIntroduction = tvIntroduction;
    this.tvName = tvName;
    this.tvNoAnswerHint = tvNoAnswerHint;
    this.vUser = vUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractAskRepliedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractAskRepliedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent only supplies layout parameters
    // here, and attaching happens below, so bind always receives the new root. When attachToParent
    // is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_interact_ask_replied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractAskRepliedBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was not found. When
    // several views are absent, the first in this order is reported, with ivAuthentication checked
    // before vUser.
    int id;
    missingId: {
      id = R.id.ivAuthentication;
      ImageView ivAuthentication = (ImageView) rootView.findViewById(id);
      if (ivAuthentication == null) {
        break missingId;
      }

      id = R.id.ivDecoration;
      ImageView ivDecoration = (ImageView) rootView.findViewById(id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = (TextView) rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvAsk;
      TextView tvAsk = (TextView) rootView.findViewById(id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      TextView tvIntroduction = (TextView) rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoAnswerHint;
      TextView tvNoAnswerHint = (TextView) rootView.findViewById(id);
      if (tvNoAnswerHint == null) {
        break missingId;
      }

      id = R.id.vUser;
      View vUser = rootView.findViewById(id);
      if (vUser == null) {
        break missingId;
      }

      return new ItemInteractAskRepliedBinding((ConstraintLayout) rootView, ivAuthentication,
          ivDecoration, ivHead, tvAnswer, tvAsk, tvIntroduction, tvName, tvNoAnswerHint, vUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
