/*
 * Wraps the popup_sign_tip layout, whose root is a LinearLayout and which has no children looked
 * up by ID. bind treats the root itself as momentSignCantainer, so getRoot and that field refer to
 * the same view. The inflate overloads inflate the layout and pass the result to bind.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class PopupSignTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout momentSignCantainer;

  private PopupSignTipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout momentSignCantainer) {
    this.rootView = rootView;
    this.momentSignCantainer = momentSignCantainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSignTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSignTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_sign_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSignTipBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail at once with a message naming rootView;
    // without it, null would pass through both casts and be stored in the fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields are set from this single cast, so a root that is not a LinearLayout throws
    // ClassCastException.
    LinearLayout momentSignCantainer = (LinearLayout) rootView;

    return new PopupSignTipBinding((LinearLayout) rootView, momentSignCantainer);
  }
}
