/*
 * Supplies the item hooks for a BaseSwitchView that shows comments. It provides a layout id for
 * each item view, a count taken from the comment list, a still time of 3000, and updateView, which
 * fills an item view with the comment at a given index. setResources must be called with the list
 * and rank number before items are bound. The two click listeners are shared by every bound item
 * and tell items apart through tags.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.CommentModel;
import com.garlevel.fs_plus.utils.HCUtils;

import java.util.List;

public class SwitchView extends BaseSwitchView {

    private List<CommentModel> resources;
    private OnClickListener newsOnClickListener;
    private OnClickListener contentOnClickListener;
    private int rankNum;

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns null while getLayoutId gives a real layout; TextSwitchView does the opposite.
     */
    @Override
    public View getView() {
        return null;
    }

    @Override
    public long getStillTime() {
        return 3000;
    }

    @Override
    public void updateView(int upateView, View view) {
        // -1 signals there is no item to show, so the view is left as is. Any other index must be
        // within resources.
        if (upateView == -1) { // 		初始化默认的没有item时的布局
            return;
        }
        if (view == null) {
            return;
        }
        View lvHead = view.findViewById(R.id.lvHead);
        ImageView imgHead = (ImageView) view.findViewById(R.id.imgHead);
        TextView tvComment = (TextView) view.findViewById(R.id.tvComment);
        tvComment.setText(resources.get(upateView).getBody());
        imgHead.setTag(R.id.image_radius, 14);
        HCUtils.loadWebImg(getContext(), imgHead, resources.get(upateView).getUserphoto(), R.drawable.icon_my_head_default, R.drawable.icon_my_head_default);
        // Both clickable views carry the CommentModel as their plain tag and the rank number under
        // R.id.rank_num. This lets the shared listeners tell which comment and which rank was
        // tapped.
        lvHead.setTag(resources.get(upateView));
        lvHead.setTag(R.id.rank_num, rankNum);
        lvHead.setOnClickListener(newsOnClickListener);
        tvComment.setTag(resources.get(upateView));
        tvComment.setTag(R.id.rank_num, rankNum);
        tvComment.setOnClickListener(contentOnClickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hot_review_switch_layout;
    }

    @Override
    public int getResourceSize() {
        // A null list counts as zero items.
        return resources != null ? resources.size() : 0;
    }

    /**
     * Only stores the values; nothing is redrawn until the next updateView.
     */
    public void setResources(List<CommentModel> resources, int rankNum) {
        this.resources = resources;
        this.rankNum = rankNum;
    }

    public void setNewsOnClickListener(OnClickListener newsOnClickListener) {
        this.newsOnClickListener = newsOnClickListener;
    }

    public void setContentOnClickListener(OnClickListener contentOnClickListener) {
        this.contentOnClickListener = contentOnClickListener;
    }
}
