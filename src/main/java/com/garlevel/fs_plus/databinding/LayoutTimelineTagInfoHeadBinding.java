/*
 * Gives typed access to the views of the layout_timeline_tag_info_head layout, so callers read
 * fields instead of repeating ID lookups. Both inflate overloads inflate the layout and pass the
 * new root to bind, and bind can also be called directly on a view already inflated from this
 * layout. bind resolves all ten child views by ID and throws, naming the first one it cannot find,
 * so a binding it returns holds only non-null references.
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
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutTimelineTagInfoHeadBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final RelativeLayout maskView;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderHot0;

  @NonNull
  public final TextView tvOrderNew0;

  /**
   * Typed as ImageView, so bind expects the R.id.tvTagSubscribe entry to be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView tvTagSubscribe;

  @NonNull
  public final LinearLayout vGoToCategory;

  private LayoutTimelineTagInfoHeadBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivImg, @NonNull RelativeLayout maskView,
      @NonNull TextView tvCategoryName, @NonNull TextView tvContent, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull TextView tvOrderHot0, @NonNull TextView tvOrderNew0,
      @NonNull ImageView tvTagSubscribe, @NonNull LinearLayout vGoToCategory) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.maskView = maskView;
    this.tvCategoryName = tvCategoryName;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvOrderHot0 = tvOrderHot0;
    this.tvOrderNew0 = tvOrderNew0;
    this.tvTagSubscribe = tvTagSubscribe;
    this.vGoToCategory = vGoToCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, and the root comes
   * back detached.
   */
  @NonNull
  public static LayoutTimelineTagInfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineTagInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.layout_timeline_tag_info_head, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineTagInfoHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Leaving this labelled block skips the constructor and goes to the error path with id still
    // holding the lookup that failed, so only the first absent view in this order is reported.
    missingId: {
      id = R.id.iv_img;
      // findViewById searches rootView and its descendants; a view of another class fails the cast
      // with ClassCastException before the null check is reached.
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.mask_view;
      RelativeLayout maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderHot0;
      TextView tvOrderHot0 = rootView.findViewById(id);
      if (tvOrderHot0 == null) {
        break missingId;
      }

      id = R.id.tvOrderNew0;
      TextView tvOrderNew0 = rootView.findViewById(id);
      if (tvOrderNew0 == null) {
        break missingId;
      }

      id = R.id.tvTagSubscribe;
      ImageView tvTagSubscribe = rootView.findViewById(id);
      if (tvTagSubscribe == null) {
        break missingId;
      }

      id = R.id.vGoToCategory;
      LinearLayout vGoToCategory = rootView.findViewById(id);
      if (vGoToCategory == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even though
      // every lookup succeeded.
      return new LayoutTimelineTagInfoHeadBinding((LinearLayout) rootView, ivImg, maskView,
          tvCategoryName, tvContent, tvCount, tvName, tvOrderHot0, tvOrderNew0, tvTagSubscribe,
          vGoToCategory);
    }
    // getResourceName turns the int ID into its full resource name; if the second lookup fails,
    // for example, the message ends in id/mask_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
