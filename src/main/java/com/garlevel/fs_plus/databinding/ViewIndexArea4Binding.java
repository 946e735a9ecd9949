/*
 * Binds a layout whose root is itself a RecyclerView, exposed both as the root and as rvIconList.
 * The inflate overloads load the layout and pass the root to bind, which casts it once and builds
 * an immutable holder without any child lookup.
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

public final class ViewIndexArea4Binding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvIconList;

  private ViewIndexArea4Binding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvIconList) {
    this.rootView = rootView;
    this.rvIconList = rvIconList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexArea4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexArea4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the root gets the parent's layout parameters. It is added
    // only when attachToParent is true, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_index_area4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexArea4Binding bind(@NonNull View rootView) {
    // Casting null never throws, so without this check a null root would produce a holder with
    // null fields. The check makes the failure immediate instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvIconList is the root view itself, so both fields reference one RecyclerView. A root of
    // another type throws ClassCastException.
    RecyclerView rvIconList = (RecyclerView) rootView;

    return new ViewIndexArea4Binding((RecyclerView) rootView, rvIconList);
  }
}
