/*
 * Shows each tag choice's content text in a row of a fixed layout.
 */
package com.garlevel.fs_plus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.databinding.LayoutTimelinePostTagItemBinding;
import com.garlevel.fs_plus.model.TimelineTagAppendChooseModel;

/**
 * 发帖附加标签的可选项列表，每行显示一个选项的文字。
 */
public class MomentPostTagChooseAdapter extends BaseQuickAdapter<TimelineTagAppendChooseModel, BaseViewHolder> {

    public MomentPostTagChooseAdapter() {
        super(R.layout.layout_timeline_post_tag_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimelineTagAppendChooseModel item) {
        // bind() only looks up the views in the existing row on each convert; nothing is inflated.
        LayoutTimelinePostTagItemBinding binding = LayoutTimelinePostTagItemBinding.bind(helper.itemView);
        binding.tvTag.setText(item.getContent());
    }
}
