/*
 * Binds the activity_push_top_card layout: a NestLinearLayout frame, a NestRelativeLayout, a text
 * container with title and content text, and a vOutside view, all under a LinearLayout root. Both
 * inflate methods end in bind. bind checks the six ids in order and builds the instance only when
 * all are present. Otherwise it throws, naming the first id that is missing.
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

import com.garlevel.baselib.view.NestLinearLayout;
import com.garlevel.baselib.view.NestRelativeLayout;
import com.garlevel.fs_plus.R;

public final class ActivityPushTopCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestLinearLayout llFrame;

  /**
   * Declared as NestRelativeLayout, so the layout must use that class for this id, or the cast in
   * bind fails.
   */
  @NonNull
  public final NestRelativeLayout llIconOutside;

  @NonNull
  public final LinearLayout llTextContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * A child found by its own id and separate from the root; as a plain View it accepts any view
   * class.
   */
  @NonNull
  public final View vOutside;

  /**
   * Private, so instances come only from bind with every view already found.
   */
  private ActivityPushTopCardBinding(@NonNull LinearLayout rootView,
      @NonNull NestLinearLayout llFrame, @NonNull NestRelativeLayout llIconOutside,
      @NonNull LinearLayout llTextContainer, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View vOutside) {
    this.rootView = rootView;
    this.llFrame = llFrame;
    this.llIconOutside = llIconOutside;
    this.llTextContainer = llTextContainer;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vOutside = vOutside;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushTopCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushTopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned; with attachToParent true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_push_top_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushTopCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if ll_frame and ll_icon_outside resolve but ll_text_container does not, id holds
    // R.id.ll_text_container at the break and the message names it.
    missingId: {
      id = R.id.ll_frame;
      NestLinearLayout llFrame = (NestLinearLayout) rootView.findViewById(id);
      if (llFrame == null) {
        break missingId;
      }

      id = R.id.ll_icon_outside;
      NestRelativeLayout llIconOutside = (NestRelativeLayout) rootView.findViewById(id);
      if (llIconOutside == null) {
        break missingId;
      }

      id = R.id.ll_text_container;
      LinearLayout llTextContainer = (LinearLayout) rootView.findViewById(id);
      if (llTextContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_outside;
      View vOutside = rootView.findViewById(id);
      if (vOutside == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children are found.
      return new ActivityPushTopCardBinding((LinearLayout) rootView, llFrame, llIconOutside,
          llTextContainer, tvContent, tvTitle, vOutside);
    }
    // Reached only after a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
