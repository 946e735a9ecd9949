/*
 * Holds typed references to the views of the main_fragment layout so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * overloads or passes an already inflated tree to bind. Both paths end in bind, which locates
 * eight child views by id and builds the holder only if every one is found. getRoot returns the
 * RelativeLayout at the top of the tree, and the public final fields keep the child references for
 * the life of the instance.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.widget.BottomTabBar;
import com.stx.xhb.androidx.XBanner;

public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XBanner bannerAds;

  @NonNull
  public final BottomTabBar bottomTabBar;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView ivFloatAdDelete;

  @NonNull
  public final LinearLayout llFloatAd;

  @NonNull
  public final LinearLayout mainAdContainer;

  @NonNull
  public final ImageView mainImgDelstartad;

  @NonNull
  public final ImageView mainImgStartad;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private MainFragmentBinding(@NonNull RelativeLayout rootView, @NonNull XBanner bannerAds,
      @NonNull BottomTabBar bottomTabBar, @NonNull FrameLayout flMain,
      @NonNull ImageView ivFloatAdDelete, @NonNull LinearLayout llFloatAd,
      @NonNull LinearLayout mainAdContainer, @NonNull ImageView mainImgDelstartad,
      @NonNull ImageView mainImgStartad) {
    this.rootView = rootView;
    this.bannerAds = bannerAds;
    this.bottomTabBar = bottomTabBar;
    this.flMain = flMain;
    this.ivFloatAdDelete = ivFloatAdDelete;
    this.llFloatAd = llFloatAd;
    this.mainAdContainer = mainAdContainer;
    this.mainImgDelstartad = mainImgDelstartad;
    this.mainImgStartad = mainImgStartad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied until the caller adds the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. Passing the parent still lets
    // the inflater build matching LayoutParams, and attaching by hand below keeps the returned
    // View the layout root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, so that
    // combination requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the error path below with id still holding that view's id;
    // the return is reached only when all eight views exist. Lookups run in a fixed order, so if
    // bannerAds and fl_main were both absent, the message would name bannerAds.
    missingId: {
      id = R.id.bannerAds;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type, so a view with this id but of another class raises ClassCastException rather than
      // yielding null.
      XBanner bannerAds = rootView.findViewById(id);
      if (bannerAds == null) {
        break missingId;
      }

      id = R.id.bottom_tab_bar;
      BottomTabBar bottomTabBar = rootView.findViewById(id);
      if (bottomTabBar == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = rootView.findViewById(id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.iv_float_ad_delete;
      ImageView ivFloatAdDelete = rootView.findViewById(id);
      if (ivFloatAdDelete == null) {
        break missingId;
      }

      id = R.id.ll_float_ad;
      LinearLayout llFloatAd = rootView.findViewById(id);
      if (llFloatAd == null) {
        break missingId;
      }

      id = R.id.main_ad_container;
      LinearLayout mainAdContainer = rootView.findViewById(id);
      if (mainAdContainer == null) {
        break missingId;
      }

      id = R.id.main_img_delstartad;
      ImageView mainImgDelstartad = rootView.findViewById(id);
      if (mainImgDelstartad == null) {
        break missingId;
      }

      id = R.id.main_img_startad;
      ImageView mainImgStartad = rootView.findViewById(id);
      if (mainImgStartad == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; otherwise bind fails
      // with ClassCastException after all lookups succeed.
      return new MainFragmentBinding((RelativeLayout) rootView, bannerAds, bottomTabBar, flMain,
          ivFloatAdDelete, llFloatAd, mainAdContainer, mainImgDelstartad, mainImgStartad);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // ending in id/bottom_tab_bar if that was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
