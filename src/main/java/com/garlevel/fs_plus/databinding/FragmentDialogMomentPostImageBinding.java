/*
 * Binds a small dialog whose LinearLayout root holds three buttons. inflate builds the tree, and
 * bind resolves the three ids. bind either returns a binding whose fields are all non-null or
 * throws with the first missing id.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class FragmentDialogMomentPostImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed Button, and bind casts to Button, so the layout element with this id must be a Button or
   * a subclass.
   */
  @NonNull
  public final Button tvCancel;

  @NonNull
  public final Button tvChangeCover;

  @NonNull
  public final Button tvDelete;

  private FragmentDialogMomentPostImageBinding(@NonNull LinearLayout rootView,
      @NonNull Button tvCancel, @NonNull Button tvChangeCover, @NonNull Button tvDelete) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvChangeCover = tvChangeCover;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogMomentPostImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMomentPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent. Attaching happens only through the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_moment_post_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMomentPostImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups go tvCancel, tvChangeCover, tvDelete. A missing tvCancel ends the search before
    // the other two are tried.
    missingId: {
      id = R.id.tvCancel;
      Button tvCancel = (Button) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChangeCover;
      Button tvChangeCover = (Button) rootView.findViewById(id);
      if (tvChangeCover == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      Button tvDelete = (Button) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after all three buttons are found.
      return new FragmentDialogMomentPostImageBinding((LinearLayout) rootView, tvCancel,
          tvChangeCover, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
