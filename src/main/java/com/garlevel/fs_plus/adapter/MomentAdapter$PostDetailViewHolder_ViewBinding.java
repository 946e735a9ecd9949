/*
 * Fills the ten view fields of MomentAdapter.PostDetailViewHolder from the detail row's view tree
 * and empties them in unbind. Lookups are by resource id and all are required, so the layout
 * passed as source must contain each id. unbind throws if the binding was already cleared.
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

public class MomentAdapter$PostDetailViewHolder_ViewBinding implements Unbinder {
  private MomentAdapter.PostDetailViewHolder target;

  public MomentAdapter$PostDetailViewHolder_ViewBinding(MomentAdapter.PostDetailViewHolder target,
      View source) {
    this.target = target;

    target.vUser = Utils.findRequiredView(source, R.id.vUser, "field 'vUser'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
    // tvSubscribe is fetched as an ImageView, so the element with this id must be an ImageView or
    // a subclass; a TextView there would fail the cast with IllegalStateException.
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tvSubscribe, "field 'tvSubscribe'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tvLoc, "field 'tvLoc'", TextView.class);
    target.lvLoc = Utils.findRequiredViewAsType(source, R.id.lvLoc, "field 'lvLoc'", LinearLayout.class);
    // Here tvContent is a FolderTextView, unlike the plain TextView of the same name in
    // AskViewHolder's binding.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", FolderTextView.class);
    target.ivPosterAuthentication = Utils.findRequiredViewAsType(source, R.id.ivPosterAuthentication, "field 'ivPosterAuthentication'", ImageView.class);
    target.ivDecoration = Utils.findRequiredViewAsType(source, R.id.ivDecoration, "field 'ivDecoration'", MyImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the holder reachable while this.target is set to null.
    MomentAdapter.PostDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vUser = null;
    target.ivHead = null;
    target.tvNick = null;
    target.tvSubscribe = null;
    target.tvTime = null;
    target.tvLoc = null;
    target.lvLoc = null;
    target.tvContent = null;
    target.ivPosterAuthentication = null;
    target.ivDecoration = null;
  }
}
