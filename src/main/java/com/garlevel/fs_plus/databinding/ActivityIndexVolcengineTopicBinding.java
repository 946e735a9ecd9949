/*
 * Binds the activity_index_volcengine_topic layout, rooted in a FrameLayout, to back and more
 * buttons, a toolbar LinearLayout, a RecyclerView and a TopicTabLayout. inflate builds the tree
 * and bind checks the five ids in order, returning a binding only when all are present.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.TopicTabLayout;

public final class ActivityIndexVolcengineTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TopicTabLayout topicTab;

  private ActivityIndexVolcengineTopicBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibMore, @NonNull LinearLayout llToolbar,
      @NonNull RecyclerView rvList, @NonNull TopicTabLayout topicTab) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibMore = ibMore;
    this.llToolbar = llToolbar;
    this.rvList = rvList;
    this.topicTab = topicTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexVolcengineTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexVolcengineTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false and attaching happens in the next step. As a result, the
    // binding's root is the inflated FrameLayout itself and not the parent.
    View root = inflater.inflate(R.layout.activity_index_volcengine_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexVolcengineTopicBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block with id left at the missing view's id; only a
    // full pass reaches the return inside it.
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibMore;
      ImageButton ibMore = rootView.findViewById(id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.topicTab;
      // The assignment to TopicTabLayout relies on findViewById's generic return type. A view with
      // this id of another type therefore fails here with ClassCastException, not with the
      // missing-view exception.
      TopicTabLayout topicTab = rootView.findViewById(id);
      if (topicTab == null) {
        break missingId;
      }

      return new ActivityIndexVolcengineTopicBinding((FrameLayout) rootView, ibBack, ibMore,
          llToolbar, rvList, topicTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
