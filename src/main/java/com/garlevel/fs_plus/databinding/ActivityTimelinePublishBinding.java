/*
 * Gives typed access to the eighteen views of the activity_timeline_publish layout through final
 * public fields. Either inflate overload inflates the layout and hands the root to bind, which
 * resolves every id in a fixed order and passes the results to the private constructor. An object
 * is built only when all eighteen lookups succeed, so no field can be null. A missing id stops
 * binding with a NullPointerException that names the resource. getRoot gives back the LinearLayout
 * root that holds all of these views.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.widget.PublishMomentsImgHView;

public final class ActivityTimelinePublishBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; bind casts it to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPush;

  @NonNull
  public final LinearLayout cVideo;

  @NonNull
  public final MyImageView cVideoDelete;

  @NonNull
  public final MyImageView cVideoImg;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView imgDeleteLoc;

  /**
   * 导航栏返回
   */
  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivShare;

  @NonNull
  public final LinearLayout lvLoc;

  /**
   * Typed as PublishMomentsImgHView, so the view with id recyclerView must be that class or bind
   * throws a ClassCastException when assigning it.
   */
  @NonNull
  public final PublishMomentsImgHView recyclerView;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final RelativeLayout vChooseCategory;

  @NonNull
  public final LinearLayout vChooseCategoryTip;

  /**
   * Typed as plain View, so any kind of view carrying id v_loc_line satisfies the lookup.
   */
  @NonNull
  public final View vLocLine;

  @NonNull
  public final LinearLayout vTooll;

  /**
   * Private, so only bind can call it, after each argument has been checked against null.
   */
  private ActivityTimelinePublishBinding(@NonNull LinearLayout rootView, @NonNull Button btnPush,
      @NonNull LinearLayout cVideo, @NonNull MyImageView cVideoDelete,
      @NonNull MyImageView cVideoImg, @NonNull EditText edtContent,
      @NonNull ImageView imgDeleteLoc, @NonNull MyImageView ivBack, @NonNull MyImageView ivShare,
      @NonNull LinearLayout lvLoc, @NonNull PublishMomentsImgHView recyclerView,
      @NonNull TextView tvCategoryName, @NonNull TextView tvLoc, @NonNull TextView tvNum,
      @NonNull TextView tvTags, @NonNull RelativeLayout vChooseCategory,
      @NonNull LinearLayout vChooseCategoryTip, @NonNull View vLocLine,
      @NonNull LinearLayout vTooll) {
    this.rootView = rootView;
    this.btnPush = btnPush;
    this.cVideo = cVideo;
    this.cVideoDelete = cVideoDelete;
    this.cVideoImg = cVideoImg;
    this.edtContent = edtContent;
    this.imgDeleteLoc = imgDeleteLoc;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.lvLoc = lvLoc;
    this.recyclerView = recyclerView;
    this.tvCategoryName = tvCategoryName;
    this.tvLoc = tvLoc;
    this.tvNum = tvNum;
    this.tvTags = tvTags;
    this.vChooseCategory = vChooseCategory;
    this.vChooseCategoryTip = vChooseCategoryTip;
    this.vLocLine = vLocLine;
    this.vTooll = vTooll;
  }

  /**
   * Implements ViewBinding; every public field points into the tree under this LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimelinePublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without container layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelinePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because attaching through inflate would make
    // it return the parent, not the layout root that bind expects; the parent, if given, still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_timeline_publish, parent, false);
    // Attaching requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views without inflating, so it accepts any tree built from this layout; the
   * lookups run in the order the fields are declared.
   */
  @NonNull
  public static ActivityTimelinePublishBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // After a break, id holds the resource id of the lookup that returned null, because each step
    // assigns id before searching.
    missingId: {
      id = R.id.btnPush;
      // findViewById checks rootView and its descendants and returns the first view with that id.
      Button btnPush = rootView.findViewById(id);
      if (btnPush == null) {
        break missingId;
      }

      id = R.id.cVideo;
      LinearLayout cVideo = rootView.findViewById(id);
      if (cVideo == null) {
        break missingId;
      }

      id = R.id.cVideoDelete;
      MyImageView cVideoDelete = rootView.findViewById(id);
      if (cVideoDelete == null) {
        break missingId;
      }

      id = R.id.cVideoImg;
      MyImageView cVideoImg = rootView.findViewById(id);
      if (cVideoImg == null) {
        break missingId;
      }

      id = R.id.edtContent;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.img_delete_loc;
      ImageView imgDeleteLoc = rootView.findViewById(id);
      if (imgDeleteLoc == null) {
        break missingId;
      }

      // The lookups use ids exactly as spelled in the layout, mixing camel case such as ivBack
      // with underscores such as iv_share, so renaming an id in the layout breaks its lookup.
      id = R.id.ivBack;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      MyImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.lvLoc;
      LinearLayout lvLoc = rootView.findViewById(id);
      if (lvLoc == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      PublishMomentsImgHView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvLoc;
      TextView tvLoc = rootView.findViewById(id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTags;
      TextView tvTags = rootView.findViewById(id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.vChooseCategory;
      RelativeLayout vChooseCategory = rootView.findViewById(id);
      if (vChooseCategory == null) {
        break missingId;
      }

      id = R.id.vChooseCategoryTip;
      LinearLayout vChooseCategoryTip = rootView.findViewById(id);
      if (vChooseCategoryTip == null) {
        break missingId;
      }

      id = R.id.v_loc_line;
      View vLocLine = rootView.findViewById(id);
      if (vLocLine == null) {
        break missingId;
      }

      id = R.id.vTooll;
      LinearLayout vTooll = rootView.findViewById(id);
      if (vTooll == null) {
        break missingId;
      }

      // Runs only when every lookup found its view; the cast throws a ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityTimelinePublishBinding((LinearLayout) rootView, btnPush, cVideo,
          cVideoDelete, cVideoImg, edtContent, imgDeleteLoc, ivBack, ivShare, lvLoc, recyclerView,
          tvCategoryName, tvLoc, tvNum, tvTags, vChooseCategory, vChooseCategoryTip, vLocLine,
          vTooll);
    }
    // Converts the id to a name of the form package:id/entry; for example, if btnPush through
    // cVideoImg are found but edtContent is not, id is R.id.edtContent and the message ends in
    // id/edtContent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here at bind time, not at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
