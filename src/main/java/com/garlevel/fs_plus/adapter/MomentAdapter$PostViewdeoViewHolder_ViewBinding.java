/*
 * Binds the twenty views of a video post row into the fields of a
 * MomentAdapter.PostViewdeoViewHolder, then releases them on request. The constructor looks up
 * each id in the given root view and writes the result straight into the holder, so the holder can
 * use the views as soon as construction returns. unbind() nulls those same fields and the stored
 * holder reference, and it can succeed only once.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.FolderTextView;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.TimelinePostVideo;

public class MomentAdapter$PostViewdeoViewHolder_ViewBinding implements Unbinder {
  private MomentAdapter.PostViewdeoViewHolder target;

  /**
   * Each lookup is required: ButterKnife's Utils throws an IllegalStateException naming the field
   * if the id is absent from source. The AsType calls also throw if the view found is not of the
   * given class. A layout lacking any of these twenty ids therefore fails here, not at first use.
   */
  public MomentAdapter$PostViewdeoViewHolder_ViewBinding(
      MomentAdapter.PostViewdeoViewHolder target, View source) {
    this.target = target;

    // vUser, imgTop and line go through the untyped lookup, so they are stored as plain View with
    // no class check.
    target.vUser = Utils.findRequiredView(source, R.id.vUser, "field 'vUser'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", FolderTextView.class);
    target.cVideo = Utils.findRequiredViewAsType(source, R.id.cVideo, "field 'cVideo'", FrameLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", TimelinePostVideo.class);
    target.videoViewHoldCover = Utils.findRequiredViewAsType(source, R.id.videoViewHoldCover, "field 'videoViewHoldCover'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tvZan, "field 'tvZan'", TextView.class);
    target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tvLoc, "field 'tvLoc'", TextView.class);
    target.imgTop = Utils.findRequiredView(source, R.id.imgTop, "field 'imgTop'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivPosterAuthentication = Utils.findRequiredViewAsType(source, R.id.ivPosterAuthentication, "field 'ivPosterAuthentication'", ImageView.class);
    target.tvComeFrom = Utils.findRequiredViewAsType(source, R.id.tvComeFrom, "field 'tvComeFrom'", TextView.class);
    // Despite its prefix, tvCategoryAdd is checked as an ImageView, so the layout must hold an
    // ImageView or subclass at this id.
    target.tvCategoryAdd = Utils.findRequiredViewAsType(source, R.id.tvCategoryAdd, "field 'tvCategoryAdd'", ImageView.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.llCategory, "field 'llCategory'", LinearLayout.class);
    target.ivDecoration = Utils.findRequiredViewAsType(source, R.id.ivDecoration, "field 'ivDecoration'", MyImageView.class);
  }

  @Override
  public void unbind() {
    // Copying the holder to a local and clearing this.target before nulling fields makes a second
    // unbind() hit the null check and throw, rather than run twice.
    MomentAdapter.PostViewdeoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here mirror the constructor's assignments; a view left out would stay
    // referenced by the holder after unbinding.
    target.vUser = null;
    target.ivHead = null;
    target.tvNick = null;
    target.tvTime = null;
    target.tvCategoryName = null;
    target.tvContent = null;
    target.cVideo = null;
    target.videoView = null;
    target.videoViewHoldCover = null;
    target.tvShare = null;
    target.tvComment = null;
    target.tvZan = null;
    target.tvLoc = null;
    target.imgTop = null;
    target.line = null;
    target.ivPosterAuthentication = null;
    target.tvComeFrom = null;
    target.tvCategoryAdd = null;
    target.llCategory = null;
    target.ivDecoration = null;
  }
}
