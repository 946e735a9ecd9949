/*
 * Holds the views of an author section layout: a LinearLayout root with two nested LinearLayouts,
 * llContent and llMoreAuthor. The inflate overloads load the layout and pass the root to bind.
 * bind finds both containers by ID in order and returns an immutable holder, or throws naming the
 * first ID that is absent.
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

public final class ViewIndexAuthorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMoreAuthor;

  private ViewIndexAuthorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llMoreAuthor) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llMoreAuthor = llMoreAuthor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. The root is added below when
    // attachToParent is true, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_index_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexAuthorBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // llContent is checked before llMoreAuthor, so a layout missing both reports ll_content. For
    // example, a layout with only ll_more_author still fails, with a message naming ll_content.
    missingId: {
      id = R.id.ll_content;
      // Both lookups expect LinearLayouts, and a view of another type under either ID throws
      // ClassCastException.
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_more_author;
      LinearLayout llMoreAuthor = rootView.findViewById(id);
      if (llMoreAuthor == null) {
        break missingId;
      }

      // The root itself must also be a LinearLayout for this cast to succeed.
      return new ViewIndexAuthorBinding((LinearLayout) rootView, llContent, llMoreAuthor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
