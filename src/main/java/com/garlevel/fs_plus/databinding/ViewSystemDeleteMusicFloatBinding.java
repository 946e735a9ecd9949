/*
 * Binds the view_system_delete_music_float layout, whose root is a FloatCloseView holding a bin
 * icon and a text view. Either inflate overload inflates the layout and passes its root to bind,
 * which finds both children by id and builds the binding, or throws naming the first one that is
 * missing.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.system.widget.FloatCloseView;

public final class ViewSystemDeleteMusicFloatBinding implements ViewBinding {
  @NonNull
  private final FloatCloseView rootView;

  @NonNull
  public final ImageView ivBinIcon;

  @NonNull
  public final TextView tv;

  private ViewSystemDeleteMusicFloatBinding(@NonNull FloatCloseView rootView,
      @NonNull ImageView ivBinIcon, @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivBinIcon = ivBinIcon;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FloatCloseView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSystemDeleteMusicFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSystemDeleteMusicFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; with attachToRoot false the returned view is
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.view_system_delete_music_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSystemDeleteMusicFloatBinding bind(@NonNull View rootView) {
    int id;
    // ivBinIcon is checked before tv, so if both are missing the error names ivBinIcon.
    missingId: {
      id = R.id.ivBinIcon;
      ImageView ivBinIcon = rootView.findViewById(id);
      if (ivBinIcon == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The layout's root must be a FloatCloseView, or this cast throws ClassCastException.
      return new ViewSystemDeleteMusicFloatBinding((FloatCloseView) rootView, ivBinIcon, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
