/*
 * Gives the bank-card-list screen typed access to its root RelativeLayout, its back and add-card
 * buttons, top bar, title and RecyclerView. Both inflate overloads end in bind, which looks up the
 * five child IDs in a fixed order. bind builds the binding only when all of them are present, and
 * otherwise throws with the first missing ID's name.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ActivityWalletBankCardListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibAddCard;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout llTopBar;

  /**
   * A plain RecyclerView. The view with id rvList must be an instance of it, or the assignment in
   * bind fails.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private ActivityWalletBankCardListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibAddCard, @NonNull ImageButton ibBack, @NonNull LinearLayout llTopBar,
      @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibAddCard = ibAddCard;
    this.ibBack = ibBack;
    this.llTopBar = llTopBar;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBankCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBankCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the manual addView below is the only attachment. The parent
    // is still used for the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_wallet_bank_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBankCardListBinding bind(@NonNull View rootView) {
    int id;
    // A break skips past the constructor call straight to the throw below. id then holds the
    // lookup that failed.
    missingId: {
      id = R.id.ibAddCard;
      ImageButton ibAddCard = rootView.findViewById(id);
      if (ibAddCard == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.llTopBar;
      LinearLayout llTopBar = rootView.findViewById(id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, which is also the type
      // getRoot returns.
      return new ActivityWalletBankCardListBinding((RelativeLayout) rootView, ibAddCard, ibBack,
          llTopBar, rvList, tvTitle);
    }
    // Turns the failing id into its package:id/entry name, for example one ending in id/ibAddCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
