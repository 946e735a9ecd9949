/*
 * Binds a list to a RecyclerView through a single ItemViewDelegate that supplies the layout,
 * creates holders and fills them, so every item shares one view type. Set the delegate before the
 * list first lays out. While none is set, onCreateViewHolder returns a blank DefaultViewHolder and
 * onBindViewHolder does nothing. A click listener set before holders are created is attached to
 * each inflated item view.
 */
package com.garlevel.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public class CommonAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> mData;
    private ItemViewDelegate<T> mDelegate;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnCommonItemClickListener mItemClickListener;

    public CommonAdapter(Context context,List<T> list){
        this.mData = list;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }


    public void setDelegate(ItemViewDelegate<T> delegate){
        this.mDelegate = delegate;
    }

    public void setOnItemClickListener(OnCommonItemClickListener listener){
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(mDelegate != null){
            mDelegate.updateItem(holder,mData.get(position), position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = new View(mContext);
        if(mDelegate != null) {
            int layoutId = mDelegate.getItemViewLayoutId();
            itemView = mInflater.inflate(layoutId, parent, false);
            final RecyclerView.ViewHolder viewHolder = mDelegate.createViewHolder(itemView);
            if(mItemClickListener!=null){
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Tracker.onClick(view);
                        // The position is read from the holder at click time, so it follows items
                        // that moved after binding.
                        mItemClickListener.onItemClick(view,viewHolder.getAdapterPosition());
                    }
                });
            }
            return viewHolder;
        }
        return new DefaultViewHolder(mContext,itemView);
    }
}
