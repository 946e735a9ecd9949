/*
 * Binds the four view fields of an InteractionAdapter ViewHolder to their ids in the source view,
 * then nulls them on unbind. Because target is cleared on the first unbind, a second call throws
 * IllegalStateException.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class InteractionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InteractionAdapter.ViewHolder target;

  public InteractionAdapter$ViewHolder_ViewBinding(InteractionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ivOver is declared as a plain View, so it is looked up without a type conversion, unlike the
    // other three fields.
    target.ivOver = Utils.findRequiredView(source, R.id.iv_over, "field 'ivOver'");
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InteractionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before nulling the views is what makes the check above reject any later
    // call.
    this.target = null;

    target.ivOver = null;
    target.ivImg = null;
    target.ivMask = null;
    target.ivTitle = null;
  }
}
