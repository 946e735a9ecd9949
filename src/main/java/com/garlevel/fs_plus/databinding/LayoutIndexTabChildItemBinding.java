/*
 * Gives typed access to the one TextView of the index tab child item layout. Whether it is created
 * by inflate or by bind, an instance only exists once tv_title_text has been found under the root.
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

public final class LayoutIndexTabChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleText;

  private LayoutIndexTabChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndexTabChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexTabChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_index_tab_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id check for both inflate paths, so its exception also surfaces from inflate.
    return bind(root);
  }

  @NonNull
  public static LayoutIndexTabChildItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_title_text;
      TextView tvTitleText = rootView.findViewById(id);
      if (tvTitleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutIndexTabChildItemBinding((LinearLayout) rootView, tvTitleText);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
