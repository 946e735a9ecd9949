/*
 * Wraps a FrameLayout root containing two footer views, one for load-more and one for
 * no-more-data, each exposed as its own binding rather than as a plain view. bind finds each
 * footer by id and hands it to the matching footer binding's bind. The footers' root types must
 * therefore match too: the loadMore view must be a LinearLayout and the noMore view a TextView.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class LayoutCommonLoadMoreContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutCommonFooterLoadMoreBinding loadMore;

  @NonNull
  public final LayoutCommonFooterNoMoreDataBinding noMore;

  private LayoutCommonLoadMoreContainerBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutCommonFooterLoadMoreBinding loadMore,
      @NonNull LayoutCommonFooterNoMoreDataBinding noMore) {
    this.rootView = rootView;
    this.loadMore = loadMore;
    this.noMore = noMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonLoadMoreContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonLoadMoreContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the FrameLayout root is what bind receives; the parent, if any, only
    // supplies layout params before addView.
    View root = inflater.inflate(R.layout.layout_common_load_more_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonLoadMoreContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadMore;
      View loadMore = rootView.findViewById(id);
      if (loadMore == null) {
        break missingId;
      }
      // The loadMore footer is bound before noMore is looked up. A loadMore view of the wrong type
      // therefore throws ClassCastException even if noMore is also missing.
      LayoutCommonFooterLoadMoreBinding binding_loadMore = LayoutCommonFooterLoadMoreBinding.bind(loadMore);

      id = R.id.noMore;
      View noMore = rootView.findViewById(id);
      if (noMore == null) {
        break missingId;
      }
      LayoutCommonFooterNoMoreDataBinding binding_noMore = LayoutCommonFooterNoMoreDataBinding.bind(noMore);

      // The two footer bindings are kept as built, and their roots are the views found by id
      // inside this root.
      return new LayoutCommonLoadMoreContainerBinding((FrameLayout) rootView, binding_loadMore,
          binding_noMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
