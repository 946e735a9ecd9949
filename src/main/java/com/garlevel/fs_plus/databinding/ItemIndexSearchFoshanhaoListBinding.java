/*
 * Binds item_index_search_foshanhao_list, whose root is a PulToLeftViewGroupl holding a
 * RecyclerView, to typed fields. inflate creates the view, attaches it only if asked, and then
 * calls bind, which casts the root and looks up rvList, throwing if that view is absent.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.widget.PulToLeftViewGroupl;

/**
 * pullContainer and rootView hold the same object, so getRoot and pullContainer are two ways to
 * reach it.
 */
public final class ItemIndexSearchFoshanhaoListBinding implements ViewBinding {
  @NonNull
  private final PulToLeftViewGroupl rootView;

  @NonNull
  public final PulToLeftViewGroupl pullContainer;

  @NonNull
  public final RecyclerView rvList;

  private ItemIndexSearchFoshanhaoListBinding(@NonNull PulToLeftViewGroupl rootView,
      @NonNull PulToLeftViewGroupl pullContainer, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.pullContainer = pullContainer;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public PulToLeftViewGroupl getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexSearchFoshanhaoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexSearchFoshanhaoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. The addView below attaches it only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.item_index_search_foshanhao_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexSearchFoshanhaoListBinding bind(@NonNull View rootView) {
    int id;
    // The root cast comes before any lookup, so a root of another type fails with
    // ClassCastException before rvList is searched. rvList is the only lookup, so it is the only
    // id the error path can name.
    missingId: {
      // The root view itself serves as pullContainer
      PulToLeftViewGroupl pullContainer = (PulToLeftViewGroupl) rootView;

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new ItemIndexSearchFoshanhaoListBinding((PulToLeftViewGroupl) rootView, pullContainer,
          rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
