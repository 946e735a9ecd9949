/*
 * RecyclerView adapter for ranked hot search words. Like the topic adapter, it shows a medal image
 * for the first three list positions and a number otherwise. The number shown comes from the
 * model's getPosition, not from the list position. The word and a raw hot count fill the rest of
 * the row, and only the rank text uses the Barlow font. A row click forwards the list position to
 * mOnItemClickListener when one is set.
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
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class HotWordAdapter extends BaseRecyclerViewAdapter<HotWordModel> {
    Typeface typeFace = null;

    public HotWordAdapter(Context context, XRecyclerView mXRecyclerView) {
        super(context, mXRecyclerView);
        typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/Barlow-BoldItalic.ttf");
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.item_search_hotword));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final HotWordModel libraryModel = getItem(position);
        // The rank text comes from the model, so an item at list position 5 whose getPosition
        // returns 6 shows "6". The medal choice below still follows the list position.
        setText(viewHolder.tvIndex, "" + libraryModel.getPosition());
        // Both visibilities are set in every branch so recycled holders do not carry over the
        // previous row's marker.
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
        setText(viewHolder.tvWord, libraryModel.getKeyWord());
        // The hot count is shown as-is, with no abbreviation or suffix.
        setText(viewHolder.tvCount, ""+libraryModel.getHotCount());
        viewHolder.tvIndex.setTypeface(typeFace);
        // The listener is reset on each bind and reports the list position captured at bind time,
        // with a null view.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (mOnItemClickListener != null)
                    mOnItemClickListener.OnItem(null, position);
            }
        });
    }

    /**
     * The fields are filled through HotWordAdapter$ViewHolder_ViewBinding when ButterKnife.bind
     * runs in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_index)
        TextView tvIndex;
        @BindView(R.id.tv_word)
        TextView tvWord;
        @BindView(R.id.iv_index)
        ImageView ivIndex;
        @BindView(R.id.tv_count)
        TextView tvCount;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private LayoutInflater mInflater;

}
