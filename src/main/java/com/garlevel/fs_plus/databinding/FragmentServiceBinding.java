/*
 * Binds the fragment_service layout, a LinearLayout root holding a MyScrollView and a ServiceView.
 * inflate builds the view tree and passes its root to bind. bind needs both scroll_view and
 * service_view, checked in that order, and throws a NullPointerException naming the first absent
 * one.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.MyScrollView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.widget.ServiceView;

public final class FragmentServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final ServiceView serviceView;

  private FragmentServiceBinding(@NonNull LinearLayout rootView,
      @NonNull MyScrollView scrollView, @NonNull ServiceView serviceView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.serviceView = serviceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's own root; parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If scroll_view is missing, service_view is never looked up, and only scroll_view appears in
    // the error.
    missingId: {
      id = R.id.scroll_view;
      MyScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.service_view;
      ServiceView serviceView = rootView.findViewById(id);
      if (serviceView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, unlike the item variant of this layout, whose root is
      // the scroll view itself.
      return new FragmentServiceBinding((LinearLayout) rootView, scrollView, serviceView);
    }
    // Reached only by a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
