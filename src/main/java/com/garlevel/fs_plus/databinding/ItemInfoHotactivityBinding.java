/*
 * Gives typed access to an intro image and three icon and name pairs in the item_info_hotactivity
 * layout, whose root is a LinearLayout. inflate builds the tree and calls bind. bind looks up
 * seven children by ID and uses the root itself as llframe. Any missing child ends in a
 * NullPointerException naming its ID.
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

public final class ItemInfoHotactivityBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot. bind passes the same object as llframe, so both fields
   * refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIntroTv;

  @NonNull
  public final ImageView ivactIcon1;

  @NonNull
  public final ImageView ivactIcon2;

  @NonNull
  public final ImageView ivactIcon3;

  /**
   * Not looked up by ID. bind fills it with the root view itself, so it equals getRoot and can
   * never cause a missing-view failure.
   */
  @NonNull
  public final LinearLayout llframe;

  @NonNull
  public final TextView tvactName1;

  @NonNull
  public final TextView tvactName2;

  @NonNull
  public final TextView tvactName3;

  private ItemInfoHotactivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIntroTv,
      @NonNull ImageView ivactIcon1, @NonNull ImageView ivactIcon2, @NonNull ImageView ivactIcon3,
      @NonNull LinearLayout llframe, @NonNull TextView tvactName1, @NonNull TextView tvactName2,
      @NonNull TextView tvactName3) {
    this.rootView = rootView;
    this.imgIntroTv = imgIntroTv;
    this.ivactIcon1 = ivactIcon1;
    this.ivactIcon2 = ivactIcon2;
    this.ivactIcon3 = ivactIcon3;
    this.llframe = llframe;
    this.tvactName1 = tvactName1;
    this.tvactName2 = tvactName2;
    this.tvactName3 = tvactName3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching the result.
   */
  @NonNull
  public static ItemInfoHotactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoHotactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_info_hotactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoHotactivityBinding bind(@NonNull View rootView) {
    // Always set to the ID being searched, so the break leaves the missing view's ID for the
    // message.
    int id;
    missingId: {
      // The resource ID is img_intro_tv while the field is imgIntroTv. Renaming one of them does
      // not rename the other.
      id = R.id.img_intro_tv;
      ImageView imgIntroTv = rootView.findViewById(id);
      if (imgIntroTv == null) {
        break missingId;
      }

      id = R.id.ivactIcon1;
      ImageView ivactIcon1 = rootView.findViewById(id);
      if (ivactIcon1 == null) {
        break missingId;
      }

      id = R.id.ivactIcon2;
      ImageView ivactIcon2 = rootView.findViewById(id);
      if (ivactIcon2 == null) {
        break missingId;
      }

      id = R.id.ivactIcon3;
      ImageView ivactIcon3 = rootView.findViewById(id);
      if (ivactIcon3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout for llframe. This cast fails with ClassCastException, not
      // the missing-view error, if the root is another type.
      LinearLayout llframe = (LinearLayout) rootView;

      // The three name lookups run after the three icon lookups. If ivactIcon2 and tvactName1 are
      // both absent, only ivactIcon2 is reported.
      id = R.id.tvactName1;
      TextView tvactName1 = rootView.findViewById(id);
      if (tvactName1 == null) {
        break missingId;
      }

      id = R.id.tvactName2;
      TextView tvactName2 = rootView.findViewById(id);
      if (tvactName2 == null) {
        break missingId;
      }

      id = R.id.tvactName3;
      TextView tvactName3 = rootView.findViewById(id);
      if (tvactName3 == null) {
        break missingId;
      }

      return new ItemInfoHotactivityBinding((LinearLayout) rootView, imgIntroTv, ivactIcon1,
          ivactIcon2, ivactIcon3, llframe, tvactName1, tvactName2, tvactName3);
    }
    // Turns the numeric ID into a readable resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
