/*
 * Binds the fragment_service_item layout, whose root is a MyScrollView containing a ServiceView.
 * bind uses the root itself as scrollView, so that field and getRoot() return the same object.
 * Only service_view is looked up, and its absence throws a NullPointerException with that id's
 * resource name.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.MyScrollView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.widget.ServiceView;

public final class FragmentServiceItemBinding implements ViewBinding {
  @NonNull
  private final MyScrollView rootView;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final ServiceView serviceView;

  private FragmentServiceItemBinding(@NonNull MyScrollView rootView,
      @NonNull MyScrollView scrollView, @NonNull ServiceView serviceView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.serviceView = serviceView;
  }

  @Override
  @NonNull
  public MyScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of inflation so bind receives the scroll view root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceItemBinding bind(@NonNull View rootView) {
    // The root serves as scrollView, and this cast runs first, so a root that is not a
    // MyScrollView fails with ClassCastException before the ServiceView check.
    MyScrollView scrollView = (MyScrollView) rootView;

    // With only one required child, the failure is reported right at this lookup instead of
    // through a labelled block.
    ServiceView serviceView = rootView.findViewById(R.id.service_view);
    if (serviceView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.service_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same root object fills both the root and scrollView slots.
    return new FragmentServiceItemBinding((MyScrollView) rootView, scrollView, serviceView);
  }
}
