/*
 * Binds the item_topic_middle_ads layout, a LinearLayout root holding one MyImageView, to typed
 * final fields. inflate builds the tree and calls bind, which resolves the child by id or throws,
 * so a returned binding always has a non-null img.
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
import com.garlevel.fs_plus.view.MyImageView;

public final class ItemTopicMiddleAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView img;

  private ItemTopicMiddleAdsBinding(@NonNull LinearLayout rootView, @NonNull MyImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicMiddleAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicMiddleAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate hand back the layout root itself. Optional attaching
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_topic_middle_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicMiddleAdsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img;
      // findViewById's result is cast to MyImageView on assignment, so a view with this id of
      // another class throws ClassCastException instead of reaching the null check.
      MyImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      return new ItemTopicMiddleAdsBinding((LinearLayout) rootView, img);
    }
    // Only one lookup exists, so the missing-view message always names R.id.img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
