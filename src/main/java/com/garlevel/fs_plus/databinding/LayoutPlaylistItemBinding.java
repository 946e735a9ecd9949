/*
 * Gives typed access to the layout_playlist_item view tree: a LinearLayout root holding two
 * MyImageView children and two TextView children. The inflate overloads create the tree and hand
 * it to bind, which looks up all four children, throws a NullPointerException naming the first one
 * not found, and only then builds the binding.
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

public final class LayoutPlaylistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivNewsHead;

  @NonNull
  public final MyImageView ivNewsPlaying;

  @NonNull
  public final TextView ivNewsTime;

  @NonNull
  public final TextView ivNewsTitle;

  private LayoutPlaylistItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivNewsHead, @NonNull MyImageView ivNewsPlaying,
      @NonNull TextView ivNewsTime, @NonNull TextView ivNewsTitle) {
    this.rootView = rootView;
    this.ivNewsHead = ivNewsHead;
    this.ivNewsPlaying = ivNewsPlaying;
    this.ivNewsTime = ivNewsTime;
    this.ivNewsTitle = ivNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false keeps inflate from attaching the root; when attachToParent is true,
    // addView attaches it afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaylistItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, and that value is what the error path
    // reports after a break.
    missingId: {
      id = R.id.iv_newsHead;
      MyImageView ivNewsHead = rootView.findViewById(id);
      if (ivNewsHead == null) {
        break missingId;
      }

      id = R.id.iv_newsPlaying;
      MyImageView ivNewsPlaying = rootView.findViewById(id);
      if (ivNewsPlaying == null) {
        break missingId;
      }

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

      // All four children were found; casting the root throws ClassCastException when it is not a
      // LinearLayout.
      return new LayoutPlaylistItemBinding((LinearLayout) rootView, ivNewsHead, ivNewsPlaying,
          ivNewsTime, ivNewsTitle);
    }
    // Only reachable through a break, so id names exactly the first child whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
