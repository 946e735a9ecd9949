/*
 * Binds layout item_news_vote, a FrameLayout root holding a ProgressBar and two TextViews, to
 * typed fields. inflate builds the tree detached, optionally attaches it, then calls bind. bind
 * looks up progress, tv_content and tv_title in that order and either returns a binding with all
 * three set or throws a NullPointerException naming the first missing ID.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemNewsVoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemNewsVoteBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root for bind to cast. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_news_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsVoteBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the failure path can name it.
    int id;
    missingId: {
      id = R.id.progress;
      // Checks rootView and its descendants. A view under this ID that is not a ProgressBar throws
      // ClassCastException.
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException.
      return new ItemNewsVoteBinding((FrameLayout) rootView, progress, tvContent, tvTitle);
    }
    // For example, with progress found but tv_content absent, the message ends in id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
