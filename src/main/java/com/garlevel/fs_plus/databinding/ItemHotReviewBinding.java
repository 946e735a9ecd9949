/*
 * Holds typed references to the views of the item_hot_review layout: a background image, a
 * SwitchView and a title text under a LinearLayout root. The inflate overloads inflate the layout
 * and hand the root to bind, which resolves the three children by id and fails with an exception
 * if any one of them is absent.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.widget.SwitchView;

public final class ItemHotReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final SwitchView textSwitcher;

  @NonNull
  public final TextView tvTitle;

  private ItemHotReviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBg,
      @NonNull SwitchView textSwitcher, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.textSwitcher = textSwitcher;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the addView below attaches the view when asked
    // and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_hot_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups is imgBg, text_switcher, tvTitle, and the first null result breaks out
    // with id naming that view. For example, if only text_switcher is absent, imgBg is found, id
    // becomes R.id.text_switcher, and the exception names it.
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.text_switcher;
      SwitchView textSwitcher = rootView.findViewById(id);
      if (textSwitcher == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHotReviewBinding((LinearLayout) rootView, imgBg, textSwitcher, tvTitle);
    }
    // This point is reached only through a break, so id always refers to a view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
