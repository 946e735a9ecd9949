/*
 * Binds the item_choose_bank_card layout, exposing its root LinearLayout, two ImageViews and the
 * bank-name TextView. Inflating goes through bind, which looks up each child by id in declaration
 * order. It throws on the first one that is absent and names it by its resource name.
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

public final class ItemChooseBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvBankName;

  private ItemChooseBankCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChoose,
      @NonNull ImageView ivLogo, @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivLogo = ivLogo;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_bank_card, parent, false);
    // With attachToParent true, the parent must be non-null because addView is called on it. The
    // single-argument overload passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseBankCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null records its id and breaks out of this block. Only the first
    // missing view is reported, even if several are absent.
    missingId: {
      ImageView ivChoose = (ImageView) rootView.findViewById(R.id.ivChoose);
      if (ivChoose == null) {
        id = R.id.ivChoose;
        break missingId;
      }
      ImageView ivLogo = (ImageView) rootView.findViewById(R.id.ivLogo);
      if (ivLogo == null) {
        id = R.id.ivLogo;
        break missingId;
      }
      TextView tvBankName = (TextView) rootView.findViewById(R.id.tvBankName);
      if (tvBankName == null) {
        id = R.id.tvBankName;
        break missingId;
      }
      // Casting the root assumes the layout's top element is a LinearLayout; any other type raises
      // ClassCastException here.
      return new ItemChooseBankCardBinding((LinearLayout) rootView, ivChoose, ivLogo, tvBankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
