/*
 * Binds the view_index_topicnews layout. Its LinearLayout root and fourteen child views, found by
 * id, are kept in final public fields, so callers can reach them directly. inflate creates the
 * view tree, adds it to a parent only on request, and hands it to bind. bind looks up the children
 * one by one in declaration order and stops at the first one it cannot find. Because of that fixed
 * order, the id reported in the error depends on which views are absent, not only on whether any
 * is.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class ViewIndexTopicnewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, like topicLine and tttLine, so the view with this id may be any widget
   * class without a cast failing.
   */
  @NonNull
  public final View bbbLine;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final MyImageView ivTopicImg;

  @NonNull
  public final LinearLayout llBottomGo;

  @NonNull
  public final LinearLayout llContent;

  /**
   * llContent1, llStyle1, tvLogoName1 and tvTopicTitle1 are separate views with their own ids, not
   * aliases of the fields without the suffix.
   */
  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final LinearLayout llStyle;

  @NonNull
  public final LinearLayout llStyle1;

  @NonNull
  public final View topicLine;

  @NonNull
  public final View tttLine;

  @NonNull
  public final TextView tvLogoName;

  @NonNull
  public final TextView tvLogoName1;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final TextView tvTopicTitle1;

  /**
   * Many parameters share a type (five LinearLayouts, four TextViews, three Views), so arguments
   * placed in the wrong order would still compile but would bind the wrong views. The call in bind
   * must match this order.
   */
  private ViewIndexTopicnewsBinding(@NonNull LinearLayout rootView, @NonNull View bbbLine,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull MyImageView ivTopicImg,
      @NonNull LinearLayout llBottomGo, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llContent1, @NonNull LinearLayout llStyle,
      @NonNull LinearLayout llStyle1, @NonNull View topicLine, @NonNull View tttLine,
      @NonNull TextView tvLogoName, @NonNull TextView tvLogoName1, @NonNull TextView tvTopicTitle,
      @NonNull TextView tvTopicTitle1) {
    this.rootView = rootView;
    this.bbbLine = bbbLine;
    this.horizontalScrollView = horizontalScrollView;
    this.ivTopicImg = ivTopicImg;
    this.llBottomGo = llBottomGo;
    this.llContent = llContent;
    this.llContent1 = llContent1;
    this.llStyle = llStyle;
    this.llStyle1 = llStyle1;
    this.topicLine = topicLine;
    this.tttLine = tttLine;
    this.tvLogoName = tvLogoName;
    this.tvLogoName1 = tvLogoName1;
    this.tvTopicTitle = tvTopicTitle;
    this.tvTopicTitle1 = tvTopicTitle1;
  }

  @Override
  @NonNull public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexTopicnewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexTopicnewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; passing parent only supplies layout params. A null parent
    // combined with attachToParent set makes the addView call below fail.
    View root = inflater.inflate(R.layout.view_index_topicnews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexTopicnewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step stores the id before searching, so a break leaves id pointing at exactly the
      // view that was not found.
      id = R.id.bbb_line;
      View bbbLine = rootView.findViewById(id);
      if (bbbLine == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      // Typed lookups like this one cast on assignment; an id that resolves to a view of another
      // class throws ClassCastException instead of reaching the null check.
      HorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.iv_topicImg;
      MyImageView ivTopicImg = rootView.findViewById(id);
      if (ivTopicImg == null) {
        break missingId;
      }

      id = R.id.llBottomGo;
      LinearLayout llBottomGo = rootView.findViewById(id);
      if (llBottomGo == null) {
        break missingId;
      }

      // Example: if ll_content and tv_topicTitle1 are both missing, the search stops here, and
      // only ll_content is reported. tv_topicTitle1 shows up only once ll_content is restored.
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_content1;
      LinearLayout llContent1 = rootView.findViewById(id);
      if (llContent1 == null) {
        break missingId;
      }

      id = R.id.ll_style;
      LinearLayout llStyle = rootView.findViewById(id);
      if (llStyle == null) {
        break missingId;
      }

      id = R.id.ll_style1;
      LinearLayout llStyle1 = rootView.findViewById(id);
      if (llStyle1 == null) {
        break missingId;
      }

      id = R.id.topicLine;
      View topicLine = rootView.findViewById(id);
      if (topicLine == null) {
        break missingId;
      }

      id = R.id.ttt_line;
      View tttLine = rootView.findViewById(id);
      if (tttLine == null) {
        break missingId;
      }

      id = R.id.tvLogoName;
      TextView tvLogoName = rootView.findViewById(id);
      if (tvLogoName == null) {
        break missingId;
      }

      id = R.id.tvLogoName1;
      TextView tvLogoName1 = rootView.findViewById(id);
      if (tvLogoName1 == null) {
        break missingId;
      }

      id = R.id.tv_topicTitle;
      TextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.tv_topicTitle1;
      TextView tvTopicTitle1 = rootView.findViewById(id);
      if (tvTopicTitle1 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups have succeeded, so every field of the new binding
      // is non-null; each call to bind costs up to fourteen subtree searches.
      return new ViewIndexTopicnewsBinding((LinearLayout) rootView, bbbLine, horizontalScrollView,
          ivTopicImg, llBottomGo, llContent, llContent1, llStyle, llStyle1, topicLine, tttLine,
          tvLogoName, tvLogoName1, tvTopicTitle, tvTopicTitle1);
    }
    // The message gives the resource name, e.g. com.garlevel.fs_plus:id/ll_style1 when only
    // ll_style1 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
