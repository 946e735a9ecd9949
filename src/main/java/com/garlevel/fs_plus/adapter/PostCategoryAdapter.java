/*
 * Lists TimelineCategoryModel entries as single-select tabs. Each bound row stores its position as
 * its view tag and shares toAuthorListener, which reads the tag back and marks just that model as
 * chosen. The listener then redraws all rows with notifyDataSetChanged and reports the index to
 * mOnItemClickListener if one is set. setSel applies the same selection from code, passing a null
 * view to the listener.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.TimelineCategoryModel;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class PostCategoryAdapter extends BaseRecyclerViewAdapter<TimelineCategoryModel> {

    public PostCategoryAdapter(Context context, XRecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(parent, R.layout.layout_post_category_item);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimelineCategoryModel model = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        setText(viewHolder.textView, model.getName());
        // INVISIBLE rather than GONE keeps the indicator's space, so the row does not shift
        // between chosen and unchosen states.
        if (model.isChoosed()) {
            viewHolder.vTag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.vTag.setVisibility(View.INVISIBLE);
        }
        // toAuthorListener reads this position tag, so it must be set on every bind.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(toAuthorListener);
    }

    public View.OnClickListener toAuthorListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            int index = (Integer) v.getTag();
            // With three categories and index 1, for example, items 0 and 2 become unchosen and
            // item 1 becomes chosen.
            for (int i = 0; i < mList.size(); i++) {
                if (i == index) {
                    mList.get(i).setChoosed(true);
                } else {
                    mList.get(i).setChoosed(false);
                }
            }
            notifyDataSetChanged();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItem(v, index);
            }
        }
    };

    public void setSel(int index) {
        // An index outside 0 to size-1 matches no i, so every item ends up unchosen while the
        // listener still receives that index.
        for (int i = 0; i < mList.size(); i++) {
            if (i == index) {
                mList.get(i).setChoosed(true);
            } else {
                mList.get(i).setChoosed(false);
            }
        }
        notifyDataSetChanged();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.OnItem(null, index);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        View vTag;

        public ViewHolder(View rootView) {
            super(rootView);
            textView = rootView.findViewById(R.id.tvName);
            vTag = rootView.findViewById(R.id.vTag);
        }
    }
}
