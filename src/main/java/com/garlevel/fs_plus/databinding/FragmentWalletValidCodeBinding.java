/*
 * Holds typed references to the views of the fragment_wallet_valid_code layout, whose root must be
 * a LinearLayout. Both inflate overloads build the layout and pass its root to bind. bind looks up
 * five children in order and calls the private constructor only if all of them exist; otherwise it
 * throws a NullPointerException naming the first absent id.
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
import com.garlevel.fs_plus.common.widget.ValidCodeInputView;

public final class FragmentWalletValidCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetValidCode;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvValidCodeHint;

  /**
   * Typed as the project's ValidCodeInputView, so the layout must declare that class or a subclass
   * under vcInput, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ValidCodeInputView vcInput;

  private FragmentWalletValidCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGetValidCode, @NonNull ImageButton ibBack, @NonNull TextView tvErrorHint,
      @NonNull TextView tvValidCodeHint, @NonNull ValidCodeInputView vcInput) {
    this.rootView = rootView;
    this.btnGetValidCode = btnGetValidCode;
    this.ibBack = ibBack;
    this.tvErrorHint = tvErrorHint;
    this.tvValidCodeHint = tvValidCodeHint;
    this.vcInput = vcInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletValidCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletValidCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, is what bind receives; attaching
    // is done below.
    View root = inflater.inflate(R.layout.fragment_wallet_valid_code, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletValidCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first absent view ends the block, so later ids are skipped; with btnGetValidCode and
    // vcInput both absent, only btnGetValidCode is named.
    missingId: {
      id = R.id.btnGetValidCode;
      Button btnGetValidCode = rootView.findViewById(id);
      if (btnGetValidCode == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tvErrorHint;
      TextView tvErrorHint = rootView.findViewById(id);
      if (tvErrorHint == null) {
        break missingId;
      }

      id = R.id.tvValidCodeHint;
      TextView tvValidCodeHint = rootView.findViewById(id);
      if (tvValidCodeHint == null) {
        break missingId;
      }

      id = R.id.vcInput;
      ValidCodeInputView vcInput = rootView.findViewById(id);
      if (vcInput == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentWalletValidCodeBinding((LinearLayout) rootView, btnGetValidCode, ibBack,
          tvErrorHint, tvValidCodeHint, vcInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
