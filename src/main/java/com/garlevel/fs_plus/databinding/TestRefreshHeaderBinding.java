/*
 * Gives typed access to the arrow ImageView and the TextView of the test_refresh_header layout,
 * whose root is a RelativeLayout. Each inflate overload inflates the resource and passes the root
 * to bind. bind searches the root's subtree for the arrowIcon ID first and then for text, and
 * builds the holder only if both are present.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class TestRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView text;

  private TestRefreshHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters; adding to it is done
    // below when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.test_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestRefreshHeaderBinding bind(@NonNull View rootView) {
    // id tracks the ID currently being searched, so after a break it identifies the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      // Only reached when arrowIcon was found; if both views are missing, the error names
      // arrowIcon alone.
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException when the root handed to bind is not a RelativeLayout.
      return new TestRefreshHeaderBinding((RelativeLayout) rootView, arrowIcon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
