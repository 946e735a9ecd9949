/*
 * Connects the five HotNewsAdapter.ViewHolder fields to views in an inflated item and clears them
 * again on unbind, following ButterKnife's Unbinder contract.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class HotNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HotNewsAdapter.ViewHolder target;

    public HotNewsAdapter$ViewHolder_ViewBinding(HotNewsAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with a message naming the field if the layout lacks the id
        // or the view has another type.
        target.tvIndex = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        target.tvWord = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
        target.ivIndex = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_index, "field 'ivIndex'", ImageView.class);
        target.tvCount = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.img_main = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_main, "field 'img_main'", ImageView.class);
    }

    @Override
    public void unbind() {
        HotNewsAdapter.ViewHolder target = this.target;
        // The first call clears target, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each field drops the holder's references to the item's views.
        target.tvIndex = null;
        target.tvWord = null;
        target.ivIndex = null;
        target.tvCount = null;
        target.img_main = null;
    }
}
