/*
 * Gives typed access to the community section layout: its LinearLayout root and one LoopBanner
 * child named zoneCantainer. Both inflate overloads end in bind, so the ID lookup and its failure
 * message live in one place. The private constructor means bind is the only way to build an
 * instance.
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
import com.garlevel.fs_plus.view.banner.LoopBanner;

public final class ViewIndexComunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoopBanner zoneCantainer;

  private ViewIndexComunityBinding(@NonNull LinearLayout rootView,
      @NonNull LoopBanner zoneCantainer) {
    this.rootView = rootView;
    this.zoneCantainer = zoneCantainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexComunityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexComunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_index_comunity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexComunityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.zoneCantainer;
      LoopBanner zoneCantainer = rootView.findViewById(id);
      if (zoneCantainer == null) {
        break missingId;
      }

      return new ViewIndexComunityBinding((LinearLayout) rootView, zoneCantainer);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // points at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
