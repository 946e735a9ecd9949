/*
 * Binds the item_common_recommend_panel layout, exposing a Button, a RecyclerView and a title
 * TextView under a root RelativeLayout. Both inflate overloads end in bind, which resolves each
 * child by id. It throws on the first one that is missing, naming it by resource name.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemCommonRecommendPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGoMore;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private ItemCommonRecommendPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGoMore, @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGoMore = btnGoMore;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonRecommendPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonRecommendPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but passing false gives the root layout params from that parent
    // while still returning the root. The one-argument overload passes a null parent and does not
    // attach.
    View root = inflater.inflate(R.layout.item_common_recommend_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonRecommendPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Button btnGoMore = (Button) rootView.findViewById(R.id.btnGoMore);
      if (btnGoMore == null) {
        id = R.id.btnGoMore;
        break missingId;
      }
      // findViewById searches the root and its descendants, so rvList may sit at any depth inside
      // this layout. Only the first match for the id is returned.
      RecyclerView rvList = (RecyclerView) rootView.findViewById(R.id.rvList);
      if (rvList == null) {
        id = R.id.rvList;
        break missingId;
      }
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      // The root cast requires the layout's top element to be a RelativeLayout. Otherwise
      // ClassCastException is thrown after all lookups have succeeded.
      return new ItemCommonRecommendPanelBinding((RelativeLayout) rootView, btnGoMore, rvList,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
