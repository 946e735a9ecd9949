/*
 * Binds activity-category rows, each loading the item's image path into an icon through HCUtils
 * and setting its title. A null item leaves the row as it was.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.ActivityCategory;
import com.garlevel.fs_plus.utils.HCUtils;

public class MineAdsAdapter extends BaseQuickAdapter<ActivityCategory, MineAdsAdapter.ViewHolder> {
    public MineAdsAdapter() {
        super(R.layout.item_mine_activity);
    }

    @Override
    protected void convert(ViewHolder holder, ActivityCategory item) {
        if (item != null) {
            HCUtils.loadWebImg(mContext, holder.mIvIcon, item.imgPath);
            holder.mTvTitle.setText(item.title);
        }
    }

    /**
     * The icon and title views are looked up once, when each holder is created.
     */
    public static class ViewHolder extends BaseViewHolder {
        ImageView mIvIcon;
        TextView mTvTitle;

        public ViewHolder(View view) {
            super(view);
            mIvIcon = view.findViewById(R.id.mIvIcon);
            mTvTitle = view.findViewById(R.id.mTvTitle);
        }
    }
}
