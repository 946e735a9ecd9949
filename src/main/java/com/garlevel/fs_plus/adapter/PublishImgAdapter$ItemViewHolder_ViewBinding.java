/*
 * Assigns PublishImgAdapter.ItemViewHolder's image and delete-icon views from an inflated item and
 * nulls them on unbind. ButterKnife.bind in the holder constructor locates this class by the
 * holder's name.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class PublishImgAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private PublishImgAdapter.ItemViewHolder target;

    public PublishImgAdapter$ItemViewHolder_ViewBinding(PublishImgAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        PublishImgAdapter.ItemViewHolder target = this.target;
        // Clearing target first makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.ivDelete = null;
    }
}
