/*
 * Gives typed access to the views of the activity_bill_detail layout, whose root is a
 * NestedScrollView holding a back ImageButton, two image views, a parameter LinearLayout, nine
 * text views and two plain View fields. inflate creates the layout and passes its root to bind.
 * bind looks up all fifteen children by ID one after another and calls the private constructor
 * only when every one is found, so each field on a returned instance refers to a view in that
 * tree. The first ID that cannot be found stops the lookups and is reported in a
 * NullPointerException.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ActivityBillDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPointRight;

  @NonNull
  public final LinearLayout llBillDetailParams;

  @NonNull
  public final TextView tvBankAccount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoInclude;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvWalletName;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTop;

  private ActivityBillDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton ibBack, @NonNull ImageView ivLogo, @NonNull ImageView ivPointRight,
      @NonNull LinearLayout llBillDetailParams, @NonNull TextView tvBankAccount,
      @NonNull TextView tvDate, @NonNull TextView tvFrom, @NonNull TextView tvName,
      @NonNull TextView tvNoInclude, @NonNull TextView tvPayment, @NonNull TextView tvTo,
      @NonNull TextView tvValue, @NonNull TextView tvWalletName, @NonNull View viewLine,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivLogo = ivLogo;
    this.ivPointRight = ivPointRight;
    this.llBillDetailParams = llBillDetailParams;
    this.tvBankAccount = tvBankAccount;
    this.tvDate = tvDate;
    this.tvFrom = tvFrom;
    this.tvName = tvName;
    this.tvNoInclude = tvNoInclude;
    this.tvPayment = tvPayment;
    this.tvTo = tvTo;
    this.tvValue = tvValue;
    this.tvWalletName = tvWalletName;
    this.viewLine = viewLine;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind casts to
    // NestedScrollView; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_bill_detail, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fifteen lookups run in field order from ibBack to viewTop; e.g. if tvName is absent, the
    // first seven succeed, id is set to R.id.tvName, and the break skips the remaining seven and
    // the constructor, so tvName is reported.
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPointRight;
      ImageView ivPointRight = rootView.findViewById(id);
      if (ivPointRight == null) {
        break missingId;
      }

      id = R.id.llBillDetailParams;
      LinearLayout llBillDetailParams = rootView.findViewById(id);
      if (llBillDetailParams == null) {
        break missingId;
      }

      id = R.id.tvBankAccount;
      TextView tvBankAccount = rootView.findViewById(id);
      if (tvBankAccount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoInclude;
      TextView tvNoInclude = rootView.findViewById(id);
      if (tvNoInclude == null) {
        break missingId;
      }

      id = R.id.tvPayment;
      TextView tvPayment = rootView.findViewById(id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvWalletName;
      TextView tvWalletName = rootView.findViewById(id);
      if (tvWalletName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // findViewById returns a single match from rootView and its descendants, so if the ID
      // appears more than once, only one of those views is bound.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or the cast throws ClassCastException.
      return new ActivityBillDetailBinding((NestedScrollView) rootView, ibBack, ivLogo, ivPointRight,
          llBillDetailParams, tvBankAccount, tvDate, tvFrom, tvName, tvNoInclude, tvPayment, tvTo,
          tvValue, tvWalletName, viewLine, viewTop);
    }
    // getResourceName maps the ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
