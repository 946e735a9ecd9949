/*
 * Binds the dialog_post_type layout: a LinearLayout root, also exposed as llShareCantainer, and
 * the TextViews tvCancel, tvImage and tvVideo. Both inflate overloads inflate the layout detached
 * and finish in bind. bind resolves the three IDs in that order and throws on the first missing
 * one.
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

public final class DialogPostTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always identical to the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llShareCantainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvVideo;

  private DialogPostTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShareCantainer, @NonNull TextView tvCancel,
      @NonNull TextView tvImage, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.llShareCantainer = llShareCantainer;
    this.tvCancel = tvCancel;
    this.tvImage = tvImage;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout_ attributes are dropped, and the caller positions
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_post_type, parent, false);
    // Requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostTypeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before tvCancel is
      // looked up.
      LinearLayout llShareCantainer = (LinearLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      // Reached only when all three TextViews were found.
      return new DialogPostTypeBinding((LinearLayout) rootView, llShareCantainer, tvCancel,
          tvImage, tvVideo);
    }
    // e.g. tvCancel found and tvImage missing leaves id at R.id.tvImage, so tvVideo is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
