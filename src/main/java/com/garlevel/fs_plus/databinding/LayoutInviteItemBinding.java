/*
 * Inflates the invite item layout and exposes its two text views as fields, so callers use them
 * without repeated lookups. Either inflate overload passes the inflated root to bind. bind finds
 * each child by ID, checks that it exists, and returns an instance holding the root and the
 * children.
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

public final class LayoutInviteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivNewsTime;

  @NonNull
  public final TextView ivNewsTitle;

  private LayoutInviteItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ivNewsTime,
      @NonNull TextView ivNewsTitle) {
    this.rootView = rootView;
    this.ivNewsTime = ivNewsTime;
    this.ivNewsTitle = ivNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInviteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and the parent only supplies layout params. Attaching is
    // done below, so a false flag leaves the root detached. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_invite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInviteItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_newsTime;
      TextView ivNewsTime = rootView.findViewById(id);
      if (ivNewsTime == null) {
        break missingId;
      }

      id = R.id.iv_newsTitle;
      TextView ivNewsTitle = rootView.findViewById(id);
      if (ivNewsTitle == null) {
        break missingId;
      }

      return new LayoutInviteItemBinding((LinearLayout) rootView, ivNewsTime, ivNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
