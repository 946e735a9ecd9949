/*
 * Gives typed access to the image, mask and two text views of the layout_timeline_topic_info_head
 * layout, whose root is a LinearLayout. Callers use an inflate overload, which inflates the layout
 * and hands the new root to bind, or call bind on a view already inflated from this layout. bind
 * checks each of the four IDs in turn and throws, naming the first view it cannot find, so a
 * binding it returns never holds a null field.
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
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutTimelineTopicInfoHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final RelativeLayout maskView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private LayoutTimelineTopicInfoHeadBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivImg, @NonNull RelativeLayout maskView, @NonNull TextView tvContent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.maskView = maskView;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineTopicInfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineTopicInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; attaching, when
    // asked, happens below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_timeline_topic_info_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineTopicInfoHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path, leaving id set to the ID that
    // was not found.
    missingId: {
      id = R.id.iv_img;
      // A view under R.id.iv_img that is not a MyImageView throws ClassCastException here instead
      // of reaching the null check.
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.mask_view;
      RelativeLayout maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutTimelineTopicInfoHeadBinding((LinearLayout) rootView, ivImg, maskView,
          tvContent, tvName);
    }
    // The ID is turned into its resource name so the exception names the view, for example ending
    // in id/tv_content when the third lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
