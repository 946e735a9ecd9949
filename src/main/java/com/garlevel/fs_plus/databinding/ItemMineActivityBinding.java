/*
 * Holds typed references to the icon and title of the item_mine_activity layout under a
 * LinearLayout root. inflate inflates the layout, optionally attaches it, then calls bind, which
 * finds both children by ID or throws naming the first one absent.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemMineActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvIcon;

  @NonNull
  public final TextView mTvTitle;

  private ItemMineActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvIcon,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mIvIcon = mIvIcon;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent only shapes layout params, and the
    // addView below does the attaching, so bind gets the layout root.
    View root = inflater.inflate(R.layout.item_mine_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The icon is looked up before the title, so when both are absent the message names mIvIcon.
    missingId: {
      id = R.id.mIvIcon;
      ImageView mIvIcon = rootView.findViewById(id);
      if (mIvIcon == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new ItemMineActivityBinding((LinearLayout) rootView, mIvIcon, mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
