/*
 * Binds the item_index_foshanhao_list layout: a LinearLayout root holding a title bar, a title
 * text, a more button, a RecyclerView and a PulToLeftViewGroupl container. inflate builds the tree
 * and hands it to bind. bind finds each of the five children by id in turn, then either returns a
 * binding holding them or throws naming the first one that is absent. Callers then reach the views
 * through the final public fields.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.widget.PulToLeftViewGroupl;

public final class ItemIndexFoshanhaoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGoMore;

  /**
   * Typed as PulToLeftViewGroupl, so the view with id pullContainer in the layout must be that
   * class or a subclass. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PulToLeftViewGroupl pullContainer;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private ItemIndexFoshanhaoListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGoMore, @NonNull PulToLeftViewGroupl pullContainer,
      @NonNull RelativeLayout rlTitleBar, @NonNull RecyclerView rvList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGoMore = btnGoMore;
    this.pullContainer = pullContainer;
    this.rlTitleBar = rlTitleBar;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexFoshanhaoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexFoshanhaoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_foshanhao_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexFoshanhaoListBinding bind(@NonNull View rootView) {
    int id;
    // No view is checked once one is missing. With btnGoMore and pullContainer present but
    // rlTitleBar absent, id equals R.id.rlTitleBar when the break runs, and rvList and tvTitle are
    // never looked up.
    missingId: {
      id = R.id.btnGoMore;
      Button btnGoMore = rootView.findViewById(id);
      if (btnGoMore == null) {
        break missingId;
      }

      id = R.id.pullContainer;
      PulToLeftViewGroupl pullContainer = rootView.findViewById(id);
      if (pullContainer == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs the layout's top-level view to be a LinearLayout. Otherwise a
      // ClassCastException is thrown here instead of the missing-view NullPointerException.
      return new ItemIndexFoshanhaoListBinding((LinearLayout) rootView, btnGoMore, pullContainer,
          rlTitleBar, rvList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
