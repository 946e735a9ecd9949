/*
 * Binds sixteen views of NeighborPostActivity's layout to its fields and releases them on
 * unbind(). Construction looks each id up under source and assigns the result straight into the
 * activity, so the layout must contain every id. A missing or mistyped view stops the binding with
 * an exception at that lookup, and the fields after it stay unset. unbind() nulls all sixteen
 * fields and can succeed only once.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.widget.PublishMomentsImgHView;

public class NeighborPostActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind(), so any later call sees null and throws.
   */
  private NeighborPostActivity target;

  public NeighborPostActivity_ViewBinding(NeighborPostActivity target) {
    // Delegates with the decor view, making the whole window the search root.
    this(target, target.getWindow().getDecorView());
  }

  public NeighborPostActivity_ViewBinding(NeighborPostActivity target, View source) {
    this.target = target;

    // Fields bound with findRequiredView only need some view with that id, of any class. The typed
    // lookups also require the view to be an instance of the named class.
    target.vChooseCategory = Utils.findRequiredView(source, R.id.vChooseCategory, "field 'vChooseCategory'");
    target.vChooseCategoryTip = Utils.findRequiredView(source, R.id.vChooseCategoryTip, "field 'vChooseCategoryTip'");
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
    // The layout must hold the custom PublishMomentsImgHView under this id; any other class fails
    // the cast check.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PublishMomentsImgHView.class);
    target.btnPush = Utils.findRequiredViewAsType(source, R.id.btnPush, "field 'btnPush'", Button.class);
    target.ivBack = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tvLoc, "field 'tvLoc'", TextView.class);
    target.lvLoc = Utils.findRequiredViewAsType(source, R.id.lvLoc, "field 'lvLoc'", LinearLayout.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.tvTags, "field 'tvTags'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.cVideo = Utils.findRequiredViewAsType(source, R.id.cVideo, "field 'cVideo'", LinearLayout.class);
    target.cVideoImg = Utils.findRequiredViewAsType(source, R.id.cVideoImg, "field 'cVideoImg'", ImageView.class);
    target.cVideoDelete = Utils.findRequiredViewAsType(source, R.id.cVideoDelete, "field 'cVideoDelete'", ImageView.class);
    target.v_loc_line = Utils.findRequiredView(source, R.id.v_loc_line, "field 'v_loc_line'");
    target.img_delete_loc = Utils.findRequiredViewAsType(source, R.id.img_delete_loc, "field 'img_delete_loc'", ImageView.class);
  }

  @Override
  public void unbind() {
    NeighborPostActivity target = this.target;
    // The binding marks itself cleared before the fields are nulled, so the fields below are
    // reached through this local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vChooseCategory = null;
    target.vChooseCategoryTip = null;
    target.tvCategoryName = null;
    target.edtContent = null;
    target.recyclerView = null;
    target.btnPush = null;
    target.ivBack = null;
    target.tvLoc = null;
    target.lvLoc = null;
    target.tvTags = null;
    target.tvNum = null;
    target.cVideo = null;
    target.cVideoImg = null;
    target.cVideoDelete = null;
    target.v_loc_line = null;
    target.img_delete_loc = null;
  }
}
