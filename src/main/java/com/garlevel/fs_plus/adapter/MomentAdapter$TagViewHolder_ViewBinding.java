/*
 * Binds an ImageView and three TextViews of a MomentAdapter.TagViewHolder by id and nulls them
 * again on unbind(), which works once and throws if called again.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class MomentAdapter$TagViewHolder_ViewBinding implements Unbinder {
  private MomentAdapter.TagViewHolder target;

  public MomentAdapter$TagViewHolder_ViewBinding(MomentAdapter.TagViewHolder target,
      View source) {
    this.target = target;

    // All four lookups are typed, so a missing id, or a view that is not the stated class, throws
    // IllegalStateException during construction.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tvHot, "field 'tvHot'", TextView.class);
    target.tvIng = Utils.findRequiredViewAsType(source, R.id.tvIng, "field 'tvIng'", TextView.class);
  }

  @Override
  public void unbind() {
    MomentAdapter.TagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvName = null;
    target.tvHot = null;
    target.tvIng = null;
  }
}
