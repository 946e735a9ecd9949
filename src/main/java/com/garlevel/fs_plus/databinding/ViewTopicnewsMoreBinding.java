/*
 * Binds the view_topicnews_more layout: a LinearLayout root holding a divider-style view, a
 * RelativeLayout and a text view. The inflate overloads inflate the layout and call bind, which
 * finds the three children by id and either returns the binding or throws an exception naming the
 * first missing child.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ViewTopicnewsMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineMore;

  @NonNull
  public final RelativeLayout lvMore;

  @NonNull
  public final TextView tvMore;

  private ViewTopicnewsMoreBinding(@NonNull LinearLayout rootView, @NonNull View lineMore,
      @NonNull RelativeLayout lvMore, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.lineMore = lineMore;
    this.lvMore = lvMore;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopicnewsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopicnewsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root, which bind needs, and the parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.view_topicnews_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopicnewsMoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run line_more, lv_more, tv_more; the break leaves id on the first one not found, so
    // if lv_more is missing the message names it even when tv_more is missing too.
    missingId: {
      id = R.id.line_more;
      // lineMore is typed only as View, so whatever view type the layout puts at this id is
      // accepted.
      View lineMore = rootView.findViewById(id);
      if (lineMore == null) {
        break missingId;
      }

      id = R.id.lv_more;
      RelativeLayout lvMore = rootView.findViewById(id);
      if (lvMore == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ViewTopicnewsMoreBinding((LinearLayout) rootView, lineMore, lvMore, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
