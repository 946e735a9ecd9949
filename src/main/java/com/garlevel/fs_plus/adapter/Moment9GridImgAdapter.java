/*
 * Shows up to nine post images as equal squares in a three-column grid. The constructor works out
 * one cell size from the screen width, minus 16dp padding on each side and two 4dp gaps. convert
 * applies that size to each cell and loads a rounded image into it. A click reports the item's
 * list position through the optional ImageClick callback.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.util.ImageHelper;
import com.garlevel.fs_plus.model.PostFileModel;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class Moment9GridImgAdapter extends BaseQuickAdapter<PostFileModel, Moment9GridImgAdapter.ViewHolder> {

    int w1 = 0;
    int gridImgWidth = 0;
    ImageClick mImageClick;

    public Moment9GridImgAdapter(Context context, ImageClick imageClick) {
        super(R.layout.item_moment_9grid);
        mImageClick = imageClick;

        int parentPaddingInPx = CommonUtils.dip2px(context, 16f);//四周的padding
        CommonUtils.dip2px(context, 8f);
        int space = CommonUtils.dip2px(context, 4f);//每个子控件的间距
        w1 = CommonUtils.getScreenSize(context)[0] - parentPaddingInPx * 2;//可用宽度
        // For a 1080px screen where the dp values convert to 48 and 12, w1 is 984 and each cell is
        // (984 - 24) / 3 = 320px.
        gridImgWidth = (w1 - space * 2) / 3;


    }

    @Override
    public int getItemCount() {
        // Caps the grid at nine cells even when the list holds more images, so items past the
        // ninth are never bound.
        if (mData.size() > 9) {
            return 9;
        }
        return super.getItemCount();
    }

    @Override
    protected void convert(ViewHolder viewHolder, PostFileModel model) {
        viewHolder.iv_9grid_Img.getLayoutParams().width = gridImgWidth;
        viewHolder.iv_9grid_Img.getLayoutParams().height = gridImgWidth;

        ImageHelper.loadRoundImg(mContext, viewHolder.iv_9grid_Img, model.getFilePath(), 5, R.drawable.shape_tag_tran, R.drawable.shape_tag_tran, RoundedCornersTransformation.CornerType.ALL);

        if (mImageClick != null)
            viewHolder.iv_9grid_Img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    // The position is found with indexOf when the click happens, so when the list
                    // holds equal models the first matching index is reported.
                    mImageClick.onClick(view, Moment9GridImgAdapter.this.mData.indexOf(model));
                }
            });
    }

    interface ImageClick {
        void onClick(View view, int position);
    }

    public static class ViewHolder extends BaseViewHolder {
        ImageView iv_9grid_Img;

        public ViewHolder(View view) {
            super(view);
            iv_9grid_Img = view.findViewById(R.id.iv_9grid_Img);
        }
    }

}
