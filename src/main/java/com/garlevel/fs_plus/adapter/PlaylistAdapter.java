/*
 * Shows a list of NewsModel items as playlist rows. onCreateViewHolder inflates
 * layout_playlist_item through the base class's getView. onBindViewHolder fills the cover image,
 * title, a time-and-source line and a playing marker from the item at that position. Row taps go
 * through Tracker.onClick and then reach the base class's mOnItemClickListener with the row
 * position.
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
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class PlaylistAdapter extends BaseRecyclerViewAdapter<NewsModel> {

    private LayoutInflater mInflater;

    public PlaylistAdapter(Context context, XRecyclerView mRecyclerView) {
        super(context, mRecyclerView);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getView(parent, R.layout.layout_playlist_item);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        NewsModel item = getItem(position);
        // The cover image is shown only when the pub extension exists and its face image path is
        // non-empty. The else branch hides it, so a recycled row does not keep an image from an
        // earlier item.
        if (item.getNewsPubExt() != null && item.getNewsPubExt().getFaceimgpath() != null
                && item.getNewsPubExt().getFaceimgpath().length() > 0) {
            viewHolder.ivNewsHead.setVisibility(View.VISIBLE);
            // Tags the view with the value 3 under R.id.image_radius before loadImg is called.
            viewHolder.ivNewsHead.setTag(R.id.image_radius, 3);
            loadImg(viewHolder.ivNewsHead, item.getNewsPubExt().getFaceimgpath());
        } else {
            viewHolder.ivNewsHead.setVisibility(View.GONE);
        }
        setText(viewHolder.ivNewsTitle, item.getTitle());
        String time;
        // Prefixes the speech play time when present, separated by one space. For example, play
        // time "03:20" and source "Daily" give "03:20 Daily", while a missing or empty play time
        // leaves just the source.
        if (item.getNewsPubExt() != null && !TextUtils.isEmpty(item.getNewsPubExt().getSpeechPlayTime())) {
            time = item.getNewsPubExt().getSpeechPlayTime() + " " + item.getSource();
        } else {
            time = item.getSource();
        }
        setText(viewHolder.ivNewsTime, time);
        // Both branches set visibility, so after rows are recycled only the item flagged as
        // playing shows the marker.
        if (item.isPlaying()) {
            viewHolder.ivNewsPlaying.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivNewsPlaying.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Uses the position captured at bind time. A new listener is attached on every
                // bind, so it reports the latest bound position for this row.
                mOnItemClickListener.OnItem(v, position);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_newsHead)
        ImageView ivNewsHead;
        @BindView(R.id.iv_newsTitle)
        TextView ivNewsTitle;
        @BindView(R.id.iv_newsTime)
        TextView ivNewsTime;
        @BindView(R.id.iv_newsPlaying)
        ImageView ivNewsPlaying;

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }
}
