/*
 * Feeds a ranked list of HotWordModel items into an XRecyclerView through BaseRecyclerViewAdapter.
 * Each row shows a rank, the keyword, its hot count and a rounded web image. A tap is passed to
 * the base class item listener with the row's position. The ViewHolder fields are filled by
 * ButterKnife through HotNewsAdapter$ViewHolder_ViewBinding.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.graphics.Typeface;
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
import com.garlevel.fs_plus.model.HotWordModel;
import com.garlevel.fs_plus.utils.GlideRoundTransform;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class HotNewsAdapter extends BaseRecyclerViewAdapter<HotWordModel> {
    private LayoutInflater mInflater;
    Typeface typeFace = null;

    public HotNewsAdapter(Context context, XRecyclerView recyclerView) {
        super(context, recyclerView);
        // The font is read from assets once per adapter and reused for every row's rank text, so a
        // missing asset fails here at construction.
        typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/Barlow-BoldItalic.ttf");
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.item_search_hotnews));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        HotWordModel item = getItem(position);
        // The rank text comes from the model's own position field, not from the list index.
        setText(viewHolder.tvIndex, "" + item.getPosition());
        // The first three list positions swap the text rank for a medal image. INVISIBLE rather
        // than GONE keeps the hidden view's space. Every branch sets both views because holders
        // are recycled; a holder moving from position 0 to position 5 must show tvIndex again.
        if (position == 0) {
            viewHolder.tvIndex.setVisibility(View.INVISIBLE);
            viewHolder.ivIndex.setVisibility(View.VISIBLE);
            viewHolder.ivIndex.setImageResource(R.drawable.icon_no1);
        } else if (position == 1) {
            viewHolder.tvIndex.setVisibility(View.INVISIBLE);
            viewHolder.ivIndex.setVisibility(View.VISIBLE);
            viewHolder.ivIndex.setImageResource(R.drawable.icon_no2);
        } else if (position == 2) {
            viewHolder.tvIndex.setVisibility(View.INVISIBLE);
            viewHolder.ivIndex.setVisibility(View.VISIBLE);
            viewHolder.ivIndex.setImageResource(R.drawable.icon_no3);
        } else {
            viewHolder.tvIndex.setVisibility(View.VISIBLE);
            viewHolder.ivIndex.setVisibility(View.INVISIBLE);
        }
        setText(viewHolder.tvWord, item.getKeyWord());
        setText(viewHolder.tvCount, "" + item.getHotCount());
        viewHolder.img_main.setTag(R.id.image_radius, 4);
        HCUtils.loadWebImg(mContext, viewHolder.img_main, item.getImgUrl(), GlideRoundTransform.CornerType.ALL, R.drawable.icon_round_logo);
        viewHolder.tvIndex.setTypeface(typeFace);
        // A new listener is set on each bind and captures this bind's position; the first argument
        // to OnItem is always null here.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItem(null, position);
                }
            }
        });
    }

    /**
     * The fields stay package-private so the binding class can assign them and clear them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_main)
        ImageView img_main;
        @BindView(R.id.iv_index)
        ImageView ivIndex;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_index)
        TextView tvIndex;
        @BindView(R.id.tv_word)
        TextView tvWord;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
