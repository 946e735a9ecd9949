/*
 * Binds the activity_podcastshell_page layout: a RelativeLayout root, the included header at
 * ll_topview wrapped in its own LayoutWhiteHeadBinding, and the view v_line. bind checks the
 * children in order and stops at the first missing one, throwing with its resource name. On
 * success it returns all three references together.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ActivityPodcastshellPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding rather than a plain view, so the header's own children are reached
   * through llTopview.
   */
  @NonNull
  public final LayoutWhiteHeadBinding llTopview;

  @NonNull
  public final View vLine;

  private ActivityPodcastshellPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutWhiteHeadBinding llTopview, @NonNull View vLine) {
    this.rootView = rootView;
    this.llTopview = llTopview;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPodcastshellPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodcastshellPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand when attachToParent is true. A null parent
    // in that case throws at addView.
    View root = inflater.inflate(R.layout.activity_podcastshell_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodcastshellPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View llTopview = rootView.findViewById(R.id.ll_topview);
      if (llTopview == null) {
        id = R.id.ll_topview;
        break missingId;
      }
      // The header binding is built before v_line is looked up, so an exception from
      // LayoutWhiteHeadBinding.bind surfaces even when v_line is also missing.
      LayoutWhiteHeadBinding binding_llTopview = LayoutWhiteHeadBinding.bind(llTopview);

      View vLine = rootView.findViewById(R.id.v_line);
      if (vLine == null) {
        id = R.id.v_line;
        break missingId;
      }

      return new ActivityPodcastshellPageBinding((RelativeLayout) rootView, binding_llTopview,
          vLine);
    }
    // If both children are missing, id holds ll_topview, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
