/*
 * Holds typed references to the views of the fragment_wallet_check_pay_limit layout, whose root
 * must be a RelativeLayout. Both inflate overloads build the layout and hand its root to bind.
 * bind finds the children one by one and calls the private constructor only when all eight are
 * found; otherwise it throws with the name of the first id it could not find. Several fields are
 * typed only as View, so callers get no widget-specific methods on them.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class FragmentWalletCheckPayLimitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted; the same holds for vLine0
   * and vLine1.
   */
  @NonNull
  public final View fakeBar;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvLimitPerDay;

  @NonNull
  public final TextView tvLimitPerDayTitle;

  @NonNull
  public final TextView tvLimitPerPay;

  @NonNull
  public final TextView tvLimitPerPayTitle;

  @NonNull
  public final View vLine0;

  @NonNull
  public final View vLine1;

  private FragmentWalletCheckPayLimitBinding(@NonNull RelativeLayout rootView,
      @NonNull View fakeBar, @NonNull ImageButton ibBack, @NonNull TextView tvLimitPerDay,
      @NonNull TextView tvLimitPerDayTitle, @NonNull TextView tvLimitPerPay,
      @NonNull TextView tvLimitPerPayTitle, @NonNull View vLine0, @NonNull View vLine1) {
    this.rootView = rootView;
    this.fakeBar = fakeBar;
    this.ibBack = ibBack;
    this.tvLimitPerDay = tvLimitPerDay;
    this.tvLimitPerDayTitle = tvLimitPerDayTitle;
    this.tvLimitPerPay = tvLimitPerPay;
    this.tvLimitPerPayTitle = tvLimitPerPayTitle;
    this.vLine0 = vLine0;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletCheckPayLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletCheckPayLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root and not parent, which
    // bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_wallet_check_pay_limit, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletCheckPayLimitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null ends the block, so later ids are never checked; with
    // fakeBar and vLine1 both absent, only fakeBar is named.
    missingId: {
      id = R.id.fakeBar;
      View fakeBar = rootView.findViewById(id);
      if (fakeBar == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tvLimitPerDay;
      TextView tvLimitPerDay = rootView.findViewById(id);
      if (tvLimitPerDay == null) {
        break missingId;
      }

      id = R.id.tvLimitPerDayTitle;
      TextView tvLimitPerDayTitle = rootView.findViewById(id);
      if (tvLimitPerDayTitle == null) {
        break missingId;
      }

      id = R.id.tvLimitPerPay;
      TextView tvLimitPerPay = rootView.findViewById(id);
      if (tvLimitPerPay == null) {
        break missingId;
      }

      id = R.id.tvLimitPerPayTitle;
      TextView tvLimitPerPayTitle = rootView.findViewById(id);
      if (tvLimitPerPayTitle == null) {
        break missingId;
      }

      id = R.id.vLine0;
      View vLine0 = rootView.findViewById(id);
      if (vLine0 == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; all eight children have
      // already been found by this point.
      return new FragmentWalletCheckPayLimitBinding((RelativeLayout) rootView, fakeBar, ibBack,
          tvLimitPerDay, tvLimitPerDayTitle, tvLimitPerPay, tvLimitPerPayTitle, vLine0, vLine1);
    }
    // id is the last id assigned before the break, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
