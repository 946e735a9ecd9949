/*
 * Binds the form container, tips text and top view of fragment_moment_post_tag_append_edit over a
 * LinearLayout root. The inflate methods lead to bind, which resolves the three children in order
 * and throws with the resource name of the first one missing, so every instance holds all three.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class FragmentMomentPostTagAppendEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFormEdit;

  @NonNull
  public final TextView tvFormTips;

  /**
   * Typed as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View viewFormEditTop;

  /**
   * Private, so instances come only from bind after each lookup succeeded.
   */
  private FragmentMomentPostTagAppendEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFormEdit, @NonNull TextView tvFormTips,
      @NonNull View viewFormEditTop) {
    this.rootView = rootView;
    this.llFormEdit = llFormEdit;
    this.tvFormTips = tvFormTips;
    this.viewFormEditTop = viewFormEditTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentPostTagAppendEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentPostTagAppendEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout parameters; attaching is done below, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_moment_post_tag_append_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentPostTagAppendEditBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.llFormEdit;
      LinearLayout llFormEdit = rootView.findViewById(id);
      if (llFormEdit == null) {
        break missingId;
      }

      id = R.id.tvFormTips;
      TextView tvFormTips = rootView.findViewById(id);
      if (tvFormTips == null) {
        break missingId;
      }

      id = R.id.viewFormEditTop;
      View viewFormEditTop = rootView.findViewById(id);
      if (viewFormEditTop == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // passed.
      return new FragmentMomentPostTagAppendEditBinding((LinearLayout) rootView, llFormEdit,
          tvFormTips, viewFormEditTop);
    }
    // For example, if llFormEdit is found but tvFormTips is not, id is R.id.tvFormTips,
    // viewFormEditTop is never searched, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
