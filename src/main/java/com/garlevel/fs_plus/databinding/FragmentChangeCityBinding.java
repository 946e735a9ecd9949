/*
 * Provides typed fields for the views of the fragment_change_city layout: two MyImageView icons, a
 * nested LinearLayout, a RecyclerView and four TextViews under a LinearLayout root. Inflation
 * through either overload ends in bind, which checks each child by id in sequence and throws
 * naming the first one it cannot find. The rlCityContent field holds the root itself, not a
 * separate child, so it and getRoot() return the same object.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class FragmentChangeCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivHideCity;

  @NonNull
  public final MyImageView ivShare;

  @NonNull
  public final LinearLayout lvChange;

  @NonNull
  public final RecyclerView rcvCity;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the same
   * view.
   */
  @NonNull
  public final LinearLayout rlCityContent;

  @NonNull
  public final TextView tvAddToDesktop;

  @NonNull
  public final TextView tvChangeMainpage;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvRelocation;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentChangeCityBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivHideCity, @NonNull MyImageView ivShare,
      @NonNull LinearLayout lvChange, @NonNull RecyclerView rcvCity,
      @NonNull LinearLayout rlCityContent, @NonNull TextView tvAddToDesktop,
      @NonNull TextView tvChangeMainpage, @NonNull TextView tvRegion,
      @NonNull TextView tvRelocation) {
    this.rootView = rootView;
    this.ivHideCity = ivHideCity;
    this.ivShare = ivShare;
    this.lvChange = lvChange;
    this.rcvCity = rcvCity;
    this.rlCityContent = rlCityContent;
    this.tvAddToDesktop = tvAddToDesktop;
    this.tvChangeMainpage = tvChangeMainpage;
    this.tvRegion = tvRegion;
    this.tvRelocation = tvRelocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach: the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching happens
    // through addView afterwards, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_change_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeCityBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Leaving this block by break skips the constructor call, and the last value stored in id
    // names the view that was not found.
    missingId: {
      id = R.id.iv_hide_city;
      MyImageView ivHideCity = rootView.findViewById(id);
      if (ivHideCity == null) {
        break missingId;
      }

      id = R.id.iv_share;
      MyImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.lv_change;
      LinearLayout lvChange = rootView.findViewById(id);
      if (lvChange == null) {
        break missingId;
      }

      id = R.id.rcv_city;
      RecyclerView rcvCity = rootView.findViewById(id);
      if (rcvCity == null) {
        break missingId;
      }

      // The root itself plays this role, so there is no lookup, no null check and no update to id.
      // A break after this point still reports the last id that was looked up.
      LinearLayout rlCityContent = (LinearLayout) rootView;

      id = R.id.tv_add_to_desktop;
      TextView tvAddToDesktop = rootView.findViewById(id);
      if (tvAddToDesktop == null) {
        break missingId;
      }

      id = R.id.tv_change_mainpage;
      TextView tvChangeMainpage = rootView.findViewById(id);
      if (tvChangeMainpage == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = rootView.findViewById(id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_relocation;
      TextView tvRelocation = rootView.findViewById(id);
      if (tvRelocation == null) {
        break missingId;
      }

      // Both the root and rlCityContent are cast to LinearLayout; a root of another type throws
      // ClassCastException here or earlier at the rlCityContent cast.
      return new FragmentChangeCityBinding((LinearLayout) rootView, ivHideCity, ivShare, lvChange,
          rcvCity, rlCityContent, tvAddToDesktop, tvChangeMainpage, tvRegion, tvRelocation);
    }
    // Converts the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
