/*
 * Gives typed access to the layout_timeline_recommend_subcategory layout, whose LinearLayout root
 * holds a topic title row, two item LinearLayouts, two ImageViews and two TextViews. bind does not
 * search for momentRecommendCategoryCantainer but takes the root itself, so seven children are
 * looked up by ID and eight public fields are filled. As in the other bindings, inflate builds the
 * tree and defers to bind, which throws on the first missing child.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class LayoutTimelineRecommendSubcategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTopicTitle;

  /**
   * Always the same object as rootView and the value of getRoot, so changes through either
   * reference act on one view.
   */
  @NonNull
  public final LinearLayout momentRecommendCategoryCantainer;

  @NonNull
  public final LinearLayout momentSubCategoryItems;

  @NonNull
  public final LinearLayout momentSubCategoryTopicItems;

  /**
   * Typed as ImageView although its name starts with tv, as is tvTopicName; text cannot be set on
   * either through these fields.
   */
  @NonNull
  public final ImageView tvCategoryName;

  @NonNull
  public final TextView tvMoreCategory;

  @NonNull
  public final TextView tvMoreTag;

  @NonNull
  public final ImageView tvTopicName;

  private LayoutTimelineRecommendSubcategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTopicTitle, @NonNull LinearLayout momentRecommendCategoryCantainer,
      @NonNull LinearLayout momentSubCategoryItems,
      @NonNull LinearLayout momentSubCategoryTopicItems, @NonNull ImageView tvCategoryName,
      @NonNull TextView tvMoreCategory, @NonNull TextView tvMoreTag, @NonNull ImageView tvTopicName) {
    this.rootView = rootView;
    this.llTopicTitle = llTopicTitle;
    this.momentRecommendCategoryCantainer = momentRecommendCategoryCantainer;
    this.momentSubCategoryItems = momentSubCategoryItems;
    this.momentSubCategoryTopicItems = momentSubCategoryTopicItems;
    this.tvCategoryName = tvCategoryName;
    this.tvMoreCategory = tvMoreCategory;
    this.tvMoreTag = tvMoreTag;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineRecommendSubcategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineRecommendSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root even when attachToParent is
    // false and the caller adds the view later.
    View root = inflater.inflate(R.layout.layout_timeline_recommend_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineRecommendSubcategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llTopicTitle;
      LinearLayout llTopicTitle = rootView.findViewById(id);
      if (llTopicTitle == null) {
        break missingId;
      }

      // The root layout itself is the category container.
      LinearLayout momentRecommendCategoryCantainer = (LinearLayout) rootView;

      // The root was cast to LinearLayout just above, after llTopicTitle was found; a root of
      // another type throws ClassCastException there, before the remaining children are checked.
      id = R.id.momentSubCategoryItems;
      LinearLayout momentSubCategoryItems = rootView.findViewById(id);
      if (momentSubCategoryItems == null) {
        break missingId;
      }

      id = R.id.momentSubCategoryTopicItems;
      LinearLayout momentSubCategoryTopicItems = rootView.findViewById(id);
      if (momentSubCategoryTopicItems == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      ImageView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvMoreCategory;
      TextView tvMoreCategory = rootView.findViewById(id);
      if (tvMoreCategory == null) {
        break missingId;
      }

      id = R.id.tvMoreTag;
      TextView tvMoreTag = rootView.findViewById(id);
      if (tvMoreTag == null) {
        break missingId;
      }

      id = R.id.tvTopicName;
      ImageView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once as rootView and once as the container field,
      // which is why the two fields refer to the same view.
      return new LayoutTimelineRecommendSubcategoryBinding((LinearLayout) rootView, llTopicTitle,
          momentRecommendCategoryCantainer, momentSubCategoryItems, momentSubCategoryTopicItems,
          tvCategoryName, tvMoreCategory, tvMoreTag, tvTopicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
