/*
 * Holds the views of one hot video item layout under a FrameLayout root: an icon, a name, and two
 * rank-and-title text pairs. The inflate overloads create the view tree and pass it to bind. bind
 * finds all six children by id in a fixed order and either builds the holder or throws naming the
 * first id it could not find.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class LayoutVideoHotItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank0;

  @NonNull
  public final TextView tvRank1;

  @NonNull
  public final TextView tvTitle0;

  @NonNull
  public final TextView tvTitle1;

  private LayoutVideoHotItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvName, @NonNull TextView tvRank0, @NonNull TextView tvRank1,
      @NonNull TextView tvTitle0, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvRank0 = tvRank0;
    this.tvRank1 = tvRank1;
    this.tvTitle0 = tvTitle0;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attach, so the caller must add the root to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. attachToParent true is honoured by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_video_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoHotItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if only tvRank1 is missing, the break leaves id at R.id.tvRank1, and tvTitle0
    // and tvTitle1 are never looked up.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank0;
      TextView tvRank0 = rootView.findViewById(id);
      if (tvRank0 == null) {
        break missingId;
      }

      id = R.id.tvRank1;
      TextView tvRank1 = rootView.findViewById(id);
      if (tvRank1 == null) {
        break missingId;
      }

      id = R.id.tvTitle0;
      TextView tvTitle0 = rootView.findViewById(id);
      if (tvTitle0 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a FrameLayout.
      return new LayoutVideoHotItemBinding((FrameLayout) rootView, ivIcon, tvName, tvRank0,
          tvRank1, tvTitle0, tvTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
