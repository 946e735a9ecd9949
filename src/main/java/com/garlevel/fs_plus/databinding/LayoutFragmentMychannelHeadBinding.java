/*
 * Binds the my-channel fragment head layout, exposing a HorizontalScrollView, a plain View with id
 * hs_adcontent_live, a LinearLayout and a manager text view. inflate passes the root to bind,
 * which resolves hs_adcontent, hs_adcontent_live, ll_adcontent and tv_manager in that order. Bind
 * throws naming the first one missing.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class LayoutFragmentMychannelHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsAdcontent;

  /**
   * Typed as View, so bind accepts any view type with this id, and callers must cast to use
   * anything more specific.
   */
  @NonNull
  public final View hsAdcontentLive;

  @NonNull
  public final LinearLayout llAdcontent;

  @NonNull
  public final TextView tvManager;

  /**
   * Private; bind is the only caller and passes the four children in lookup order.
   */
  private LayoutFragmentMychannelHeadBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsAdcontent, @NonNull View hsAdcontentLive,
      @NonNull LinearLayout llAdcontent, @NonNull TextView tvManager) {
    this.rootView = rootView;
    this.hsAdcontent = hsAdcontent;
    this.hsAdcontentLive = hsAdcontentLive;
    this.llAdcontent = llAdcontent;
    this.tvManager = tvManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentMychannelHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentMychannelHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root rather than parent; bind
    // needs that root to find the children.
    View root = inflater.inflate(R.layout.layout_fragment_mychannel_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentMychannelHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.hs_adcontent;
      HorizontalScrollView hsAdcontent = rootView.findViewById(id);
      if (hsAdcontent == null) {
        break missingId;
      }

      id = R.id.hs_adcontent_live;
      View hsAdcontentLive = rootView.findViewById(id);
      if (hsAdcontentLive == null) {
        break missingId;
      }

      id = R.id.ll_adcontent;
      LinearLayout llAdcontent = rootView.findViewById(id);
      if (llAdcontent == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = rootView.findViewById(id);
      if (tvManager == null) {
        break missingId;
      }

      return new LayoutFragmentMychannelHeadBinding((LinearLayout) rootView, hsAdcontent,
          hsAdcontentLive, llAdcontent, tvManager);
    }
    // For example, if hs_adcontent and hs_adcontent_live resolve but ll_adcontent does not, id is
    // R.id.ll_adcontent here and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
