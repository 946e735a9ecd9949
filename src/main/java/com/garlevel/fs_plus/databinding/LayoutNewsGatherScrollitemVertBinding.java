/*
 * Binds an item layout whose LinearLayout root contains a Banner from the com.youth.banner library
 * and three ImageViews, one of them under llleft_tab. Either inflate path ends in bind. bind finds
 * these children in order, treats the root itself as llframe, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.youth.banner.Banner;

public final class LayoutNewsGatherScrollitemVertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView imgLeft1;

  @NonNull
  public final ImageView imgLeft2;

  /**
   * The same object as the root returned by getRoot(), assigned in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout llframe;

  @NonNull
  public final ImageView llleftTab;

  private LayoutNewsGatherScrollitemVertBinding(@NonNull LinearLayout rootView,
      @NonNull Banner banner, @NonNull ImageView imgLeft1, @NonNull ImageView imgLeft2,
      @NonNull LinearLayout llframe, @NonNull ImageView llleftTab) {
    this.rootView = rootView;
    this.banner = banner;
    this.imgLeft1 = imgLeft1;
    this.imgLeft2 = imgLeft2;
    this.llframe = llframe;
    this.llleftTab = llleftTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsGatherScrollitemVertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsGatherScrollitemVertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching happens below and then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_news_gather_scrollitem_vert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsGatherScrollitemVertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.img_left1;
      ImageView imgLeft1 = rootView.findViewById(id);
      if (imgLeft1 == null) {
        break missingId;
      }

      id = R.id.img_left2;
      ImageView imgLeft2 = rootView.findViewById(id);
      if (imgLeft2 == null) {
        break missingId;
      }

      // The root is cast, not searched, so this step leaves id at img_left2 and can only fail with
      // ClassCastException.
      LinearLayout llframe = (LinearLayout) rootView;

      id = R.id.llleft_tab;
      ImageView llleftTab = rootView.findViewById(id);
      if (llleftTab == null) {
        break missingId;
      }

      return new LayoutNewsGatherScrollitemVertBinding((LinearLayout) rootView, banner, imgLeft1,
          imgLeft2, llframe, llleftTab);
    }
    // id holds the id of the first failed lookup. With llleft_tab missing, banner and both left
    // images were found and the message names llleft_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
