/*
 * Binds the activity_testradiopeanut layout: a FrameLayout, a header exposed as a
 * LayoutWhiteHeadBinding, and a plain View under a LinearLayout root. bind resolves the three
 * children in order and throws naming the first ID not found. The header view is handed to
 * LayoutWhiteHeadBinding.bind, and that result, not the view, is stored.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ActivityTestradiopeanutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentRadiopeanut;

  /**
   * Typed as a binding, not a view; the view it wraps was found under R.id.ll_topview.
   */
  @NonNull
  public final LayoutWhiteHeadBinding llTopview;

  @NonNull
  public final View vLine;

  private ActivityTestradiopeanutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentRadiopeanut, @NonNull LayoutWhiteHeadBinding llTopview,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.fragmentRadiopeanut = fragmentRadiopeanut;
    this.llTopview = llTopview;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestradiopeanutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestradiopeanutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; the optional attach below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_testradiopeanut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestradiopeanutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.fragment_radiopeanut;
      FrameLayout fragmentRadiopeanut = rootView.findViewById(id);
      if (fragmentRadiopeanut == null) {
        break missingId;
      }

      // Found as a plain View first so the null check here can report R.id.ll_topview before the
      // nested bind runs.
      id = R.id.ll_topview;
      View llTopview = rootView.findViewById(id);
      if (llTopview == null) {
        break missingId;
      }
      // Reached only for a non-null view; an exception from the nested bind propagates as is, not
      // through this method's missing-ID message.
      LayoutWhiteHeadBinding binding_llTopview = LayoutWhiteHeadBinding.bind(llTopview);

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ActivityTestradiopeanutBinding((LinearLayout) rootView, fragmentRadiopeanut,
          binding_llTopview, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
