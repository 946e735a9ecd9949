/*
 * Wraps the popup_sign layout so callers get typed references to its views instead of repeating
 * lookups. Either inflate overload builds the view tree and hands it to bind, which resolves eight
 * required children by ID and stores them, with the LinearLayout root, in final fields. getRoot
 * returns that root for placing in a window or container. The constructor is private and reached
 * only from bind after every lookup has succeeded, so a built instance holds non-null views.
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

public final class PopupSignBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; it is the same view passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBannerTask;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final LinearLayout llTaskCantainer;

  @NonNull
  public final LinearLayout llUpdateCantainer;

  @NonNull
  public final LinearLayout lvToMall;

  @NonNull
  public final TextView tvCheckInDays;

  @NonNull
  public final TextView tvMyprize;

  @NonNull
  public final ImageView vDel;

  private PopupSignBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBannerTask,
      @NonNull LinearLayout llIntegral, @NonNull LinearLayout llTaskCantainer,
      @NonNull LinearLayout llUpdateCantainer, @NonNull LinearLayout lvToMall,
      @NonNull TextView tvCheckInDays, @NonNull TextView tvMyprize, @NonNull ImageView vDel) {
    this.rootView = rootView;
    this.llBannerTask = llBannerTask;
    this.llIntegral = llIntegral;
    this.llTaskCantainer = llTaskCantainer;
    this.llUpdateCantainer = llUpdateCantainer;
    this.lvToMall = lvToMall;
    this.tvCheckInDays = tvCheckInDays;
    this.tvMyprize = tvMyprize;
    this.vDel = vDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no LayoutParams for the root, so the layout_ size
    // attributes of the root element take effect only once a container assigns its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than parent,
    // while a non-null parent still supplies LayoutParams for it; the manual addView below then
    // gives the attached case without changing what root refers to.
    View root = inflater.inflate(R.layout.popup_sign, parent, false);
    // A true flag with a null parent throws NullPointerException here, so callers that pass true
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSignBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed, which the exception then names.
    int id;
    // Each lookup breaks out on null, and falling out of the block means a required view is
    // absent. For example, if ll_integral is missing, id is R.id.ll_integral and the message ends
    // with a resource name of the form package:id/ll_integral.
    missingId: {
      id = R.id.ll_banner_task;
      LinearLayout llBannerTask = rootView.findViewById(id);
      if (llBannerTask == null) {
        break missingId;
      }

      id = R.id.ll_integral;
      LinearLayout llIntegral = rootView.findViewById(id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.ll_task_cantainer;
      LinearLayout llTaskCantainer = rootView.findViewById(id);
      if (llTaskCantainer == null) {
        break missingId;
      }

      id = R.id.ll_update_cantainer;
      LinearLayout llUpdateCantainer = rootView.findViewById(id);
      if (llUpdateCantainer == null) {
        break missingId;
      }

      id = R.id.lvToMall;
      LinearLayout lvToMall = rootView.findViewById(id);
      if (lvToMall == null) {
        break missingId;
      }

      id = R.id.tvCheckInDays;
      TextView tvCheckInDays = rootView.findViewById(id);
      if (tvCheckInDays == null) {
        break missingId;
      }

      id = R.id.tvMyprize;
      TextView tvMyprize = rootView.findViewById(id);
      if (tvMyprize == null) {
        break missingId;
      }

      id = R.id.vDel;
      ImageView vDel = rootView.findViewById(id);
      if (vDel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout, even when
      // every child was found.
      return new PopupSignBinding((LinearLayout) rootView, llBannerTask, llIntegral,
          llTaskCantainer, llUpdateCantainer, lvToMall, tvCheckInDays, tvMyprize, vDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
