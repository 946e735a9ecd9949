/*
 * Gives typed access to the views of the activity_timeline_publish_neighbor layout through final
 * public fields. It expects the same eighteen ids and view types as
 * ActivityTimelinePublishBinding, so that layout must define all of them. Either inflate overload
 * inflates the layout and passes the root to bind, which checks each id in order and builds the
 * object only when all are present. A missing id ends binding with a NullPointerException that
 * names the resource, so a returned instance never has a null field.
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

public final class ActivityTimelinePublishNeighborBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts it, so the layout's top element must
   * be a LinearLayout.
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
   * Must be a PublishMomentsImgHView under id recyclerView; a different view class there makes the
   * assignment in bind throw a ClassCastException.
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
   * Typed as plain View, so any view with id v_loc_line satisfies the lookup.
   */
  @NonNull
  public final View vLocLine;

  @NonNull
  public final LinearLayout vTooll;

  /**
   * Private, so only bind builds instances, after every argument has passed its null check.
   */
  private ActivityTimelinePublishNeighborBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPush, @NonNull LinearLayout cVideo, @NonNull MyImageView cVideoDelete,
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
   * Part of ViewBinding; the public fields all reference views inside this root's subtree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimelinePublishNeighborBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelinePublishNeighborBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because inflate would then return the parent rather than
    // the layout root that bind needs; a given parent still provides layout parameters.
    View root = inflater.inflate(R.layout.activity_timeline_publish_neighbor, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree without inflating anything, checking the ids in declaration
   * order and stopping at the first one that is not found.
   */
  @NonNull
  public static ActivityTimelinePublishNeighborBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each step writes id before searching, so when a break exits the block, id is the resource id
    // of the missing view.
    missingId: {
      id = R.id.btnPush;
      // findViewById searches rootView and everything below it; if an id occurs twice, the first
      // match found is bound.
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

      // Ids are matched exactly as written in the layout, with camel case such as ivBack next to
      // underscores such as img_delete_loc.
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

      // Runs only when all eighteen lookups succeeded; the root cast throws a ClassCastException
      // if the top element is not a LinearLayout.
      return new ActivityTimelinePublishNeighborBinding((LinearLayout) rootView, btnPush, cVideo,
          cVideoDelete, cVideoImg, edtContent, imgDeleteLoc, ivBack, ivShare, lvLoc, recyclerView,
          tvCategoryName, tvLoc, tvNum, tvTags, vChooseCategory, vChooseCategoryTip, vLocLine,
          vTooll);
    }
    // Produces a name of the form package:id/entry; for example, if every view up to tvNum is
    // found but tvTags is not, id is R.id.tvTags and the message ends in id/tvTags.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the resource name, not later with a bare null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
