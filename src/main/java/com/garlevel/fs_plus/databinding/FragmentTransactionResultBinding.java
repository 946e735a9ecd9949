/*
 * Binds the fragment_transaction_result layout, whose LinearLayout root holds a button, an image,
 * a container, two text views and a background View. inflate creates the tree and hands it to
 * bind, which checks each of the six ids and throws naming the first one missing, so every field
 * of a returned object is set.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class FragmentTransactionResultBinding implements ViewBinding {
  /**
   * Private root. getRoot returns it typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnResult;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultDescription;

  /**
   * Declared as View, so the lookup accepts a view of any type for viewBg2.
   */
  @NonNull
  public final View viewBg2;

  private FragmentTransactionResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnResult, @NonNull ImageView ivResult, @NonNull LinearLayout llResult,
      @NonNull TextView tvResult, @NonNull TextView tvResultDescription, @NonNull View viewBg2) {
    this.rootView = rootView;
    this.btnResult = btnResult;
    this.ivResult = ivResult;
    this.llResult = llResult;
    this.tvResult = tvResult;
    this.tvResultDescription = tvResultDescription;
    this.viewBg2 = viewBg2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transaction_result, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionResultBinding bind(@NonNull View rootView) {
    // Last id tried. After a break it points at the absent view.
    int id;
    missingId: {
      id = R.id.btnResult;
      Button btnResult = rootView.findViewById(id);
      if (btnResult == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.llResult;
      LinearLayout llResult = rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // If everything up to tvResult resolves but this lookup fails, the thrown message names
      // tvResultDescription.
      id = R.id.tvResultDescription;
      TextView tvResultDescription = rootView.findViewById(id);
      if (tvResultDescription == null) {
        break missingId;
      }

      id = R.id.viewBg2;
      View viewBg2 = rootView.findViewById(id);
      if (viewBg2 == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's LinearLayout root, and a root of another type
      // fails here with ClassCastException.
      return new FragmentTransactionResultBinding((LinearLayout) rootView, btnResult, ivResult,
          llResult, tvResult, tvResultDescription, viewBg2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
