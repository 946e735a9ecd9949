/*
 * Gives typed access to an intro image and three ranked icon and name pairs in the
 * item_info_hotrank layout, under a LinearLayout root. Callers inflate through either inflate
 * method or pass an existing view to bind. bind resolves seven children by ID and reuses the root
 * as llframe. The first child not found is reported in a NullPointerException.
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

public final class ItemInfoHotrankBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. It is the same object stored in llframe.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIntroTv;

  @NonNull
  public final ImageView ivTopIcon1;

  @NonNull
  public final ImageView ivTopIcon2;

  @NonNull
  public final ImageView ivTopIcon3;

  /**
   * Set to the root itself rather than found by ID, so it always matches getRoot and never
   * triggers the missing-view path.
   */
  @NonNull
  public final LinearLayout llframe;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  private ItemInfoHotrankBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIntroTv,
      @NonNull ImageView ivTopIcon1, @NonNull ImageView ivTopIcon2, @NonNull ImageView ivTopIcon3,
      @NonNull LinearLayout llframe, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvName3) {
    this.rootView = rootView;
    this.imgIntroTv = imgIntroTv;
    this.ivTopIcon1 = ivTopIcon1;
    this.ivTopIcon2 = ivTopIcon2;
    this.ivTopIcon3 = ivTopIcon3;
    this.llframe = llframe;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent supplying layout params.
   */
  @NonNull
  public static ItemInfoHotrankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoHotrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater, so a null parent with
    // the flag set fails at addView.
    View root = inflater.inflate(R.layout.item_info_hotrank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoHotrankBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup, so after a break it names the absent view.
    int id;
    missingId: {
      // Uses the resource ID img_intro_tv for the field imgIntroTv. The two names are independent,
      // so changing the layout ID means changing this line.
      id = R.id.img_intro_tv;
      ImageView imgIntroTv = rootView.findViewById(id);
      if (imgIntroTv == null) {
        break missingId;
      }

      id = R.id.ivTopIcon1;
      ImageView ivTopIcon1 = rootView.findViewById(id);
      if (ivTopIcon1 == null) {
        break missingId;
      }

      id = R.id.ivTopIcon2;
      ImageView ivTopIcon2 = rootView.findViewById(id);
      if (ivTopIcon2 == null) {
        break missingId;
      }

      id = R.id.ivTopIcon3;
      ImageView ivTopIcon3 = rootView.findViewById(id);
      if (ivTopIcon3 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout, before
      // any name lookup runs.
      LinearLayout llframe = (LinearLayout) rootView;

      // Names are checked after all three icons. If ivTopIcon3 and tvName2 are both missing, only
      // ivTopIcon3 is reported.
      id = R.id.tvName1;
      TextView tvName1 = rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvName3;
      TextView tvName3 = rootView.findViewById(id);
      if (tvName3 == null) {
        break missingId;
      }

      return new ItemInfoHotrankBinding((LinearLayout) rootView, imgIntroTv, ivTopIcon1, ivTopIcon2,
          ivTopIcon3, llframe, tvName1, tvName2, tvName3);
    }
    // Resolves the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
