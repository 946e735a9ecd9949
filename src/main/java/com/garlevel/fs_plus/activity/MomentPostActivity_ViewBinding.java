/*
 * Binds the views of a MomentPostActivity layout to the activity's fields, and clears them again
 * when unbound. The constructor looks up each view id in the source view through ButterKnife's
 * Utils, which throws if a required id is missing or the view is of the wrong type. unbind nulls
 * the same fields. The binder keeps its target until unbind, and unbind may run only once.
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

public class MomentPostActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; null means the bindings have already been
     * cleared.
     */
    private MomentPostActivity target;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set,
     * and ids are searched across the whole window.
     */
    public MomentPostActivity_ViewBinding(MomentPostActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup carries the field name in its message, so a missing or mistyped view reports
     * which field failed. Fields bound with plain findRequiredView stay typed as View.
     */
    public MomentPostActivity_ViewBinding(MomentPostActivity target, View source) {
        this.target = target;

        target.vChooseCategory = Utils.findRequiredView(source, R.id.vChooseCategory, "field 'vChooseCategory'");
        target.vChooseCategoryTip = Utils.findRequiredView(source, R.id.vChooseCategoryTip, "field 'vChooseCategoryTip'");
        target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
        // Looked up as the custom PublishMomentsImgHView, so the layout element with id
        // recyclerView must be that class or a subclass.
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
        // Reads the target into a local before clearing the field, so the view fields can still be
        // reached after this.target is set to null.
        MomentPostActivity target = this.target;
        // A second unbind throws instead of silently passing, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views once the binding
        // ends.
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
