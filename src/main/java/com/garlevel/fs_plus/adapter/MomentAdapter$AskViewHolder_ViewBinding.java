/*
 * Binds the view fields of MomentAdapter.AskViewHolder to children of a row view and clears them
 * again. Each field gets the view whose resource id matches its name. Some views are cast to
 * TextView, ImageView, LinearLayout, FolderTextView or MyImageView, and others are kept as plain
 * View. unbind must run at most once and resets every field the constructor set.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.FolderTextView;
import com.garlevel.fs_plus.view.MyImageView;

public class MomentAdapter$AskViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the null check in unbind relies on it.
   */
  private MomentAdapter.AskViewHolder target;

  public MomentAdapter$AskViewHolder_ViewBinding(MomentAdapter.AskViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView does no cast, so vUser, lvImgs, lvHnadleImgs, vUser0 and tvToHandle accept
    // any View class in the layout; the typed lookups below throw IllegalStateException if the
    // found view is not of the requested class.
    target.vUser = Utils.findRequiredView(source, R.id.vUser, "field 'vUser'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.lvImgs = Utils.findRequiredView(source, R.id.lvImgs, "field 'lvImgs'");
    target.ivImgs = Utils.findRequiredViewAsType(source, R.id.ivImgs, "field 'ivImgs'", ImageView.class);
    // The quoted string only labels the error message; the view is found by R.id.lvHnadleImgs
    // alone.
    target.lvHnadleImgs = Utils.findRequiredView(source, R.id.lvHnadleImgs, "field 'lvHnadleImgs'");
    target.ivHnadleImgs = Utils.findRequiredViewAsType(source, R.id.ivHnadleImgs, "field 'ivHnadleImgs'", ImageView.class);
    target.vUser0 = Utils.findRequiredView(source, R.id.vUser0, "field 'vUser0'");
    target.lvHandle = Utils.findRequiredViewAsType(source, R.id.lvHandle, "field 'lvHandle'", LinearLayout.class);
    target.ivHead0 = Utils.findRequiredViewAsType(source, R.id.ivHead0, "field 'ivHead0'", ImageView.class);
    target.tvNick0 = Utils.findRequiredViewAsType(source, R.id.tvNick0, "field 'tvNick0'", TextView.class);
    target.tvDes0 = Utils.findRequiredViewAsType(source, R.id.tvDes0, "field 'tvDes0'", TextView.class);
    // tvHandleContent is looked up as FolderTextView, so the layout element with this id must be
    // that class or a subclass.
    target.tvHandleContent = Utils.findRequiredViewAsType(source, R.id.tvHandleContent, "field 'tvHandleContent'", FolderTextView.class);
    target.tvToComment = Utils.findRequiredViewAsType(source, R.id.tvToComment, "field 'tvToComment'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tvZan, "field 'tvZan'", TextView.class);
    target.tvComeFrom = Utils.findRequiredViewAsType(source, R.id.tvComeFrom, "field 'tvComeFrom'", TextView.class);
    target.tvToHandle = Utils.findRequiredView(source, R.id.tvToHandle, "field 'tvToHandle'");
    // ivPosterAuthentication and ivPosterAuthentication_inside, like ivDecoration_inside and
    // ivDecoration below, each have their own id, so both views of each pair must exist in the
    // layout.
    target.ivPosterAuthentication = Utils.findRequiredViewAsType(source, R.id.ivPosterAuthentication, "field 'ivPosterAuthentication'", ImageView.class);
    target.ivPosterAuthentication_inside = Utils.findRequiredViewAsType(source, R.id.ivPosterAuthentication_inside, "field 'ivPosterAuthentication_inside'", ImageView.class);
    target.ivDecoration_inside = Utils.findRequiredViewAsType(source, R.id.ivDecoration_inside, "field 'ivDecoration_inside'", MyImageView.class);
    target.ivDecoration = Utils.findRequiredViewAsType(source, R.id.ivDecoration, "field 'ivDecoration'", MyImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the holder to a local first so its fields can still be cleared after this.target is
    // nulled.
    MomentAdapter.AskViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added there but left out
    // here would keep pointing at the old view after unbind.
    target.vUser = null;
    target.ivHead = null;
    target.tvNick = null;
    target.tvTime = null;
    target.tvPoints = null;
    target.tvContent = null;
    target.lvImgs = null;
    target.ivImgs = null;
    target.lvHnadleImgs = null;
    target.ivHnadleImgs = null;
    target.vUser0 = null;
    target.lvHandle = null;
    target.ivHead0 = null;
    target.tvNick0 = null;
    target.tvDes0 = null;
    target.tvHandleContent = null;
    target.tvToComment = null;
    target.tvComment = null;
    target.tvZan = null;
    target.tvComeFrom = null;
    target.tvToHandle = null;
    target.ivPosterAuthentication = null;
    target.ivPosterAuthentication_inside = null;
    target.ivDecoration_inside = null;
    target.ivDecoration = null;
  }
}
