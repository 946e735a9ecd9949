/*
 * Holds typed references to the views of the activity_payment_detail layout, so callers read
 * fields instead of repeating id lookups. A caller either inflates the layout through one of the
 * two inflate methods, both of which end in bind, or hands an already inflated tree straight to
 * bind. bind looks up thirteen child views by id in a fixed order and builds an instance only when
 * every one is present. The first absent id stops the lookup with an exception naming it. All
 * fields are final and set once, so one instance stays tied to one view tree.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ActivityPaymentDetailBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageButton ibAddCard;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCouponContent;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final TextView tvNoCoupon;

  @NonNull
  public final TextView tvPaymentTitle;

  @NonNull
  public final TextView tvReceiptAccount;

  @NonNull
  public final TextView tvReceiptAccountNumber;

  @NonNull
  public final TextView tvReceiptName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityPaymentDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull ImageButton ibAddCard, @NonNull ImageButton ibBack,
      @NonNull LinearLayout llTopBar, @NonNull TextView tvAmount,
      @NonNull TextView tvCouponContent, @NonNull TextView tvCouponCount,
      @NonNull TextView tvNoCoupon, @NonNull TextView tvPaymentTitle,
      @NonNull TextView tvReceiptAccount, @NonNull TextView tvReceiptAccountNumber,
      @NonNull TextView tvReceiptName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ibAddCard = ibAddCard;
    this.ibBack = ibBack;
    this.llTopBar = llTopBar;
    this.tvAmount = tvAmount;
    this.tvCouponContent = tvCouponContent;
    this.tvCouponCount = tvCouponCount;
    this.tvNoCoupon = tvNoCoupon;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvReceiptAccount = tvReceiptAccount;
    this.tvReceiptAccountNumber = tvReceiptAccountNumber;
    this.tvReceiptName = tvReceiptName;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayout given to bind, narrowing the ViewBinding return type so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned tree is detached and its root layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to resolve the root's layout params, and attaching happens after
   * inflation; when attachToParent is true the parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.activity_payment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants; a view found under an expected id but
   * of another class fails its cast with a ClassCastException.
   */
  @NonNull
  public static ActivityPaymentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if btnPay and ibAddCard exist but ibBack does not, id still holds R.id.ibBack at
    // the break, so the message names ibBack and the later ids are never checked.
    missingId: {
      id = R.id.btnPay;
      Button btnPay = (Button) rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ibAddCard;
      ImageButton ibAddCard = (ImageButton) rootView.findViewById(id);
      if (ibAddCard == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = (ImageButton) rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.llTopBar;
      LinearLayout llTopBar = (LinearLayout) rootView.findViewById(id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCouponContent;
      TextView tvCouponContent = (TextView) rootView.findViewById(id);
      if (tvCouponContent == null) {
        break missingId;
      }

      id = R.id.tvCouponCount;
      TextView tvCouponCount = (TextView) rootView.findViewById(id);
      if (tvCouponCount == null) {
        break missingId;
      }

      id = R.id.tvNoCoupon;
      TextView tvNoCoupon = (TextView) rootView.findViewById(id);
      if (tvNoCoupon == null) {
        break missingId;
      }

      id = R.id.tvPaymentTitle;
      TextView tvPaymentTitle = (TextView) rootView.findViewById(id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tvReceiptAccount;
      TextView tvReceiptAccount = (TextView) rootView.findViewById(id);
      if (tvReceiptAccount == null) {
        break missingId;
      }

      id = R.id.tvReceiptAccountNumber;
      TextView tvReceiptAccountNumber = (TextView) rootView.findViewById(id);
      if (tvReceiptAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvReceiptName;
      TextView tvReceiptName = (TextView) rootView.findViewById(id);
      if (tvReceiptName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a non-LinearLayout root fails here
      // with a ClassCastException rather than a missing-view error.
      return new ActivityPaymentDetailBinding((LinearLayout) rootView, btnPay, ibAddCard, ibBack,
          llTopBar, tvAmount, tvCouponContent, tvCouponCount, tvNoCoupon, tvPaymentTitle,
          tvReceiptAccount, tvReceiptAccountNumber, tvReceiptName, tvTitle);
    }
    // Turns the int id into its full resource name, so the message shows a readable name instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
