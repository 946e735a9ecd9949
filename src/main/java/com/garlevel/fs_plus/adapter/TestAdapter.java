/*
 * A BaseQuickAdapter that shows each PostModel's content in a single title view, using a
 * ViewHolder that finds that view once at construction.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltelix.lib.utils.ObjectUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.PostModel;

public class TestAdapter extends BaseQuickAdapter<PostModel, TestAdapter.ViewHolder> {

    public TestAdapter() {
        super(R.layout.item_testitem);
    }

    @Override
    protected void convert(ViewHolder helper, PostModel p) {

        // Empty models are skipped and leave the title as it was; appending "" converts the
        // content to a String before setText.
        if (ObjectUtils.isNotEmpty(p)) {
            helper.tv_title.setText(p.getContent() + "");
        }

    }

    public static class ViewHolder extends BaseViewHolder {

        private TextView tv_title;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);

        }
    }

}
