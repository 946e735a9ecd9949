/*
 * Holds typed references to the views of the item_wallet_bank_card layout: an icon, a watermark
 * image, a MaskInfoView, and three text views for account, bank and card type. inflate creates the
 * layout and hands its root to bind, which resolves the six child IDs in turn and stops at the
 * first one that is absent. clParent and the private root are the same ConstraintLayout, so either
 * one reaches the card's outer container.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.wallet.widget.MaskInfoView;

public final class ItemWalletBankCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivWaterMark;

  @NonNull
  public final MaskInfoView maskInfo;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvCardType;

  private ItemWalletBankCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivIcon,
      @NonNull ImageView ivWaterMark, @NonNull MaskInfoView maskInfo,
      @NonNull TextView tvAccount, @NonNull TextView tvBank, @NonNull TextView tvCardType) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivIcon = ivIcon;
    this.ivWaterMark = ivWaterMark;
    this.maskInfo = maskInfo;
    this.tvAccount = tvAccount;
    this.tvBank = tvBank;
    this.tvCardType = tvCardType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the result the card itself; a parent passed here only informs
    // layout params. If attachToParent is true, parent must be non-null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.item_wallet_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBankCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clParent is not searched for by ID: the root view itself is cast and reused, so this field
      // and getRoot return the same object.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // id is reassigned before each lookup so that, on a break, it still names the view that was
      // not found. For example, with ivIcon present and ivWaterMark missing, the error names
      // ivWaterMark.
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivWaterMark;
      ImageView ivWaterMark = rootView.findViewById(id);
      if (ivWaterMark == null) {
        break missingId;
      }

      id = R.id.maskInfo;
      MaskInfoView maskInfo = rootView.findViewById(id);
      if (maskInfo == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = rootView.findViewById(id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = rootView.findViewById(id);
      if (tvCardType == null) {
        break missingId;
      }

      // The root is cast again for the private field; it is the same instance as clParent, and a
      // non-ConstraintLayout root would already have failed at the first cast.
      return new ItemWalletBankCardBinding((ConstraintLayout) rootView, clParent, ivIcon,
          ivWaterMark, maskInfo, tvAccount, tvBank, tvCardType);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
