/*
 * Holds typed references to the views of the fragment_wallet_valid_password layout, whose root
 * must be a RelativeLayout. Both inflate overloads build the layout and give its root to bind.
 * bind requires all five children, including the project's NineGridKeyboard and PasswordInputView,
 * to exist under their ids before it constructs an instance. The first absent id is named in a
 * NullPointerException.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.wallet.widget.NineGridKeyboard;
import com.garlevel.fs_plus.wallet.widget.PasswordInputView;

public final class FragmentWalletValidPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be a NineGridKeyboard or a subclass, and psdInput must be a PasswordInputView or a
   * subclass; another class under either id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final NineGridKeyboard keyboard;

  @NonNull
  public final PasswordInputView psdInput;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private FragmentWalletValidPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull NineGridKeyboard keyboard, @NonNull PasswordInputView psdInput,
      @NonNull TextView tvErrorHint, @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.keyboard = keyboard;
    this.psdInput = psdInput;
    this.tvErrorHint = tvErrorHint;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletValidPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletValidPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind needs, instead of
    // parent.
    View root = inflater.inflate(R.layout.fragment_wallet_valid_password, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletValidPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The lookups stop at the first null, so when keyboard and tvTitle are both absent the message
    // names keyboard.
    missingId: {
      id = R.id.keyboard;
      NineGridKeyboard keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.psdInput;
      PasswordInputView psdInput = rootView.findViewById(id);
      if (psdInput == null) {
        break missingId;
      }

      id = R.id.tvErrorHint;
      TextView tvErrorHint = rootView.findViewById(id);
      if (tvErrorHint == null) {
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

      // Reached only when all five lookups succeed; the cast throws ClassCastException for a root
      // that is not a RelativeLayout.
      return new FragmentWalletValidPasswordBinding((RelativeLayout) rootView, keyboard, psdInput,
          tvErrorHint, tvHint, tvTitle);
    }
    // id holds the id of the lookup that failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
