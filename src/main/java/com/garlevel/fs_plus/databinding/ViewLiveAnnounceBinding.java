/*
 * Binds the view_live_announce layout, exposing its LinearLayout root, a MyImageView and a
 * ViewSwitcher. The inflate overloads create the tree, optionally attach it to a parent, and pass
 * it to bind. bind finds tv_more and then view_announce, and it throws naming the first id it
 * cannot find.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class ViewLiveAnnounceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as MyImageView, so the view with id tv_more must be of that class; another type makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MyImageView tvMore;

  @NonNull
  public final ViewSwitcher viewAnnounce;

  private ViewLiveAnnounceBinding(@NonNull LinearLayout rootView, @NonNull MyImageView tvMore,
      @NonNull ViewSwitcher viewAnnounce) {
    this.rootView = rootView;
    this.tvMore = tvMore;
    this.viewAnnounce = viewAnnounce;
  }

  @Override
  @NonNull public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and added below only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_live_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveAnnounceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_more;
      MyImageView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // Searched only once tv_more exists. With both views absent, the exception names tv_more
      // alone.
      id = R.id.view_announce;
      ViewSwitcher viewAnnounce = rootView.findViewById(id);
      if (viewAnnounce == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout for the cast.
      return new ViewLiveAnnounceBinding((LinearLayout) rootView, tvMore, viewAnnounce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
