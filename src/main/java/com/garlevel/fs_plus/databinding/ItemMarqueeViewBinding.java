/*
 * Binds the item_marquee_view layout, whose root is itself a MarqueeViewDelay, so mvTitle and
 * getRoot return the same object. The inflate overloads inflate the layout, optionally attach it,
 * and hand it to bind.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.widget.textview.MarqueeViewDelay;

public final class ItemMarqueeViewBinding implements ViewBinding {
  @NonNull
  private final MarqueeViewDelay rootView;

  @NonNull
  public final MarqueeViewDelay mvTitle;

  private ItemMarqueeViewBinding(@NonNull MarqueeViewDelay rootView,
      @NonNull MarqueeViewDelay mvTitle) {
    this.rootView = rootView;
    this.mvTitle = mvTitle;
  }

  @Override
  @NonNull
  public MarqueeViewDelay getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarqueeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarqueeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_marquee_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarqueeViewBinding bind(@NonNull View rootView) {
    // There are no child lookups, so there is no missing-ID path, and a null root is reported
    // directly by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // mvTitle is the root cast, not a searched child; a root of any other type throws
    // ClassCastException.
    MarqueeViewDelay mvTitle = (MarqueeViewDelay) rootView;

    return new ItemMarqueeViewBinding((MarqueeViewDelay) rootView, mvTitle);
  }
}
