/*
 * Binds the view_index_top_news layout, whose FrameLayout root is exposed both through getRoot and
 * as flRootView. mLlNews is the only child looked up, so it is the only id that can appear in the
 * missing-view error. The inflate overloads create the view tree and pass it to bind.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ViewIndexTopNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root itself, not by searching
   * for an id.
   */
  @NonNull
  public final FrameLayout flRootView;

  @NonNull
  public final LinearLayout mLlNews;

  private ViewIndexTopNewsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRootView, @NonNull LinearLayout mLlNews) {
    this.rootView = rootView;
    this.flRootView = flRootView;
    this.mLlNews = mLlNews;
  }

  @Override
  @NonNull public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexTopNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexTopNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_index_top_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexTopNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when mLlNews exists.
      FrameLayout flRootView = (FrameLayout) rootView;

      id = R.id.mLlNews;
      // If mLlNews is absent, id still holds R.id.mLlNews, and that id is named in the exception
      // below.
      LinearLayout mLlNews = rootView.findViewById(id);
      if (mLlNews == null) {
        break missingId;
      }

      return new ViewIndexTopNewsBinding((FrameLayout) rootView, flRootView, mLlNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
