/*
 * Holds typed references to the views of the fragment_wallet_input_card_info layout, whose root
 * must be a RelativeLayout. Both inflate overloads build the layout and hand its root to bind.
 * bind then checks twenty-one ids in a fixed order and calls the private constructor only when
 * every one of them resolves. The first id that does not resolve stops the search and is named in
 * a NullPointerException. The two text inputs use the project's XEditText class, so the layout
 * must declare that class under those ids.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.wallet.widget.XEditText;

public final class FragmentWalletInputCardInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ConstraintLayout Barrier; it is still looked up and required like any other view, even
   * though a Barrier is a layout helper and not a visible widget.
   */
  @NonNull
  public final Barrier bTitle;

  @NonNull
  public final Button btnNext;

  /**
   * Typed as XEditText, so the view under this id must be that class or a subclass; the same holds
   * for etCardNo.
   */
  @NonNull
  public final XEditText etBankPhone;

  @NonNull
  public final XEditText etCardNo;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibClearAccount;

  @NonNull
  public final ImageButton ibClearPhone;

  @NonNull
  public final ImageButton ibScanCard;

  /**
   * bind casts the root to RelativeLayout, so this ScrollView cannot be the root and must be a
   * descendant found by id.
   */
  @NonNull
  public final ScrollView svParent;

  @NonNull
  public final TextView tvBankPhoneTitle;

  @NonNull
  public final TextView tvBelongBank;

  @NonNull
  public final TextView tvBelongBankTitle;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvCardTypeTitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four divider fields are plain View, so their lookups accept any view class.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  private FragmentWalletInputCardInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier bTitle, @NonNull Button btnNext, @NonNull XEditText etBankPhone,
      @NonNull XEditText etCardNo, @NonNull ImageButton ibBack, @NonNull ImageButton ibClearAccount,
      @NonNull ImageButton ibClearPhone, @NonNull ImageButton ibScanCard,
      @NonNull ScrollView svParent, @NonNull TextView tvBankPhoneTitle,
      @NonNull TextView tvBelongBank, @NonNull TextView tvBelongBankTitle,
      @NonNull TextView tvCardTitle, @NonNull TextView tvCardType,
      @NonNull TextView tvCardTypeTitle, @NonNull TextView tvHint, @NonNull TextView tvTitle,
      @NonNull View vLine1, @NonNull View vLine2, @NonNull View vLine3, @NonNull View vLine4) {
    this.rootView = rootView;
    this.bTitle = bTitle;
    this.btnNext = btnNext;
    this.etBankPhone = etBankPhone;
    this.etCardNo = etCardNo;
    this.ibBack = ibBack;
    this.ibClearAccount = ibClearAccount;
    this.ibClearPhone = ibClearPhone;
    this.ibScanCard = ibScanCard;
    this.svParent = svParent;
    this.tvBankPhoneTitle = tvBankPhoneTitle;
    this.tvBelongBank = tvBelongBank;
    this.tvBelongBankTitle = tvBelongBankTitle;
    this.tvCardTitle = tvCardTitle;
    this.tvCardType = tvCardType;
    this.tvCardTypeTitle = tvCardTypeTitle;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletInputCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletInputCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent; otherwise
    // bind would receive the parent and look for these ids in the wrong tree.
    View root = inflater.inflate(R.layout.fragment_wallet_input_card_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletInputCardInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The block exits at the first null, so the reported id depends on this order; if etCardNo and
    // tvHint are both absent, the message names etCardNo and tvHint is never looked up.
    missingId: {
      id = R.id.bTitle;
      Barrier bTitle = rootView.findViewById(id);
      if (bTitle == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etBankPhone;
      // findViewById's generic result is cast to XEditText on assignment, so a view of another
      // class under this id throws ClassCastException instead of breaking out with the
      // missing-view message.
      XEditText etBankPhone = rootView.findViewById(id);
      if (etBankPhone == null) {
        break missingId;
      }

      id = R.id.etCardNo;
      XEditText etCardNo = rootView.findViewById(id);
      if (etCardNo == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibClearAccount;
      ImageButton ibClearAccount = rootView.findViewById(id);
      if (ibClearAccount == null) {
        break missingId;
      }

      id = R.id.ibClearPhone;
      ImageButton ibClearPhone = rootView.findViewById(id);
      if (ibClearPhone == null) {
        break missingId;
      }

      id = R.id.ibScanCard;
      ImageButton ibScanCard = rootView.findViewById(id);
      if (ibScanCard == null) {
        break missingId;
      }

      id = R.id.svParent;
      // findViewById also tests the view it is called on, but the root cast below rules out the
      // root matching here.
      ScrollView svParent = rootView.findViewById(id);
      if (svParent == null) {
        break missingId;
      }

      id = R.id.tvBankPhoneTitle;
      TextView tvBankPhoneTitle = rootView.findViewById(id);
      if (tvBankPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvBelongBank;
      TextView tvBelongBank = rootView.findViewById(id);
      if (tvBelongBank == null) {
        break missingId;
      }

      id = R.id.tvBelongBankTitle;
      TextView tvBelongBankTitle = rootView.findViewById(id);
      if (tvBelongBankTitle == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = rootView.findViewById(id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = rootView.findViewById(id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvCardTypeTitle;
      TextView tvCardTypeTitle = rootView.findViewById(id);
      if (tvCardTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vLine3;
      View vLine3 = rootView.findViewById(id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.vLine4;
      View vLine4 = rootView.findViewById(id);
      if (vLine4 == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the root cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new FragmentWalletInputCardInfoBinding((RelativeLayout) rootView, bTitle, btnNext,
          etBankPhone, etCardNo, ibBack, ibClearAccount, ibClearPhone, ibScanCard, svParent,
          tvBankPhoneTitle, tvBelongBank, tvBelongBankTitle, tvCardTitle, tvCardType,
          tvCardTypeTitle, tvHint, tvTitle, vLine1, vLine2, vLine3, vLine4);
    }
    // id holds the id of the failed lookup, and getResourceName turns it into its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
