/*
 * Holds typed references to the views of the fragment_wallet_bank_card_detail layout. Both inflate
 * overloads build the layout and pass its root to bind, and a caller can also call bind on a root
 * it already has. bind finds every child by id and calls the private constructor only after all
 * lookups succeed, so an instance always has every field set. The root must be a LinearLayout, and
 * the root is exposed both through getRoot and as llParent.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class FragmentWalletBankCardDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it holds the same object as llParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheckPayLimit;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final View fakeBar;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivIcon;

  /**
   * This view is not looked up by id: bind stores the root view itself here, so it can never be
   * reported as missing.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBankInfo;

  private FragmentWalletBankCardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCheckPayLimit, @NonNull Button btnMore, @NonNull View fakeBar,
      @NonNull ImageButton ibBack, @NonNull ImageView ivIcon, @NonNull LinearLayout llParent,
      @NonNull RelativeLayout rlTopBar, @NonNull TextView tvAccount, @NonNull TextView tvBankInfo) {
    this.rootView = rootView;
    this.btnCheckPayLimit = btnCheckPayLimit;
    this.btnMore = btnMore;
    this.fakeBar = fakeBar;
    this.ibBack = ibBack;
    this.ivIcon = ivIcon;
    this.llParent = llParent;
    this.rlTopBar = rlTopBar;
    this.tvAccount = tvAccount;
    this.tvBankInfo = tvBankInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBankCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBankCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root and not parent, which is
    // the view bind needs; the parent still supplies layout params, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_wallet_bank_card_detail, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent; a null parent throws
      // NullPointerException here, before bind is called.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBankCardDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The lookups run in this fixed order and the first null breaks out, so only the earliest
    // absent view is reported; if ibBack and tvAccount are both absent, the message names ibBack.
    missingId: {
      id = R.id.btnCheckPayLimit;
      Button btnCheckPayLimit = rootView.findViewById(id);
      if (btnCheckPayLimit == null) {
        break missingId;
      }

      id = R.id.btnMore;
      Button btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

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

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, before rlTopBar and the later
      // views are checked.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rlTopBar;
      RelativeLayout rlTopBar = rootView.findViewById(id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvBankInfo;
      TextView tvBankInfo = rootView.findViewById(id);
      if (tvBankInfo == null) {
        break missingId;
      }

      return new FragmentWalletBankCardDetailBinding((LinearLayout) rootView, btnCheckPayLimit,
          btnMore, fakeBar, ibBack, ivIcon, llParent, rlTopBar, tvAccount, tvBankInfo);
    }
    // id still holds the id of the lookup that failed; getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
