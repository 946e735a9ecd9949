/*
 * Wraps the item_index_area4_view layout, whose root is itself an IndexArea4View, so the binding
 * exposes that one view as both the root and the indexArea4View field. bind needs no id lookups.
 * It only checks the root for null and casts it.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.widget.IndexArea4View;

public final class ItemIndexArea4ViewBinding implements ViewBinding {
  @NonNull
  private final IndexArea4View rootView;

  @NonNull
  public final IndexArea4View indexArea4View;

  private ItemIndexArea4ViewBinding(@NonNull IndexArea4View rootView,
      @NonNull IndexArea4View indexArea4View) {
    this.rootView = rootView;
    this.indexArea4View = indexArea4View;
  }

  @Override
  @NonNull
  public IndexArea4View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexArea4ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexArea4ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_area4_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexArea4ViewBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, but this explicit check still turns a null into a
    // NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the only view bound here; a root that is not an IndexArea4View throws
    // ClassCastException at this cast.
    IndexArea4View indexArea4View = (IndexArea4View) rootView;

    return new ItemIndexArea4ViewBinding((IndexArea4View) rootView, indexArea4View);
  }
}
