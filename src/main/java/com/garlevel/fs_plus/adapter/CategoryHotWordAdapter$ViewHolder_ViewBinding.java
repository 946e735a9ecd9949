/*
 * Binds the four views of the hot-word row holder by id from the row's root view, and unbind
 * clears them again.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class CategoryHotWordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CategoryHotWordAdapter.ViewHolder target;

    public CategoryHotWordAdapter$ViewHolder_ViewBinding(CategoryHotWordAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
        target.ivIndex = Utils.findRequiredViewAsType(source, R.id.iv_index, "field 'ivIndex'", ImageView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    public void unbind() {
        CategoryHotWordAdapter.ViewHolder target = this.target;
        // A second unbind throws because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIndex = null;
        target.tvWord = null;
        target.ivIndex = null;
        target.tvCount = null;

    }
}
