/*
 * Binds the layout_topic_news_lable_flow layout, whose root is itself the only bound view: a
 * TextView exposed both through getRoot and as tvHot. Since the root is the view, bind does no ID
 * lookup and only checks for null and casts.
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

public final class LayoutTopicNewsLableFlowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHot;

  private LayoutTopicNewsLableFlowBinding(@NonNull TextView rootView, @NonNull TextView tvHot) {
    this.rootView = rootView;
    this.tvHot = tvHot;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicNewsLableFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicNewsLableFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the TextView root is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_topic_news_lable_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicNewsLableFlowBinding bind(@NonNull View rootView) {
    // No ID lookup can fail here, so a null root is the only case reported, and its message names
    // the parameter instead of a view ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvHot and rootView are the same object; a root that is not a TextView throws
    // ClassCastException here.
    TextView tvHot = (TextView) rootView;

    return new LayoutTopicNewsLableFlowBinding((TextView) rootView, tvHot);
  }
}
