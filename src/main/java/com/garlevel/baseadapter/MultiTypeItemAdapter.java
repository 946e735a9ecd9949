/*
 * Shows a list whose items can use different layouts, picking each one through an
 * AdapterDelegateManager. getItemViewType asks the manager which registered delegate claims the
 * item and gets that delegate's key. onCreateViewHolder turns the key back into a layout and a
 * holder, and onBindViewHolder has the manager find the claiming delegate again to fill the
 * holder. Add delegates before the list lays out, and keep each delegate's answer for an item the
 * same across these calls.
 */
package com.garlevel.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;

import java.util.List;

public  class MultiTypeItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private AdapterDelegateManager<T> mDelegateManager;
    private List<T> mDatas;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnCommonItemClickListener mItemClickListener;

    public MultiTypeItemAdapter(Context context,List<T> datas){
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
        this.mDelegateManager = new AdapterDelegateManager<>();
    }
    /**
     * 添加代理
     * @param delegate 代理
     */
    public MultiTypeItemAdapter<T> addDelegate(ItemViewDelegate<T> delegate){
        mDelegateManager.add( delegate);
        return this;
    }

    /**
     * 移除代理
     * @param delegate 已有的代理
     */
    public void removeDelegate(ItemViewDelegate<T> delegate){
        // The remaining delegates keep their view-type keys, because the manager removes by value
        // without renumbering.
        mDelegateManager.remove(delegate);
    }

    @Override
    public int getItemViewType(int position) {
        return mDelegateManager.getItemViewType(mDatas.get(position),position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mDelegateManager.onBindViewHolder(mDatas.get(position),holder,position);
    }

    public void setOnItemClickListener(OnCommonItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取对应的layout id
        int layoutId = mDelegateManager.getItemViewLayoutId(viewType);
        // An item that no delegate claims gets a type the manager has no delegate for, so the
        // layout id comes back as 0 and a blank holder is used.
        if(layoutId <= 0) {
            return new DefaultViewHolder(mContext,new View(mContext));
        }
        View itemView = mInflater.inflate(layoutId, parent, false);
        final RecyclerView.ViewHolder viewHolder = mDelegateManager.onCreateViewHolder(itemView,viewType);
        if(viewHolder == null){
            return new DefaultViewHolder(mContext,new View(mContext));
        }
        // Only holders created while a listener is set get a click handler, and that handler reads
        // the field at click time.
        if(mItemClickListener!=null){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    mItemClickListener.onItemClick(view,viewHolder.getAdapterPosition());
                }
            });
        }
        return viewHolder;
    }
}
