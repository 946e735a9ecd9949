/*
 * Binds the item_moment_search_poster layout: a ConstraintLayout root holding a Button, an
 * ImageView and two TextViews. The inflate overloads inflate the layout without attaching it, add
 * it to the parent only on request, and hand the root to bind. bind finds each view by id under
 * the root and only builds the holder when all four are present, so every public field is
 * non-null.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemMomentSearchPosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * R.id.btnSubscribe is also used by the search tag layout. The lookup is scoped to this root, so
   * the two layouts never share a button.
   */
  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserSignature;

  private ItemMomentSearchPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubscribe, @NonNull ImageView ivUserHead, @NonNull TextView tvUserName,
      @NonNull TextView tvUserSignature) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.ivUserHead = ivUserHead;
    this.tvUserName = tvUserName;
    this.tvUserSignature = tvUserSignature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentSearchPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentSearchPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build LayoutParams; attaching is done
    // separately so that bind receives the layout's root.
    View root = inflater.inflate(R.layout.item_moment_search_poster, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentSearchPosterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookup order is btnSubscribe, ivUserHead, tvUserName, tvUserSignature. For example, with
    // tvUserName absent, id stops at R.id.tvUserName and that name is reported.
    missingId: {
      id = R.id.btnSubscribe;
      Button btnSubscribe = rootView.findViewById(id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserSignature;
      TextView tvUserSignature = rootView.findViewById(id);
      if (tvUserSignature == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMomentSearchPosterBinding((ConstraintLayout) rootView, btnSubscribe,
          ivUserHead, tvUserName, tvUserSignature);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
