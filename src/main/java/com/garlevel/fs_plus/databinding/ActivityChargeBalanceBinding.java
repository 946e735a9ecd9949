/*
 * Wraps the activity_charge_balance layout, whose root is a ConstraintLayout, in an object with
 * one final field per required child view. inflate builds the tree and calls bind. bind looks up
 * sixteen ids in sequence and stops at the first absent one, throwing an exception that carries
 * its resource name; otherwise it passes every view to the private constructor. Callers then reach
 * the child views through the public fields and the root through getRoot.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ActivityChargeBalanceBinding implements ViewBinding {
  /**
   * Stored from the cast in bind, so it is always the same object as the view bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddCardOrCharge;

  @NonNull
  public final EditText etChargeAmount;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivBankLogo;

  @NonNull
  public final LinearLayout llAddOrChoose;

  @NonNull
  public final LinearLayout llBankCard;

  @NonNull
  public final TextView tvAddBankCard;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvChargeAmountTag;

  @NonNull
  public final TextView tvChargeAmountTitle;

  @NonNull
  public final TextView tvChargeType;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewBg1, viewBg2, viewLine1 and viewLine2 are typed as plain View, so their lookups accept any
   * view class under those ids.
   */
  @NonNull
  public final View viewBg1;

  @NonNull
  public final View viewBg2;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Private; every argument has already been checked non-null by bind, which is what makes the
   * NonNull field annotations hold.
   */
  private ActivityChargeBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddCardOrCharge, @NonNull EditText etChargeAmount,
      @NonNull ImageButton ibBack, @NonNull ImageView ivBankLogo,
      @NonNull LinearLayout llAddOrChoose, @NonNull LinearLayout llBankCard,
      @NonNull TextView tvAddBankCard, @NonNull TextView tvBankName,
      @NonNull TextView tvChargeAmountTag, @NonNull TextView tvChargeAmountTitle,
      @NonNull TextView tvChargeType, @NonNull TextView tvTitle, @NonNull View viewBg1,
      @NonNull View viewBg2, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btnAddCardOrCharge = btnAddCardOrCharge;
    this.etChargeAmount = etChargeAmount;
    this.ibBack = ibBack;
    this.ivBankLogo = ivBankLogo;
    this.llAddOrChoose = llAddOrChoose;
    this.llBankCard = llBankCard;
    this.tvAddBankCard = tvAddBankCard;
    this.tvBankName = tvBankName;
    this.tvChargeAmountTag = tvChargeAmountTag;
    this.tvChargeAmountTitle = tvChargeAmountTitle;
    this.tvChargeType = tvChargeType;
    this.tvTitle = tvTitle;
    this.viewBg1 = viewBg1;
    this.viewBg2 = viewBg2;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers get the concrete root type without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, if given, only supplies the root's layout
    // parameters, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_charge_balance, parent, false);
    // A true flag dereferences parent, so callers must pair it with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere; findViewById searches rootView itself and all its
   * descendants.
   */
  @NonNull
  public static ActivityChargeBalanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Example: if tvBankName and viewLine2 are both absent, the block exits at tvBankName, the
    // eighth lookup, and only that id is reported.
    missingId: {
      id = R.id.btnAddCardOrCharge;
      // The generic findViewById casts on assignment, so a view of the wrong class under an id
      // raises ClassCastException rather than the missing-view exception.
      Button btnAddCardOrCharge = rootView.findViewById(id);
      if (btnAddCardOrCharge == null) {
        break missingId;
      }

      id = R.id.etChargeAmount;
      EditText etChargeAmount = rootView.findViewById(id);
      if (etChargeAmount == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivBankLogo;
      ImageView ivBankLogo = rootView.findViewById(id);
      if (ivBankLogo == null) {
        break missingId;
      }

      id = R.id.llAddOrChoose;
      LinearLayout llAddOrChoose = rootView.findViewById(id);
      if (llAddOrChoose == null) {
        break missingId;
      }

      id = R.id.llBankCard;
      LinearLayout llBankCard = rootView.findViewById(id);
      if (llBankCard == null) {
        break missingId;
      }

      id = R.id.tvAddBankCard;
      TextView tvAddBankCard = rootView.findViewById(id);
      if (tvAddBankCard == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvChargeAmountTag;
      TextView tvChargeAmountTag = rootView.findViewById(id);
      if (tvChargeAmountTag == null) {
        break missingId;
      }

      id = R.id.tvChargeAmountTitle;
      TextView tvChargeAmountTitle = rootView.findViewById(id);
      if (tvChargeAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvChargeType;
      TextView tvChargeType = rootView.findViewById(id);
      if (tvChargeType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBg1;
      View viewBg1 = rootView.findViewById(id);
      if (viewBg1 == null) {
        break missingId;
      }

      id = R.id.viewBg2;
      View viewBg2 = rootView.findViewById(id);
      if (viewBg2 == null) {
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

      // Reached only after all sixteen lookups; throws ClassCastException if the root element is
      // not a ConstraintLayout.
      return new ActivityChargeBalanceBinding((ConstraintLayout) rootView, btnAddCardOrCharge,
          etChargeAmount, ibBack, ivBankLogo, llAddOrChoose, llBankCard, tvAddBankCard, tvBankName,
          tvChargeAmountTag, tvChargeAmountTitle, tvChargeType, tvTitle, viewBg1, viewBg2, viewLine1,
          viewLine2);
    }
    // The id still holds the value set just before the failed lookup, which getResourceName turns
    // into a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
