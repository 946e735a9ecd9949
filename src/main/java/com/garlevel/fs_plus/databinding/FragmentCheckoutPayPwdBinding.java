/*
 * Holds references to the views of the fragment_checkout_pay_pwd layout, whose root is a
 * LinearLayout. The layout contains a close ImageButton, an ImageView with several LinearLayout
 * rows, five TextViews, a PasswordInputView and a NineGridKeyboard. Both inflate overloads end in
 * bind, which resolves all twelve children in a fixed order and throws as soon as one is missing.
 * An instance exists only when every one of these views was found, and it stores nothing besides
 * them.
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
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.wallet.widget.NineGridKeyboard;
import com.garlevel.fs_plus.wallet.widget.PasswordInputView;

public final class FragmentCheckoutPayPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivBankLogo;

  /**
   * Typed as the app's own NineGridKeyboard, so the layout must declare this id with that class or
   * a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final NineGridKeyboard keyboard;

  @NonNull
  public final LinearLayout llAddOrChoose;

  @NonNull
  public final LinearLayout llBankCard;

  @NonNull
  public final LinearLayout llPay;

  /**
   * Typed as PasswordInputView; callers use it directly without casting.
   */
  @NonNull
  public final PasswordInputView psdInput;

  @NonNull
  public final TextView tvAddBankCard;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: the twelve views arrive only from bind, each already checked for null.
   */
  private FragmentCheckoutPayPwdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibClose, @NonNull ImageView ivBankLogo,
      @NonNull NineGridKeyboard keyboard, @NonNull LinearLayout llAddOrChoose,
      @NonNull LinearLayout llBankCard, @NonNull LinearLayout llPay,
      @NonNull PasswordInputView psdInput, @NonNull TextView tvAddBankCard,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountTitle, @NonNull TextView tvBankName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.ivBankLogo = ivBankLogo;
    this.keyboard = keyboard;
    this.llAddOrChoose = llAddOrChoose;
    this.llBankCard = llBankCard;
    this.llPay = llPay;
    this.psdInput = psdInput;
    this.tvAddBankCard = tvAddBankCard;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvBankName = tvBankName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, using parent only for layout params. addView is called
    // afterwards when requested, so a null parent with attachToParent=true fails there.
    View root = inflater.inflate(R.layout.fragment_checkout_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutPayPwdBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The labeled block gives one shared error path. Each step writes id before searching, so
    // after a break, id is the first absent view. For example, if ivBankLogo and tvTitle were both
    // missing, only ivBankLogo would be reported.
    missingId: {
      id = R.id.ibClose;
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ivBankLogo;
      ImageView ivBankLogo = rootView.findViewById(id);
      if (ivBankLogo == null) {
        break missingId;
      }

      id = R.id.keyboard;
      // findViewById returns the generic type inferred from the variable, so a view with this id
      // but an unrelated class would fail with ClassCastException rather than reach the null
      // check.
      NineGridKeyboard keyboard = rootView.findViewById(id);
      if (keyboard == null) {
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

      id = R.id.llPay;
      LinearLayout llPay = rootView.findViewById(id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.psdInput;
      PasswordInputView psdInput = rootView.findViewById(id);
      if (psdInput == null) {
        break missingId;
      }

      id = R.id.tvAddBankCard;
      TextView tvAddBankCard = rootView.findViewById(id);
      if (tvAddBankCard == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = rootView.findViewById(id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching getRoot's return type.
      return new FragmentCheckoutPayPwdBinding((LinearLayout) rootView, ibClose, ivBankLogo,
          keyboard, llAddOrChoose, llBankCard, llPay, psdInput, tvAddBankCard, tvAmount,
          tvAmountTitle, tvBankName, tvTitle);
    }
    // Resolves the id to its resource name so the NullPointerException identifies the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
