/*
 * Binds fragment_moment_ask_head, a layout whose only named view is its LinearLayout root. bind
 * looks up no children. The root serves both as getRoot() and as the newsFragment field, so the
 * two refer to the same object.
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

public final class FragmentMomentAskHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout newsFragment;

  private FragmentMomentAskHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout newsFragment) {
    this.rootView = rootView;
    this.newsFragment = newsFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentAskHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentAskHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_moment_ask_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentAskHeadBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the missing-view lookup used elsewhere, because there
    // are no child ids to search for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // newsFragment is the root cast again, not a separate child. A root that is not a LinearLayout
    // throws ClassCastException here.
    LinearLayout newsFragment = (LinearLayout) rootView;

    return new FragmentMomentAskHeadBinding((LinearLayout) rootView, newsFragment);
  }
}
