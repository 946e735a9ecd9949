/*
 * Holds typed references to the views of the item_foshanhao_category_cantainer layout: its
 * LinearLayout root and the FlowLayout inside it. Both inflate overloads end in bind, and bind can
 * also be handed a root that was inflated elsewhere.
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
import com.garlevel.fs_plus.view.FlowLayout;

public final class ItemFoshanhaoCategoryCantainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  private ItemFoshanhaoCategoryCantainerBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flowLayout) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoshanhaoCategoryCantainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoshanhaoCategoryCantainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach false so it can supply layout params; attaching
    // is left to the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_foshanhao_category_cantainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoshanhaoCategoryCantainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id, so the code
    // after the block can name the view in the exception; reaching the return means the view was
    // found.
    missingId: {
      id = R.id.flow_layout;
      FlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      return new ItemFoshanhaoCategoryCantainerBinding((LinearLayout) rootView, flowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
