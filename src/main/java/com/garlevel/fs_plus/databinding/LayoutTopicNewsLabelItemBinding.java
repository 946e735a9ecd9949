/*
 * Gives typed access to the three child views of the layout_topic_news_label_item layout, whose
 * root is a LinearLayout. The inflate overloads inflate the layout and hand the root to bind,
 * which resolves lv_label, tag_label and tv_label in that order and throws, naming the first one
 * absent.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class LayoutTopicNewsLabelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lvLabel;

  /**
   * Held as a plain View, so any view class is accepted under R.id.tag_label.
   */
  @NonNull
  public final View tagLabel;

  @NonNull
  public final TextView tvLabel;

  private LayoutTopicNewsLabelItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lvLabel, @NonNull View tagLabel, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.lvLabel = lvLabel;
    this.tagLabel = tagLabel;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicNewsLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicNewsLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_topic_news_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicNewsLabelItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the error path with id still holding the missing ID.
    missingId: {
      id = R.id.lv_label;
      LinearLayout lvLabel = rootView.findViewById(id);
      if (lvLabel == null) {
        break missingId;
      }

      id = R.id.tag_label;
      View tagLabel = rootView.findViewById(id);
      if (tagLabel == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new LayoutTopicNewsLabelItemBinding((LinearLayout) rootView, lvLabel, tagLabel,
          tvLabel);
    }
    // The exception message carries the full resource name, for example ending in id/tv_label when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
