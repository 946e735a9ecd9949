/*
 * Shows interaction items as wide banner images with a title, greying out finished items and
 * marking where the finished ones begin. The image size is fixed in the constructor as screen
 * width minus 32dp, with a height of about 0.28 of the width, and it is applied to both the image
 * and its mask on every bind. The over marker appears on a finished item that is either first or
 * follows an unfinished one, so a list ordered open-then-finished shows it once, at the boundary.
 * Clicks on the image go to mOnItemClickListener with the bound position.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.InteractionModel;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class InteractionAdapter extends BaseRecyclerViewAdapter<InteractionModel> {
    private LayoutInflater mInflater;
    private int imgBigHeight;
    private int imgBigWidth;

    public InteractionAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView);
        mInflater = LayoutInflater.from(context);
        imgBigWidth = CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(mContext, 32);
        // For example, a 1080 px screen where 32dp is 96 px gives a width of 984 and a height of
        // (int)(984 × 0.27988338) = 275.
        imgBigHeight = (int) (imgBigWidth * 0.27988338f);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(getView(viewGroup, R.layout.layout_interaction_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final InteractionModel model = getItem(position);
        //征集是否结束
        if (position != 0) {
            // Shown only at a transition, where the previous item is open and this one is over; in
            // a run of finished items, only the first gets the marker.
            if (!getItem(position - 1).isOver && model.isOver) {
                viewHolder.ivOver.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivOver.setVisibility(View.GONE);
            }
        } else {
            // The first item has no predecessor, so being over alone decides.
            if (model.isOver) {
                viewHolder.ivOver.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivOver.setVisibility(View.GONE);
            }
        }

        //图片是否灰度
        if (model.isOver) {
            viewHolder.ivMask.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivMask.setVisibility(View.GONE);
        }
        viewHolder.ivTitle.setText(model.getTitle());
        viewHolder.ivImg.getLayoutParams().width = imgBigWidth;
        viewHolder.ivImg.getLayoutParams().height = imgBigHeight;
        // The mask gets the same size as the image, so when visible it covers the whole picture.
        viewHolder.ivMask.getLayoutParams().width = imgBigWidth;
        viewHolder.ivMask.getLayoutParams().height = imgBigHeight;
        viewHolder.ivImg.setTag(R.id.image_radius,4);
        // The ternary passes the path through unchanged, null included.
        loadImg(viewHolder.ivImg, model.getImgPath()==null?null:model.getImgPath());
        viewHolder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Receives the position captured at this bind.
                mOnItemClickListener.OnItem(v, position);
            }
        });
    }

    /**
     * The fields are package-visible so the binding class can assign them; ButterKnife.bind fills
     * them from the item view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_mask)
        ImageView ivMask;
        @BindView(R.id.iv_title)
        TextView ivTitle;
        @BindView(R.id.iv_over)
        View ivOver;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
