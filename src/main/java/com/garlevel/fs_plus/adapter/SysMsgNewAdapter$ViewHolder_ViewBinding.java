/*
 * Looks up the nine views of a SysMsgNewAdapter.ViewHolder by id and stores them in its fields,
 * then nulls them all in unbind. Container views (vUser, vHead, vPostInfo) are fetched as plain
 * View and the images and texts with a type check; vUser and vPostInfo are the views the adapter
 * later gives click listeners.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class SysMsgNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SysMsgNewAdapter.ViewHolder target;

  public SysMsgNewAdapter$ViewHolder_ViewBinding(SysMsgNewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookups throw when the id is absent from the item layout, naming the field in the
    // message.
    target.vUser = Utils.findRequiredView(source, R.id.vUser, "field 'vUser'");
    target.vHead = Utils.findRequiredView(source, R.id.vHead, "field 'vHead'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.vPostInfo = Utils.findRequiredView(source, R.id.vPostInfo, "field 'vPostInfo'");
    target.ivPostImg = Utils.findRequiredViewAsType(source, R.id.ivPostImg, "field 'ivPostImg'", ImageView.class);
    target.tvPostContent = Utils.findRequiredViewAsType(source, R.id.tvPostContent, "field 'tvPostContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SysMsgNewAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind throw rather than run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vUser = null;
    target.vHead = null;
    target.ivHead = null;
    target.tvNick = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.vPostInfo = null;
    target.ivPostImg = null;
    target.tvPostContent = null;
  }
}
