/*
 * RecyclerView adapter for ranked topic tags. Each row shows a rank (a medal image for the first
 * three, a number otherwise), the tag name, a participant count that is abbreviated above 9999,
 * and an optional tip icon. The count and rank text use a Barlow font loaded from assets. A row
 * click forwards its position to the base class's mOnItemClickListener when one is set.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.graphics.Typeface;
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
import com.garlevel.fs_plus.model.PostTagModel;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.text.DecimalFormat;

public class HotTimelineCateAdapter extends BaseRecyclerViewAdapter<PostTagModel> {
    Typeface typeFace = null;

    public HotTimelineCateAdapter(Context context, XRecyclerView mXRecyclerView) {
        super(context, mXRecyclerView);
        // The font is loaded once per adapter and applied on every bind.
        typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/Barlow-BoldItalic.ttf");
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotTimelineCateAdapter.ViewHolder(getView(parent, R.layout.item_search_hottimeline_cate));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final PostTagModel tagModel = getItem(position);
        // The one-based rank text is set before the visibility choice, so it is already correct
        // whenever a row shows the number.
        setText(viewHolder.tvIndex, "" + (position + 1));
        // Each branch sets both visibilities so a recycled holder does not keep the previous row's
        // marker.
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
        setText(viewHolder.tvWord, tagModel.getName());
        // Up to 9999 the raw count is shown with 人讨论. Above that it is divided by 10000 and
        // formatted to one decimal with 万人讨论, so 12345 becomes 1.2345 and displays "1.2".
        if(tagModel.getAllCount() <=9999){
            setText(viewHolder.tvCount, ""+tagModel.getAllCount());
            setText(viewHolder.tv_count_cn, "人讨论");
        }else{
            DecimalFormat df=new DecimalFormat("0.0");
            setText(viewHolder.tvCount,""+df.format(tagModel.getAllCount()/10000.f));
            setText(viewHolder.tv_count_cn, "万人讨论");
        }

        // A null or empty tip icon hides the image with GONE, so it takes no space in the row.
        if (!TextUtils.isEmpty(tagModel.getTipIcon())) {
            viewHolder.imgTipIcon0.setVisibility(View.VISIBLE);
            loadImg(viewHolder.imgTipIcon0, tagModel.getTipIcon());
        } else {
            viewHolder.imgTipIcon0.setVisibility(View.GONE);
        }

        viewHolder.tvCount.setTypeface(typeFace);
        viewHolder.tvIndex.setTypeface(typeFace);
        // The listener is replaced on each bind and passes a null view with the position captured
        // when this row was bound.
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
     * The fields are filled by ButterKnife.bind through
     * HotTimelineCateAdapter$ViewHolder_ViewBinding, which looks up each id and nulls the fields
     * on unbind.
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

        @BindView(R.id.tv_count_cn)
        TextView tv_count_cn;
        @BindView(R.id.imgTipIcon0)
        ImageView imgTipIcon0;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private LayoutInflater mInflater;

}
