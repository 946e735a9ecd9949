/*
 * Binds view_scrollad_type2: a LinearLayout root holding a HorizontalScrollView and a LinearLayout
 * stored as llContent. Both inflate overloads inflate the layout and call bind, which can also be
 * given a tree inflated elsewhere. bind looks up the scroll view first and the content layout
 * second, and throws for the first missing view.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ViewScrolladType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * Found by the id ll_content. Although it has the same type as the root, it is a separate view
   * unless the root itself carries that id.
   */
  @NonNull
  public final LinearLayout llContent;

  private ViewScrolladType2Binding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScrolladType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScrolladType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root, not parent, for bind to
    // search.
    View root = inflater.inflate(R.layout.view_scrollad_type2, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. With the one-argument inflate, parent is null and
      // this step is skipped.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScrolladType2Binding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Looked up first; when both children are missing, the message names horizontalScrollView.
      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = (HorizontalScrollView) rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // findViewById searches the root as well, so if the root itself had id ll_content it would
      // be returned here.
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // The root is cast without a check, so any other root type throws ClassCastException.
      return new ViewScrolladType2Binding((LinearLayout) rootView, horizontalScrollView, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
