/*
 * Connects a RecommendViewHolder to the views of its inflated layout. The constructor looks up
 * four views by id under source and stores them in the holder's fields, and unbind clears them
 * again. unbind may run only once per binding; a second call finds target null and throws.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class FoshanhaoNewsAdapter$RecommendViewHolder_ViewBinding implements Unbinder {
  private FoshanhaoNewsAdapter.RecommendViewHolder target;

  @UiThread
  public FoshanhaoNewsAdapter$RecommendViewHolder_ViewBinding(
      FoshanhaoNewsAdapter.RecommendViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The intent text and icon come from the tvMore and ivMore ids, so these field names don't
    // match the ids they read.
    target.tvIntent = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvIntent'", TextView.class);
    target.ivIntent = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivIntent'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FoshanhaoNewsAdapter.RecommendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIntent = null;
    target.ivIntent = null;
    target.recyclerView = null;
  }
}
