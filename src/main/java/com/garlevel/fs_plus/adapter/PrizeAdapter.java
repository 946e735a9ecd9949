/*
 * Lists prize records, one row per PrizeModel, with activity title, time, prize name, a status
 * remark, a dispatch state and an optional prize image. Holder views come from ButterKnife, and a
 * row click reports its position to the base class's item listener.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.PrizeModel;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class PrizeAdapter extends BaseRecyclerViewAdapter<PrizeModel> {


    private LayoutInflater mInflater;

    public PrizeAdapter(Context context, XRecyclerView recyclerView) {
        super(context, recyclerView);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(getView(parent, R.layout.layout_prize_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PrizeModel prizeModel = getItem(position);
        setText(viewHolder.tvActivityName, prizeModel.getActivityTitle());
        setText(viewHolder.tvTime, prizeModel.getCreateTime());
        setText(viewHolder.tvProductName, prizeModel.getPrizeName());
        setText(viewHolder.tvStatus, prizeModel.getSendStatusRemark() == null ? "" : prizeModel.getSendStatusRemark());
        // Only sendStatus 0 counts as pending; any other value shows the dispatched text.
        setText(viewHolder.tvSendStatus, prizeModel.getSendStatus() == 0 ? "待派发" : "已派发");
        // The colour uses the same 0 test, so text and colour agree; the constants are full ARGB
        // values, as setTextColor expects.
        viewHolder.tvSendStatus.setTextColor(prizeModel.getSendStatus() == 0 ? 0xFFFFAE00 : 0xFF666666);
        // Visibility is set in both branches, so a recycled holder never keeps the previous row's
        // image state.
        if (TextUtils.isEmpty(prizeModel.getPrizeImgPath())) {
            viewHolder.ivImg.setVisibility(View.GONE);
        } else {
            viewHolder.ivImg.setVisibility(View.VISIBLE);
        }
        // The radius tag is set on every bind, before the load call.
        viewHolder.ivImg.setTag(R.id.image_radius, 4);
        loadImg(viewHolder.ivImg, prizeModel.getPrizeImgPath());
        // A new listener per bind captures the bind-time position. mOnItemClickListener is used
        // without a null check, so it must be set before any row is clicked.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                mOnItemClickListener.OnItem(v, position);
            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_activity_name)
        TextView tvActivityName;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_send_status)
        TextView tvSendStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
