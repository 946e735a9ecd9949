/*
 * Binds the layout_topic_news_lable_horizontal layout, whose root is a TextView exposed both
 * through getRoot and as tvHot. As the root is the only view, bind checks for null and casts
 * instead of searching by ID, so the same view backs both references.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class LayoutTopicNewsLableHorizontalBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHot;

  private LayoutTopicNewsLableHorizontalBinding(@NonNull TextView rootView,
      @NonNull TextView tvHot) {
    this.rootView = rootView;
    this.tvHot = tvHot;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicNewsLableHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicNewsLableHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the TextView root is returned rather than the parent; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_topic_news_lable_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicNewsLableHorizontalBinding bind(@NonNull View rootView) {
    // With no child lookups there is no resource name to report, so the message names the rootView
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the root is not a TextView; tvHot then refers to the
    // root itself.
    TextView tvHot = (TextView) rootView;

    return new LayoutTopicNewsLableHorizontalBinding((TextView) rootView, tvHot);
  }
}
