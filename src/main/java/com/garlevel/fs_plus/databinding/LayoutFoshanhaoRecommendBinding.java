/*
 * Holds typed references to the foshanhao recommend layout: a title, a more label with its icon, a
 * RecyclerView and a plain itemLine view. inflate produces the views and passes the root to bind,
 * which checks itemLine, ivMore, recyclerView, tvMore and tvTitle in that order. bind sets no
 * adapter on recyclerView, so callers must supply one before it shows any items.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class LayoutFoshanhaoRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemLine;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, so none of the five views can be null.
   */
  private LayoutFoshanhaoRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull View itemLine, @NonNull ImageView ivMore, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemLine = itemLine;
    this.ivMore = ivMore;
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFoshanhaoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFoshanhaoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the single-argument overload, a non-null parent here lets the root keep its XML
    // layout attributes even when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_foshanhao_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFoshanhaoRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.itemLine;
      View itemLine = rootView.findViewById(id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutFoshanhaoRecommendBinding((LinearLayout) rootView, itemLine, ivMore,
          recyclerView, tvMore, tvTitle);
    }
    // Ids in this layout are camelCase. For example, a missing title is reported by a resource
    // name ending in id/tvTitle, after the four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
