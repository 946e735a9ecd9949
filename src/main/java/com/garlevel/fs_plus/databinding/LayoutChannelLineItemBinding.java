/*
 * Binds the layout_channel_line_item tree, a LinearLayout root holding lvCantainer and tvName.
 * bind fails with a NullPointerException naming the first ID it can't find, and both inflate
 * overloads end in bind.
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

public final class LayoutChannelLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lvCantainer;

  @NonNull
  public final TextView tvName;

  private LayoutChannelLineItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lvCantainer, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.lvCantainer = lvCantainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChannelLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChannelLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because the view is added afterwards
    // with addView.
    View root = inflater.inflate(R.layout.layout_channel_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChannelLineItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only views inside rootView are searched, so using tv_name in other layouts too does not
      // clash here. lv_cantainer is checked first.
      id = R.id.lv_cantainer;
      LinearLayout lvCantainer = rootView.findViewById(id);
      if (lvCantainer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new LayoutChannelLineItemBinding((LinearLayout) rootView, lvCantainer, tvName);
    }
    // Reached only on a break, and id then names the missing view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
