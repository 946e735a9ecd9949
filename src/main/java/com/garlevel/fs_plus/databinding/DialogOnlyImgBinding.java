/*
 * Binds the dialog_only_img layout, a LinearLayout root with one required child LinearLayout named
 * vCantainer, to typed fields. inflate builds the tree and bind looks up vCantainer by id. bind
 * either returns the binding or throws NullPointerException carrying that id's resource name.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class DialogOnlyImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vCantainer;

  private DialogOnlyImgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout vCantainer) {
    this.rootView = rootView;
    this.vCantainer = vCantainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnlyImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnlyImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_only_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnlyImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a missing view here always reports vCantainer. A view of another
      // class under that id throws ClassCastException at the assignment, and a root that is not a
      // LinearLayout fails at the cast below.
      id = R.id.vCantainer;
      LinearLayout vCantainer = rootView.findViewById(id);
      if (vCantainer == null) {
        break missingId;
      }

      return new DialogOnlyImgBinding((LinearLayout) rootView, vCantainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
