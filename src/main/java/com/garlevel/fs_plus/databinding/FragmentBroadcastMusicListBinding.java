/*
 * Gives typed access to the views of the fragment_broadcast_music_list layout: a LinearLayout root
 * holding a Button, an ImageButton, a SmartRefreshLayout, a RecyclerView and a TextView. Both
 * inflate overloads funnel into bind, which looks up each view by id and throws if any is absent.
 * A returned instance therefore always has every field set.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBroadcastMusicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPlayAll;

  @NonNull
  public final ImageButton ibSortChange;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Only reachable through bind, after all five lookups have succeeded.
   */
  private FragmentBroadcastMusicListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPlayAll, @NonNull ImageButton ibSortChange,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.btnPlayAll = btnPlayAll;
    this.ibSortChange = ibSortChange;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBroadcastMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the caller must place getRoot()
    // into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBroadcastMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only shapes the root's layout params. addView
    // runs only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_broadcast_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBroadcastMusicListBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // A break out of this labeled block skips the constructor and reaches the error path with id
    // still set. For example, if both btnPlayAll and tvTotalCount are absent, only btnPlayAll is
    // reported, because it is checked first.
    missingId: {
      id = R.id.btnPlayAll;
      Button btnPlayAll = rootView.findViewById(id);
      if (btnPlayAll == null) {
        break missingId;
      }

      id = R.id.ibSortChange;
      ImageButton ibSortChange = rootView.findViewById(id);
      if (ibSortChange == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Casting assumes the inflated root is a LinearLayout, matching the type returned by
      // getRoot.
      return new FragmentBroadcastMusicListBinding((LinearLayout) rootView, btnPlayAll, ibSortChange,
          refreshLayout, rvList, tvTotalCount);
    }
    // getResourceName resolves the id through the view's Resources, giving a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
