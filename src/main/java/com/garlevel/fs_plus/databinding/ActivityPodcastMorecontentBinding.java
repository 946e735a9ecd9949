/*
 * Binds the activity_podcast_morecontent layout: a header sub-layout wrapped in its own binding, a
 * refresh container, a list and a divider view. Both inflate methods end in bind, which checks the
 * four ids in order and throws on the first one that is absent.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPodcastMorecontentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding over the included header rather than a raw view, so the header's own views are
   * reached through this object's fields.
   */
  @NonNull
  public final LayoutWhiteHeadBinding llTopview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View vLine;

  private ActivityPodcastMorecontentBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutWhiteHeadBinding llTopview, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull View vLine) {
    this.rootView = rootView;
    this.llTopview = llTopview;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPodcastMorecontentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the view is added only after inflation
   * with attach set to false.
   */
  @NonNull
  public static ActivityPodcastMorecontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_podcast_morecontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodcastMorecontentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_topview;
      // Looked up as a plain View because only the nested binding below needs the real type.
      View llTopview = rootView.findViewById(id);
      if (llTopview == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a view missing inside the header
      // throws from LayoutWhiteHeadBinding.bind before refreshLayout is even checked.
      LayoutWhiteHeadBinding binding_llTopview = LayoutWhiteHeadBinding.bind(llTopview);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Kept as a plain View, so any view class carrying this id is accepted.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after all
      // lookups have succeeded.
      return new ActivityPodcastMorecontentBinding((LinearLayout) rootView, binding_llTopview,
          refreshLayout, rvList, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
