/*
 * Binds the hot-review layout, a LinearLayout root with one Banner child named zoneCantainer, to
 * typed fields. Both inflate overloads end in bind, which is also the entry point for an already
 * inflated tree. bind either returns a complete instance or throws.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.to.aboomy.banner.Banner;

public final class ViewIndexHotreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner zoneCantainer;

  private ViewIndexHotreviewBinding(@NonNull LinearLayout rootView,
      @NonNull Banner zoneCantainer) {
    this.rootView = rootView;
    this.zoneCantainer = zoneCantainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexHotreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexHotreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_index_hotreview, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, so
    // attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexHotreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.zoneCantainer;
      Banner zoneCantainer = rootView.findViewById(id);
      if (zoneCantainer == null) {
        break missingId;
      }

      return new ViewIndexHotreviewBinding((LinearLayout) rootView, zoneCantainer);
    }
    // Reached only through the break, when id still holds R.id.zoneCantainer. The message then
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
