/*
 * Holds references to the item_moment_broadcast_frequency layout's root ConstraintLayout, three
 * ImageViews and one TextView. Callers obtain an instance through inflate, which builds the tree,
 * or through bind on an existing tree. Either way, bind checks each required child in turn and
 * throws a NullPointerException naming the first absent ID. Once constructed, the field references
 * never change.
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

public final class ItemMomentBroadcastFrequencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first of three ImageViews; since the fields share a type, a mix-up of IDs in the layout
   * would not be detected by bind.
   */
  @NonNull
  public final ImageView ivLiveTip;

  @NonNull
  public final ImageView ivProgram;

  @NonNull
  public final ImageView ivRatioBg;

  @NonNull
  public final TextView tvProgram;

  private ItemMomentBroadcastFrequencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLiveTip, @NonNull ImageView ivProgram, @NonNull ImageView ivRatioBg,
      @NonNull TextView tvProgram) {
    this.rootView = rootView;
    this.ivLiveTip = ivLiveTip;
    this.ivProgram = ivProgram;
    this.ivRatioBg = ivRatioBg;
    this.tvProgram = tvProgram;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentBroadcastFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentBroadcastFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the root keep layout params suited to that
    // parent.
    View root = inflater.inflate(R.layout.item_moment_broadcast_frequency, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentBroadcastFrequencyBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order ivLiveTip, ivProgram, ivRatioBg, tvProgram; the first null lookup
    // decides the reported ID.
    missingId: {
      id = R.id.ivLiveTip;
      ImageView ivLiveTip = rootView.findViewById(id);
      if (ivLiveTip == null) {
        break missingId;
      }

      id = R.id.ivProgram;
      ImageView ivProgram = rootView.findViewById(id);
      if (ivProgram == null) {
        break missingId;
      }

      id = R.id.ivRatioBg;
      ImageView ivRatioBg = rootView.findViewById(id);
      if (ivRatioBg == null) {
        break missingId;
      }

      id = R.id.tvProgram;
      TextView tvProgram = rootView.findViewById(id);
      if (tvProgram == null) {
        break missingId;
      }

      // Reached only with all four views found; the root is cast to ConstraintLayout and throws if
      // it is another type.
      return new ItemMomentBroadcastFrequencyBinding((ConstraintLayout) rootView, ivLiveTip,
          ivProgram, ivRatioBg, tvProgram);
    }
    // Turns the failing numeric ID into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
