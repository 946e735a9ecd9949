/*
 * Wraps the view tree inflated from activity_timeline_momentshell, whose RelativeLayout root holds
 * a FrameLayout, an included header, another RelativeLayout, a TextView and a plain View. inflate
 * always routes through bind, which resolves each id in order. The header is not exposed as a raw
 * view: bind hands it to LayoutWhiteHeadBinding.bind, so callers reach that layout's own typed
 * fields through llTopview.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ActivityTimelineMomentshellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentMoment;

  /**
   * Holds a nested binding rather than a view; its root is the view found under ll_topview.
   */
  @NonNull
  public final LayoutWhiteHeadBinding llTopview;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final View vLine;

  private ActivityTimelineMomentshellBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentMoment, @NonNull LayoutWhiteHeadBinding llTopview,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvPost, @NonNull View vLine) {
    this.rootView = rootView;
    this.fragmentMoment = fragmentMoment;
    this.llTopview = llTopview;
    this.rlBottom = rlBottom;
    this.tvPost = tvPost;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimelineMomentshellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelineMomentshellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below, and it needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_timeline_momentshell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimelineMomentshellBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_moment;
      FrameLayout fragmentMoment = rootView.findViewById(id);
      if (fragmentMoment == null) {
        break missingId;
      }

      id = R.id.ll_topview;
      // Fetched as a plain View because only its presence is checked here; giving it types is left
      // to the nested bind on the next line.
      View llTopview = rootView.findViewById(id);
      if (llTopview == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from this point, before rl_bottom, tv_post
      // and v_line have been looked up.
      LayoutWhiteHeadBinding binding_llTopview = LayoutWhiteHeadBinding.bind(llTopview);

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a layout with another root type fails here with
      // ClassCastException, after every lookup has passed.
      return new ActivityTimelineMomentshellBinding((RelativeLayout) rootView, fragmentMoment,
          binding_llTopview, rlBottom, tvPost, vLine);
    }
    // The message names the first absent id in lookup order; for example, with both tv_post and
    // v_line missing it reports tv_post.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
