/*
 * Binds the default_load_more layout: a RelativeLayout root and a single TextView under the id
 * tv_hit_content. inflate builds the tree and passes it to bind, which creates the binding once
 * that one view is found. If the view is missing, bind throws a NullPointerException naming the
 * id.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class DefaultLoadMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvHitContent;

  private DefaultLoadMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvHitContent) {
    this.rootView = rootView;
    this.tvHitContent = tvHitContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached and the root's layout_ attributes are not resolved against
   * a parent.
   */
  @NonNull
  public static DefaultLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.default_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so a missing tv_hit_content is the only way to reach the
      // exception below.
      id = R.id.tv_hit_content;
      TextView tvHitContent = rootView.findViewById(id);
      if (tvHitContent == null) {
        break missingId;
      }

      // A non-RelativeLayout root passes the lookup but fails here with ClassCastException.
      return new DefaultLoadMoreBinding((RelativeLayout) rootView, tvHitContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
