/*
 * Binds the flash strip layout into typed fields: two MyImageView children, a TextSwitchView, and
 * the LinearLayout root itself. inflate builds the tree and delegates to bind. bind checks the
 * three child IDs in order and throws a NullPointerException naming the first one that is missing.
 * The root is exposed twice, through getRoot and as llIfn, so both references point at the same
 * view.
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
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.widget.TextSwitchView;

public final class ViewIndexFlashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgHot;

  @NonNull
  public final LinearLayout llIfn;

  @NonNull
  public final TextSwitchView textSwitcher;

  @NonNull
  public final MyImageView tvMore;

  private ViewIndexFlashBinding(@NonNull LinearLayout rootView, @NonNull MyImageView imgHot,
      @NonNull LinearLayout llIfn, @NonNull TextSwitchView textSwitcher,
      @NonNull MyImageView tvMore) {
    this.rootView = rootView;
    this.imgHot = imgHot;
    this.llIfn = llIfn;
    this.textSwitcher = textSwitcher;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_index_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexFlashBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.imgHot;
      MyImageView imgHot = rootView.findViewById(id);
      if (imgHot == null) {
        break missingId;
      }

      // llIfn needs no lookup or null check because it is the root view itself, so it cannot be
      // missing. A root that is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout llIfn = (LinearLayout) rootView;

      id = R.id.text_switcher;
      TextSwitchView textSwitcher = rootView.findViewById(id);
      if (textSwitcher == null) {
        break missingId;
      }

      id = R.id.tv_more;
      MyImageView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      return new ViewIndexFlashBinding((LinearLayout) rootView, imgHot, llIfn, textSwitcher,
          tvMore);
    }
    // id is reassigned before each lookup. So if text_switcher was found but tv_more was not, the
    // message reports tv_more, not an earlier ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
