/*
 * Wraps the item_progressbar layout, whose LinearLayout root holds a ProgressBar. Only the
 * ProgressBar is searched for. The second LinearLayout field is the root itself, so rootView and
 * progressbarCantainer always refer to the same object, and changes made through either field
 * affect one view.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Same instance as rootView, assigned in bind without a lookup. It is public, while rootView is
   * reached through getRoot.
   */
  @NonNull
  public final LinearLayout progressbarCantainer;

  private ItemProgressbarBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressbar,
      @NonNull LinearLayout progressbarCantainer) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.progressbarCantainer = progressbarCantainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      // No findViewById here: the root is cast and reused as the container, so this step can never
      // trigger the missing-view exception.
      LinearLayout progressbarCantainer = (LinearLayout) rootView;

      return new ItemProgressbarBinding((LinearLayout) rootView, progressbar,
          progressbarCantainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of R.id.progressbar, the only id this binding can
    // report as missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
