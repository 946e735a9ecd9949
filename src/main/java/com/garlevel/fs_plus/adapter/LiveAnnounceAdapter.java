/*
 * Shows live broadcasts as rows with an optional time header, a title, a start time and a cover
 * image. Each bind reads the LiveModel at its position. Tapping a row opens the live screen
 * through NewsIntentUtils with the item at that position.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.LiveModel;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class LiveAnnounceAdapter extends BaseRecyclerViewAdapter<LiveModel> {

    public LiveAnnounceAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(getView(viewGroup, R.layout.layout_live_announces_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LiveModel model = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The time header is hidden when showTime is null or empty. The other branch sets VISIBLE
        // explicitly because a reused row may have been hidden on an earlier bind.
        if (TextUtils.isEmpty(model.getShowTime())) {
            viewHolder.tvTime.setVisibility(View.GONE);
        } else {
            viewHolder.tvTime.setVisibility(View.VISIBLE);
            setText(viewHolder.tvTime, model.getShowTime());
        }
        setText(viewHolder.tvTitle, model.getTitle());
        setText(viewHolder.tvLiveTime, model.getStartTime());
        loadImg(viewHolder.ivImg, model.getFaceImgPath());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Looks the item up again at click time using the captured position, rather than
                // using model, so it reflects whatever the list holds at that index then.
                NewsIntentUtils.startLiveActivity(mContext, getItem(position));
            }
        });
    }

    /**
     * ButterKnife fills the five fields from the item view when the holder is built.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_live_states)
        TextView tvLiveStates;
        @BindView(R.id.tv_live_time)
        TextView tvLiveTime;
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
