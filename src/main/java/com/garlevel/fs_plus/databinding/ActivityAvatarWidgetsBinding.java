/*
 * Gives typed access to the views of the activity_avatar_widgets layout: a LinearLayout root with
 * three image views and three option text views. inflate builds the layout and calls bind. bind
 * resolves the six children by ID in a fixed order and constructs the binding only when all are
 * found; otherwise it throws, naming the first absent view.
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

public final class ActivityAvatarWidgetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgBigPic;

  @NonNull
  public final MyImageView imgDecoration;

  @NonNull
  public final MyImageView imgDelete;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvOption3;

  private ActivityAvatarWidgetsBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView imgBigPic, @NonNull MyImageView imgDecoration,
      @NonNull MyImageView imgDelete, @NonNull TextView tvOption1, @NonNull TextView tvOption2,
      @NonNull TextView tvOption3) {
    this.rootView = rootView;
    this.imgBigPic = imgBigPic;
    this.imgDecoration = imgDecoration;
    this.imgDelete = imgDelete;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below so the inflater returns the layout root, not the
    // parent; a non-null parent still supplies layout params, and attachToParent true needs one.
    View root = inflater.inflate(R.layout.activity_avatar_widgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarWidgetsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, imgBigPic through tvOption3, and each one sets id before
    // searching, so a break leaves id on the failed view; e.g. with only tvOption2 missing, the
    // first four succeed and tvOption2 is reported.
    missingId: {
      id = R.id.imgBigPic;
      MyImageView imgBigPic = rootView.findViewById(id);
      if (imgBigPic == null) {
        break missingId;
      }

      id = R.id.imgDecoration;
      MyImageView imgDecoration = rootView.findViewById(id);
      if (imgDecoration == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      MyImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.tvOption1;
      TextView tvOption1 = rootView.findViewById(id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tvOption2;
      TextView tvOption2 = rootView.findViewById(id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = R.id.tvOption3;
      TextView tvOption3 = rootView.findViewById(id);
      if (tvOption3 == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the view handed to bind is not a LinearLayout.
      return new ActivityAvatarWidgetsBinding((LinearLayout) rootView, imgBigPic, imgDecoration,
          imgDelete, tvOption1, tvOption2, tvOption3);
    }
    // Turns the ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
