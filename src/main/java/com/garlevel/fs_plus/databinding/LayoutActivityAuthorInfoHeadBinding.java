/*
 * Binds the layout_activity_author_info_head layout into typed fields: a CircleImageView from the
 * base library, a MyImageView, a name container, a mask RelativeLayout and four text views.
 * inflate creates the tree, and bind resolves eight IDs in order from iv_icon to tv_type_name,
 * throwing on the first one missing. Unlike in some layouts, the LinearLayout field llName is
 * looked up by ID, so it is a child view distinct from getRoot.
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

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutActivityAuthorInfoHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RelativeLayout maskView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTypeName;

  private LayoutActivityAuthorInfoHeadBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivIcon, @NonNull MyImageView ivImg, @NonNull LinearLayout llName,
      @NonNull RelativeLayout maskView, @NonNull TextView tvAdd, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivImg = ivImg;
    this.llName = llName;
    this.maskView = maskView;
    this.tvAdd = tvAdd;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityAuthorInfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityAuthorInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The header is inflated detached so the returned view is its own root; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_activity_author_info_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityAuthorInfoHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_icon must resolve to a CircleImageView. The lookup's generic return type is inferred
      // from this variable, so a view of another type here throws ClassCastException rather than
      // breaking to the missing-ID path.
      CircleImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        id = R.id.iv_icon;
        break missingId;
      }

      MyImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        id = R.id.iv_img;
        break missingId;
      }

      // llName is found by ID under the root, unlike a field taken from the root cast, so a layout
      // without ll_name fails here even though its root is also a LinearLayout.
      LinearLayout llName = rootView.findViewById(R.id.ll_name);
      if (llName == null) {
        id = R.id.ll_name;
        break missingId;
      }

      RelativeLayout maskView = rootView.findViewById(R.id.mask_view);
      if (maskView == null) {
        id = R.id.mask_view;
        break missingId;
      }

      TextView tvAdd = rootView.findViewById(R.id.tv_add);
      if (tvAdd == null) {
        id = R.id.tv_add;
        break missingId;
      }

      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView tvTypeName = rootView.findViewById(R.id.tv_type_name);
      if (tvTypeName == null) {
        id = R.id.tv_type_name;
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups succeed, so a wrong root
      // type is reported after any missing ID.
      return new LayoutActivityAuthorInfoHeadBinding((LinearLayout) rootView, ivIcon, ivImg, llName,
          maskView, tvAdd, tvContent, tvName, tvTypeName);
    }
    // id names the first of the eight IDs that was not found; getResourceName expands it for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
