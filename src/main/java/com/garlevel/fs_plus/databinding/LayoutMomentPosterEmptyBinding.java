/*
 * Inflates the empty-state poster layout and exposes an option container, the root layout and two
 * hint text views. bind resolves the three children by ID, takes rlNoData directly from the root
 * without any lookup, and throws naming the first missing child.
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

import com.garlevel.baselib.view.NestLinearLayout;
import com.garlevel.fs_plus.R;

public final class LayoutMomentPosterEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestLinearLayout llOption;

  /**
   * Always the same object as getRoot, since bind assigns the root to it.
   */
  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView tvHintBottom;

  @NonNull
  public final TextView tvHintTop;

  private LayoutMomentPosterEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull NestLinearLayout llOption, @NonNull RelativeLayout rlNoData,
      @NonNull TextView tvHintBottom, @NonNull TextView tvHintTop) {
    this.rootView = rootView;
    this.llOption = llOption;
    this.rlNoData = rlNoData;
    this.tvHintBottom = tvHintBottom;
    this.tvHintTop = tvHintTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentPosterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentPosterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only provides layout params. A true flag then adds the
    // root, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_moment_poster_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentPosterEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_option;
      NestLinearLayout llOption = rootView.findViewById(id);
      if (llOption == null) {
        break missingId;
      }

      // The root itself is this view, so it needs no null check. The cast throws
      // ClassCastException if the root is not a RelativeLayout, before the hint lookups run.
      RelativeLayout rlNoData = (RelativeLayout) rootView;

      id = R.id.tv_hint_bottom;
      TextView tvHintBottom = rootView.findViewById(id);
      if (tvHintBottom == null) {
        break missingId;
      }

      id = R.id.tv_hint_top;
      TextView tvHintTop = rootView.findViewById(id);
      if (tvHintTop == null) {
        break missingId;
      }

      return new LayoutMomentPosterEmptyBinding((RelativeLayout) rootView, llOption, rlNoData,
          tvHintBottom, tvHintTop);
    }
    // id still names the child whose lookup failed, for example tv_hint_top when only that hint is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
