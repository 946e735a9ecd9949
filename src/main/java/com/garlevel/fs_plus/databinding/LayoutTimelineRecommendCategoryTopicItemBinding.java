/*
 * Gives typed access to the thirteen required views of the
 * layout_timeline_recommend_category_topic_item layout under its LinearLayout root: a card
 * LinearLayout and three numbered sets, each with a RelativeLayout, an ImageView, a count TextView
 * and a name TextView. An instance comes from inflate or bind; inflate creates the view tree and
 * hands it to bind, which resolves every child once and stores it in a final field, so callers
 * read fields instead of calling findViewById repeatedly.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class LayoutTimelineRecommendCategoryTopicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The 0, 1 and 2 suffixes recur across imgTipIcon, lvMainTag, tvMainTagCount and tvMainTagName,
   * so code that fills the slots by index can pick the field with the same suffix from each group.
   */
  @NonNull
  public final ImageView imgTipIcon0;

  @NonNull
  public final ImageView imgTipIcon1;

  @NonNull
  public final ImageView imgTipIcon2;

  @NonNull
  public final RelativeLayout lvMainTag0;

  @NonNull
  public final RelativeLayout lvMainTag1;

  @NonNull
  public final RelativeLayout lvMainTag2;

  @NonNull
  public final LinearLayout lvMainTagCard;

  @NonNull
  public final TextView tvMainTagCount0;

  @NonNull
  public final TextView tvMainTagCount1;

  @NonNull
  public final TextView tvMainTagCount2;

  @NonNull
  public final TextView tvMainTagName0;

  @NonNull
  public final TextView tvMainTagName1;

  @NonNull
  public final TextView tvMainTagName2;

  /**
   * Private, so the only way to get an instance is through bind, which passes only non-null views;
   * the parameter order must match the argument order of the call at the end of bind.
   */
  private LayoutTimelineRecommendCategoryTopicItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTipIcon0, @NonNull ImageView imgTipIcon1,
      @NonNull ImageView imgTipIcon2, @NonNull RelativeLayout lvMainTag0,
      @NonNull RelativeLayout lvMainTag1, @NonNull RelativeLayout lvMainTag2,
      @NonNull LinearLayout lvMainTagCard, @NonNull TextView tvMainTagCount0,
      @NonNull TextView tvMainTagCount1, @NonNull TextView tvMainTagCount2,
      @NonNull TextView tvMainTagName0, @NonNull TextView tvMainTagName1,
      @NonNull TextView tvMainTagName2) {
    this.rootView = rootView;
    this.imgTipIcon0 = imgTipIcon0;
    this.imgTipIcon1 = imgTipIcon1;
    this.imgTipIcon2 = imgTipIcon2;
    this.lvMainTag0 = lvMainTag0;
    this.lvMainTag1 = lvMainTag1;
    this.lvMainTag2 = lvMainTag2;
    this.lvMainTagCard = lvMainTagCard;
    this.tvMainTagCount0 = tvMainTagCount0;
    this.tvMainTagCount1 = tvMainTagCount1;
    this.tvMainTagCount2 = tvMainTagCount2;
    this.tvMainTagName0 = tvMainTagName0;
    this.tvMainTagName1 = tvMainTagName1;
    this.tvMainTagName2 = tvMainTagName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineRecommendCategoryTopicItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no container to build
    // params from and are not kept; use the three-argument form when the target parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineRecommendCategoryTopicItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_timeline_recommend_category_topic_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; a
    // null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineRecommendCategoryTopicItemBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in a fixed order, icons first and names last; when several are missing,
    // only the first one in this order is reported.
    missingId: {
      id = R.id.imgTipIcon0;
      ImageView imgTipIcon0 = rootView.findViewById(id);
      if (imgTipIcon0 == null) {
        break missingId;
      }

      id = R.id.imgTipIcon1;
      ImageView imgTipIcon1 = rootView.findViewById(id);
      if (imgTipIcon1 == null) {
        break missingId;
      }

      id = R.id.imgTipIcon2;
      ImageView imgTipIcon2 = rootView.findViewById(id);
      if (imgTipIcon2 == null) {
        break missingId;
      }

      id = R.id.lvMainTag0;
      RelativeLayout lvMainTag0 = rootView.findViewById(id);
      if (lvMainTag0 == null) {
        break missingId;
      }

      id = R.id.lvMainTag1;
      RelativeLayout lvMainTag1 = rootView.findViewById(id);
      if (lvMainTag1 == null) {
        break missingId;
      }

      id = R.id.lvMainTag2;
      RelativeLayout lvMainTag2 = rootView.findViewById(id);
      if (lvMainTag2 == null) {
        break missingId;
      }

      id = R.id.lvMainTagCard;
      LinearLayout lvMainTagCard = rootView.findViewById(id);
      if (lvMainTagCard == null) {
        break missingId;
      }

      id = R.id.tvMainTagCount0;
      TextView tvMainTagCount0 = rootView.findViewById(id);
      if (tvMainTagCount0 == null) {
        break missingId;
      }

      id = R.id.tvMainTagCount1;
      TextView tvMainTagCount1 = rootView.findViewById(id);
      if (tvMainTagCount1 == null) {
        break missingId;
      }

      id = R.id.tvMainTagCount2;
      TextView tvMainTagCount2 = rootView.findViewById(id);
      if (tvMainTagCount2 == null) {
        break missingId;
      }

      id = R.id.tvMainTagName0;
      TextView tvMainTagName0 = rootView.findViewById(id);
      if (tvMainTagName0 == null) {
        break missingId;
      }

      id = R.id.tvMainTagName1;
      TextView tvMainTagName1 = rootView.findViewById(id);
      if (tvMainTagName1 == null) {
        break missingId;
      }

      id = R.id.tvMainTagName2;
      TextView tvMainTagName2 = rootView.findViewById(id);
      if (tvMainTagName2 == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here
      // even when all thirteen children were found.
      return new LayoutTimelineRecommendCategoryTopicItemBinding((LinearLayout) rootView,
          imgTipIcon0, imgTipIcon1, imgTipIcon2, lvMainTag0, lvMainTag1, lvMainTag2, lvMainTagCard,
          tvMainTagCount0, tvMainTagCount1, tvMainTagCount2, tvMainTagName0, tvMainTagName1,
          tvMainTagName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, makes a layout that lacks a required view fail
    // when it is bound rather than at a later field access; the message carries the full resource
    // name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
