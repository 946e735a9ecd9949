/*
 * Inflates the live announcements list item and binds its image view and four text views to final
 * fields. Both inflate overloads build the tree and pass its root to bind, which resolves each
 * child by ID under that root. Any child not found makes bind throw a NullPointerException naming
 * that ID, so a returned binding always has every field set.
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

public final class LayoutLiveAnnouncesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final TextView tvLiveStates;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private LayoutLiveAnnouncesItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivImg, @NonNull TextView tvLiveStates, @NonNull TextView tvLiveTime,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvLiveStates = tvLiveStates;
    this.tvLiveTime = tvLiveTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveAnnouncesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching, so the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveAnnouncesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_announces_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveAnnouncesItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. The first null breaks out of the labeled block, skipping
    // later lookups and the constructor.
    missingId: {
      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_live_states;
      TextView tvLiveStates = rootView.findViewById(id);
      if (tvLiveStates == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = rootView.findViewById(id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise the cast throws ClassCastException even
      // when every child exists.
      return new LayoutLiveAnnouncesItemBinding((LinearLayout) rootView, ivImg, tvLiveStates,
          tvLiveTime, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Uses concat on the resolved name. For instance, a missing live time view produces a message
    // ending in tv_live_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
