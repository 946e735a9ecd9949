/*
 * Wraps the view_system_music_float layout, whose root is itself the MusicFloatView, so there are
 * no child lookups; inflate passes the root to bind, which only checks and casts it.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.system.widget.MusicFloatView;

public final class ViewSystemMusicFloatBinding implements ViewBinding {
  @NonNull
  private final MusicFloatView rootView;

  @NonNull
  public final MusicFloatView floatView;

  private ViewSystemMusicFloatBinding(@NonNull MusicFloatView rootView,
      @NonNull MusicFloatView floatView) {
    this.rootView = rootView;
    this.floatView = floatView;
  }

  @Override
  @NonNull
  public MusicFloatView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSystemMusicFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSystemMusicFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_system_music_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSystemMusicFloatBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // with null fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // floatView and rootView are the same object; both fields refer to the single MusicFloatView
    // root.
    MusicFloatView floatView = (MusicFloatView) rootView;

    return new ViewSystemMusicFloatBinding((MusicFloatView) rootView, floatView);
  }
}
