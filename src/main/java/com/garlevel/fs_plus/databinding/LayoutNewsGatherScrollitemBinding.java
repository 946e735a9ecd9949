/*
 * Wraps the layout_news_gather_scrollitem layout, a LinearLayout root holding three images, a tab
 * image and a ViewPager2. bind looks up five children by ID and throws on the first missing one.
 * The sixth field, llframe, is the root itself and needs no lookup. Both inflate overloads inflate
 * the layout and pass the result to bind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.garlevel.fs_plus.R;

public final class LayoutNewsGatherScrollitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLeft1;

  @NonNull
  public final ImageView imgLeft2;

  @NonNull
  public final ImageView imgLeft3;

  /**
   * This field refers to the same LinearLayout as the private root and gives public access to it.
   */
  @NonNull
  public final LinearLayout llframe;

  @NonNull
  public final ImageView llleftTab;

  @NonNull
  public final ViewPager2 vp;

  private LayoutNewsGatherScrollitemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLeft1, @NonNull ImageView imgLeft2, @NonNull ImageView imgLeft3,
      @NonNull LinearLayout llframe, @NonNull ImageView llleftTab, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.imgLeft1 = imgLeft1;
    this.imgLeft2 = imgLeft2;
    this.imgLeft3 = imgLeft3;
    this.llframe = llframe;
    this.llleftTab = llleftTab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsGatherScrollitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsGatherScrollitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_news_gather_scrollitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsGatherScrollitemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so the error names the first missing view. For instance, a
      // layout lacking img_left2 reports that ID and never checks the rest.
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

      id = R.id.img_left3;
      ImageView imgLeft3 = rootView.findViewById(id);
      if (imgLeft3 == null) {
        break missingId;
      }

      // No lookup happens here. A root that is not a LinearLayout throws ClassCastException at
      // this cast, before llleft_tab and vp are checked.
      LinearLayout llframe = (LinearLayout) rootView;

      id = R.id.llleft_tab;
      ImageView llleftTab = rootView.findViewById(id);
      if (llleftTab == null) {
        break missingId;
      }

      id = R.id.vp;
      // findViewById is generic, so a view with this ID that is not a ViewPager2 throws
      // ClassCastException at this assignment.
      ViewPager2 vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new LayoutNewsGatherScrollitemBinding((LinearLayout) rootView, imgLeft1, imgLeft2,
          imgLeft3, llframe, llleftTab, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
