/*
 * Binds recycle_item_many_music: the FrameLayout root plus six views found by ID, among them a
 * HorizontalScrollView, a LinearLayout content container and a second LinearLayout whose ID is
 * rootView. inflate produces the tree and passes it to bind, which stops at the first ID it cannot
 * find and otherwise builds the instance. getRoot returns the FrameLayout, not the field named
 * rootView.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class RecycleItemManyMusicBinding implements ViewBinding {
  /**
   * The trailing underscore keeps the real root apart from the public rootView field; getRoot
   * returns this one.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView moreTv;

  /**
   * A view inside the tree that carries the ID rootView. It is distinct from the root returned by
   * getRoot, so code adding this binding to a container must use getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  private RecycleItemManyMusicBinding(@NonNull FrameLayout rootView_,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull LinearLayout llContent,
      @NonNull TextView moreTv, @NonNull LinearLayout rootView,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleTv) {
    this.rootView_ = rootView_;
    this.horizontalScrollView = horizontalScrollView;
    this.llContent = llContent;
    this.moreTv = moreTv;
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static RecycleItemManyMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemManyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root stays the FrameLayout itself; attaching happens below only on
    // request.
    View root = inflater.inflate(R.layout.recycle_item_many_music, parent, false);
    // Passing true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemManyMusicBinding bind(@NonNull View rootView) {
    // id keeps the last attempted ID so the code after the block can report which required view
    // was missing.
    int id;
    missingId: {
      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = rootView.findViewById(id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The local is named rootLayout because the parameter already uses rootView; the lookup
      // searches below the root for that ID.
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new RecycleItemManyMusicBinding((FrameLayout) rootView, horizontalScrollView,
          llContent, moreTv, rootLayout, titleLayout, titleTv);
    }
    // For example, a missing titleTv leaves id at R.id.titleTv, and the message ends with a name
    // of the form package:id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
