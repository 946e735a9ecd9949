/*
 * Holds typed references to the three views of the fragment_wallet_valid_id_card layout, whose
 * root must be a RelativeLayout. Either inflate overload builds the layout and hands its root to
 * bind. bind returns an instance only if the button, the plain EditText and the title are all
 * found, and otherwise throws naming the first one that is absent.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class FragmentWalletValidIdCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etIdCardNo;

  @NonNull
  public final TextView tvIdCardTitle;

  private FragmentWalletValidIdCardBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNext, @NonNull EditText etIdCardNo, @NonNull TextView tvIdCardTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etIdCardNo = etIdCardNo;
    this.tvIdCardTitle = tvIdCardTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletValidIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletValidIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root and not parent.
    View root = inflater.inflate(R.layout.fragment_wallet_valid_id_card, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletValidIdCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With btnNext and tvIdCardTitle both absent, the break at btnNext means only btnNext is
    // reported.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etIdCardNo;
      EditText etIdCardNo = rootView.findViewById(id);
      if (etIdCardNo == null) {
        break missingId;
      }

      id = R.id.tvIdCardTitle;
      TextView tvIdCardTitle = rootView.findViewById(id);
      if (tvIdCardTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentWalletValidIdCardBinding((RelativeLayout) rootView, btnNext, etIdCardNo,
          tvIdCardTitle);
    }
    // id holds the id of the failed lookup, which getResourceName turns into package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
