/*
 * Wraps the views of the item_live_recommend layout in typed fields so callers skip repeated
 * lookups. Both inflate overloads inflate the layout and pass its root to bind, which can also be
 * called on a view inflated elsewhere. bind resolves five child views by ID and builds the
 * instance only if all of them are found.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class ItemLiveRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivBanner;

  @NonNull
  public final RelativeLayout rvBInfo;

  @NonNull
  public final TextView tvLiveStates;

  @NonNull
  public final TextView tvLiveStates1;

  @NonNull
  public final TextView tvTitle;

  private ItemLiveRecommendBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivBanner,
      @NonNull RelativeLayout rvBInfo, @NonNull TextView tvLiveStates,
      @NonNull TextView tvLiveStates1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.rvBInfo = rvBInfo;
    this.tvLiveStates = tvLiveStates;
    this.tvLiveStates1 = tvLiveStates1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and gets no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when attaching, because with true it would return the
    // parent rather than the layout root that bind needs; here the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_live_recommend, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id naming the view that was
    // absent.
    missingId: {
      id = R.id.iv_banner;
      MyImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.rv_b_info;
      RelativeLayout rvBInfo = rootView.findViewById(id);
      if (rvBInfo == null) {
        break missingId;
      }

      id = R.id.tv_live_states;
      TextView tvLiveStates = rootView.findViewById(id);
      if (tvLiveStates == null) {
        break missingId;
      }

      id = R.id.tv_live_states1;
      TextView tvLiveStates1 = rootView.findViewById(id);
      if (tvLiveStates1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ItemLiveRecommendBinding((RelativeLayout) rootView, ivBanner, rvBInfo,
          tvLiveStates, tvLiveStates1, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
