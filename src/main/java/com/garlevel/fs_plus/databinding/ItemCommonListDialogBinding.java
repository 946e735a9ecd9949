/*
 * Binds the item_common_list_dialog layout: a root LinearLayout holding an item layout, a main
 * text view, a sub text view and a plain View under vLine. Both inflate overloads pass the new
 * tree to bind. bind looks up all four children by id in a fixed order and stops at the first one
 * missing.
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

public final class ItemCommonListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvSubItem;

  @NonNull
  public final View vLine;

  private ItemCommonListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull TextView tvItem, @NonNull TextView tvSubItem,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvItem = tvItem;
    this.tvSubItem = tvSubItem;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, it must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.item_common_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonListDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout llItem = (LinearLayout) rootView.findViewById(R.id.llItem);
      if (llItem == null) {
        id = R.id.llItem;
        break missingId;
      }
      TextView tvItem = (TextView) rootView.findViewById(R.id.tvItem);
      if (tvItem == null) {
        id = R.id.tvItem;
        break missingId;
      }
      TextView tvSubItem = (TextView) rootView.findViewById(R.id.tvSubItem);
      if (tvSubItem == null) {
        id = R.id.tvSubItem;
        break missingId;
      }
      // vLine is kept as a plain View, so no cast is applied and any view type under that id is
      // accepted.
      View vLine = rootView.findViewById(R.id.vLine);
      if (vLine == null) {
        id = R.id.vLine;
        break missingId;
      }
      return new ItemCommonListDialogBinding((LinearLayout) rootView, llItem, tvItem, tvSubItem,
          vLine);
    }
    // This is reached only by a break, with id holding the first missing view's id. For example,
    // it holds R.id.tvItem when llItem exists but tvItem does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
