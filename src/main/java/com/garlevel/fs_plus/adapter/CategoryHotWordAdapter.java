/*
 * Shows a ranked hot-search list. Each row shows its 1-based rank, title and heat count. The first
 * three rows replace the rank number with a badge image and bold the title; the other rows show a
 * grey number. The typeface for the rank numbers is loaded once in the constructor and applied on
 * every bind. A row tap reports only its position, with a null view, to the inherited item click
 * listener.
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
import com.garlevel.fs_plus.model.NewsSimpleModel;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class CategoryHotWordAdapter extends BaseRecyclerViewAdapter<NewsSimpleModel> {
    private LayoutInflater mInflater;

    public CategoryHotWordAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView);

        // Loads the font from assets once per adapter rather than on every bind.
        typeFace = Typeface.createFromAsset(context.getAssets(),  "fonts/Barlow-BoldItalic.ttf");
        mInflater = LayoutInflater.from(context);

    }
    /**
     * Field initializers run before the constructor body, so this null does not replace the
     * typeface loaded above.
     */
    Typeface typeFace = null;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.item_search_hotword));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        NewsSimpleModel model = getItem(position);
        //设置样式
        setText(viewHolder.tvIndex, ""+(position+1));
        if (position == 0) {

            viewHolder.tvIndex.setVisibility(View.INVISIBLE);
            viewHolder.ivIndex.setVisibility(View.VISIBLE);
            viewHolder.ivIndex.setImageResource( R.drawable.icon_tag_no1);
            viewHolder.tvWord.getPaint().setFakeBoldText(true);
        } else if (position == 1) {
            viewHolder.tvIndex.setVisibility(View.INVISIBLE);
            viewHolder.ivIndex.setVisibility(View.VISIBLE);
            viewHolder.ivIndex.setImageResource( R.drawable.icon_tag_no2);
            viewHolder.tvWord.getPaint().setFakeBoldText(true);
        } else if (position == 2) {
            viewHolder.tvIndex.setVisibility(View.INVISIBLE);
            viewHolder.ivIndex.setVisibility(View.VISIBLE);
            viewHolder.ivIndex.setImageResource( R.drawable.icon_tag_no3);
            viewHolder.tvWord.getPaint().setFakeBoldText(true);
        } else {
            // Rows below the top three reset visibility and boldness, because a recycled holder
            // may still carry a top-three style.
            viewHolder.tvIndex.setVisibility(View.VISIBLE);
            viewHolder.ivIndex.setVisibility(View.INVISIBLE);
            viewHolder.tvWord.getPaint().setFakeBoldText(false);
            viewHolder.tvIndex.setTextColor( 0xff999999);
        }
        //设置内容
        setText(viewHolder.tvWord,model.getTitle());
        setText(viewHolder.tvCount,""+model.getHeatCount());
        viewHolder.tvIndex.setTypeface(typeFace);
        // Each bind creates a new listener that captures this bind's position.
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
     class ViewHolder extends RecyclerView.ViewHolder {
         @BindView(R.id.tv_index)
         TextView tvIndex;
         @BindView(R.id.tv_word)
        TextView tvWord;
         @BindView(R.id.iv_index)
         ImageView ivIndex;
         @BindView(R.id.tv_count)
        TextView tvCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
