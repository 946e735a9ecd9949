/*
 * Gives typed access to the two choice buttons, top image, content text and divider of the
 * item_index_waterfall_hot_talk layout, under a ConstraintLayout root. inflate creates the view
 * tree and hands it to bind. bind resolves the five children in a fixed order and returns a
 * binding only when all of them exist. Otherwise it throws a NullPointerException naming the first
 * ID it could not find.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemIndexWaterfallHotTalkBinding implements ViewBinding {
  /**
   * Root of the layout. getRoot returns it, and the constructor receives it already cast by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFirstChoose;

  @NonNull
  public final Button btnSecondChoose;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed only as View, so the lookup accepts any view class carrying this ID.
   */
  @NonNull
  public final View vLine;

  private ItemIndexWaterfallHotTalkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFirstChoose, @NonNull Button btnSecondChoose, @NonNull ImageView ivTopBg,
      @NonNull TextView tvContent, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnFirstChoose = btnFirstChoose;
    this.btnSecondChoose = btnSecondChoose;
    this.ivTopBg = ivTopBg;
    this.tvContent = tvContent;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any container, so the layout params of the root come from the inflater
   * defaults.
   */
  @NonNull
  public static ItemIndexWaterfallHotTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexWaterfallHotTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added manually afterwards,
    // which requires a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.item_index_waterfall_hot_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexWaterfallHotTalkBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the view that was missing.
    int id;
    missingId: {
      // Lookups run in the order btnFirstChoose, btnSecondChoose, ivTopBg, tvContent, vLine. If
      // tvContent is missing, the exception names tvContent even though the earlier three were
      // found, and vLine is never checked.
      id = R.id.btnFirstChoose;
      Button btnFirstChoose = rootView.findViewById(id);
      if (btnFirstChoose == null) {
        break missingId;
      }

      id = R.id.btnSecondChoose;
      Button btnSecondChoose = rootView.findViewById(id);
      if (btnSecondChoose == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemIndexWaterfallHotTalkBinding((ConstraintLayout) rootView, btnFirstChoose,
          btnSecondChoose, ivTopBg, tvContent, vLine);
    }
    // Converts the numeric ID into its resource name so the exception text says which layout entry
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
