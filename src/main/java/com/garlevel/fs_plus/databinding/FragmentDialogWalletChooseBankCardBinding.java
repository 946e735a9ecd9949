/*
 * Gives typed access to the views of the fragment_dialog_wallet_choose_bank_card layout, so
 * callers read fields instead of searching the tree by id. inflate builds the tree from that
 * layout and passes its root to bind. bind looks up eleven child ids in a fixed order and hands
 * them, with the root, to the private constructor. An instance holds only these final references,
 * and getRoot returns the LinearLayout at the top of the tree.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class FragmentDialogWalletChooseBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSureChooseBankCard;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout llAddBankCard;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout viewBg;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentDialogWalletChooseBankCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSureChooseBankCard, @NonNull ImageButton ibBack,
      @NonNull LinearLayout llAddBankCard, @NonNull LinearLayout llBalance,
      @NonNull RecyclerView rvList, @NonNull TextView tvBalance, @NonNull TextView tvBalanceTips,
      @NonNull TextView tvTitle, @NonNull FrameLayout viewBg, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btnSureChooseBankCard = btnSureChooseBankCard;
    this.ibBack = ibBack;
    this.llAddBankCard = llAddBankCard;
    this.llBalance = llBalance;
    this.rvList = rvList;
    this.tvBalance = tvBalance;
    this.tvBalanceTips = tvBalanceTips;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogWalletChooseBankCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params for any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogWalletChooseBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks to. With true it would
    // return the parent instead of the layout root, and bind would then search the wrong view.
    // Passing parent still lets the root get layout params that suit that parent.
    View root = inflater.inflate(R.layout.fragment_dialog_wallet_choose_bank_card, parent, false);
    // Attaching is done by hand instead. A true flag with a null parent fails with
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogWalletChooseBankCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and the block is
    // left, id still names the view that was not found. For example, if ibBack is absent, id
    // equals R.id.ibBack at the break, and the message reports that id.
    missingId: {
      id = R.id.btnSureChooseBankCard;
      Button btnSureChooseBankCard = rootView.findViewById(id);
      if (btnSureChooseBankCard == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.llAddBankCard;
      LinearLayout llAddBankCard = rootView.findViewById(id);
      if (llAddBankCard == null) {
        break missingId;
      }

      id = R.id.llBalance;
      LinearLayout llBalance = rootView.findViewById(id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceTips;
      TextView tvBalanceTips = rootView.findViewById(id);
      if (tvBalanceTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBg;
      FrameLayout viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded. The cast throws ClassCastException if
      // the given view is not a LinearLayout.
      return new FragmentDialogWalletChooseBankCardBinding((LinearLayout) rootView,
          btnSureChooseBankCard, ibBack, llAddBankCard, llBalance, rvList, tvBalance, tvBalanceTips,
          tvTitle, viewBg, viewLine1, viewLine2);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
