/*
 * Connects MomentAdapter.PostViewHolder to the thirty-three child views of a post row and
 * disconnects them. The constructor resolves each child by resource id, casting to TextView,
 * ImageView, LinearLayout, FrameLayout, RecyclerView, FolderTextView or MyImageView where the
 * field is typed. It keeps vUser, cMid, cRightMid, imgTop and line as plain View. unbind may run
 * once and nulls every one of those fields.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.FolderTextView;
import com.garlevel.fs_plus.view.MyImageView;

public class MomentAdapter$PostViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are gone.
   */
  private MomentAdapter.PostViewHolder target;

  public MomentAdapter$PostViewHolder_ViewBinding(MomentAdapter.PostViewHolder target,
      View source) {
    this.target = target;

    // All lookups are required: a layout lacking any of these ids, or holding a different class
    // for a typed one, makes ButterKnife throw IllegalStateException with the quoted field name,
    // leaving the holder only partly filled.
    target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
    target.vUser = Utils.findRequiredView(source, R.id.vUser, "field 'vUser'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.llCategory, "field 'llCategory'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", FolderTextView.class);
    // The image block takes cImages and cRight as LinearLayout and cLeft, cRightTop and
    // cRightBottom as FrameLayout, with ImageView fields and the TextView cRightBottomCount
    // alongside; each id is looked up from source, not from its enclosing container.
    target.cImages = Utils.findRequiredViewAsType(source, R.id.cImages, "field 'cImages'", LinearLayout.class);
    target.cLeft = Utils.findRequiredViewAsType(source, R.id.cLeft, "field 'cLeft'", FrameLayout.class);
    target.cLeftImg = Utils.findRequiredViewAsType(source, R.id.cLeftImg, "field 'cLeftImg'", ImageView.class);
    target.cMid = Utils.findRequiredView(source, R.id.cMid, "field 'cMid'");
    target.cRight = Utils.findRequiredViewAsType(source, R.id.cRight, "field 'cRight'", LinearLayout.class);
    target.cRightTop = Utils.findRequiredViewAsType(source, R.id.cRightTop, "field 'cRightTop'", FrameLayout.class);
    target.cRightTopImg = Utils.findRequiredViewAsType(source, R.id.cRightTopImg, "field 'cRightTopImg'", ImageView.class);
    target.cRightMid = Utils.findRequiredView(source, R.id.cRightMid, "field 'cRightMid'");
    target.cRightBottom = Utils.findRequiredViewAsType(source, R.id.cRightBottom, "field 'cRightBottom'", FrameLayout.class);
    target.cRightBottomImg = Utils.findRequiredViewAsType(source, R.id.cRightBottomImg, "field 'cRightBottomImg'", ImageView.class);
    target.cRightBottomCount = Utils.findRequiredViewAsType(source, R.id.cRightBottomCount, "field 'cRightBottomCount'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tvZan, "field 'tvZan'", TextView.class);
    target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tvLoc, "field 'tvLoc'", TextView.class);
    target.lvLoc = Utils.findRequiredViewAsType(source, R.id.lvLoc, "field 'lvLoc'", LinearLayout.class);
    target.imgTop = Utils.findRequiredView(source, R.id.imgTop, "field 'imgTop'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.ivPosterAuthentication = Utils.findRequiredViewAsType(source, R.id.ivPosterAuthentication, "field 'ivPosterAuthentication'", ImageView.class);
    target.llToot = Utils.findRequiredViewAsType(source, R.id.llToot, "field 'llToot'", LinearLayout.class);
    // rv_9grid is cast to the androidx RecyclerView, so the layout must use that class for this
    // id.
    target.rv_9grid = Utils.findRequiredViewAsType(source, R.id.rv_9grid, "field 'rv_9grid'", RecyclerView.class);
    // tvCategoryAdd is taken as an ImageView; the cast follows the class argument, not the field's
    // prefix.
    target.tvCategoryAdd = Utils.findRequiredViewAsType(source, R.id.tvCategoryAdd, "field 'tvCategoryAdd'", ImageView.class);
    target.tvComeFrom = Utils.findRequiredViewAsType(source, R.id.tvComeFrom, "field 'tvComeFrom'", TextView.class);
    target.ivDecoration = Utils.findRequiredViewAsType(source, R.id.ivDecoration, "field 'ivDecoration'", MyImageView.class);
  }

  @Override
  public void unbind() {
    // Taken into a local so the fields below can be nulled after this.target is cleared.
    MomentAdapter.PostViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list mirrors the constructor field for field; keeping them in step matters because a
    // field left out would still reference a view of the old row after unbind.
    target.llTime = null;
    target.vUser = null;
    target.ivHead = null;
    target.tvNick = null;
    target.tvTime = null;
    target.tvCategoryName = null;
    target.llCategory = null;
    target.tvContent = null;
    target.cImages = null;
    target.cLeft = null;
    target.cLeftImg = null;
    target.cMid = null;
    target.cRight = null;
    target.cRightTop = null;
    target.cRightTopImg = null;
    target.cRightMid = null;
    target.cRightBottom = null;
    target.cRightBottomImg = null;
    target.cRightBottomCount = null;
    target.tvShare = null;
    target.tvComment = null;
    target.tvZan = null;
    target.tvLoc = null;
    target.lvLoc = null;
    target.imgTop = null;
    target.line = null;
    target.tvDistance = null;
    target.ivPosterAuthentication = null;
    target.llToot = null;
    target.rv_9grid = null;
    target.tvCategoryAdd = null;
    target.tvComeFrom = null;
    target.ivDecoration = null;
  }
}
