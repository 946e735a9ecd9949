/*
 * Binds the four views of a MomentAdapter.RecommendPostViewHolder row and nulls them on unbind().
 * These are a HorizontalScrollView, a LinearLayout, a TextView and an untyped ivToMore view.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class MomentAdapter$RecommendPostViewHolder_ViewBinding implements Unbinder {
  private MomentAdapter.RecommendPostViewHolder target;

  public MomentAdapter$RecommendPostViewHolder_ViewBinding(
      MomentAdapter.RecommendPostViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing, or, for the typed ones, if
    // the view is of another class. ivToMore is untyped and stored as a plain View.
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.tvTName = Utils.findRequiredViewAsType(source, R.id.tvTName, "field 'tvTName'", TextView.class);
    target.ivToMore = Utils.findRequiredView(source, R.id.ivToMore, "field 'ivToMore'");
  }

  @Override
  public void unbind() {
    MomentAdapter.RecommendPostViewHolder target = this.target;
    // A null target means unbind() already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.horizontalScrollView = null;
    target.content = null;
    target.tvTName = null;
    target.ivToMore = null;
  }
}
