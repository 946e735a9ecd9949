package com.garlevel.baseadapter;

import android.view.View;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemViewDelegate代理管理
 */
public class AdapterDelegateManager<T> {
    /**
     * Keys are the view types given to RecyclerView. Values are the delegates that create and bind
     * holders for that type.
     */
    private SparseArrayCompat<ItemViewDelegate<T>> mDelegate;
    private static final int UNKNOWN_VIEW_TYPE = Integer.MAX_VALUE - 1;
    private static final int MAX_VIEW_TYPE = Integer.MAX_VALUE - 2;
    public AdapterDelegateManager(){
        mDelegate = new SparseArrayCompat<>();
    }

    /**
     * itemview条目代理添加
     * @param delegate 代理
     * @return
     */
    public AdapterDelegateManager<T> add(ItemViewDelegate<T> delegate) {
        // The new view type is one above the highest key in use, so the first delegate added gets
        // 0, the next 1, and so on.
        int newViewType = mDelegate.size() == 0 ? 0 : mDelegate.keyAt(mDelegate.size() - 1) + 1;
        //代理数量达到上限时不再添加
        if (newViewType == MAX_VIEW_TYPE) {
            throw new IllegalArgumentException(
                    "ItemViewDelegate is too much to add,the count is closed to Interger.MAX_VALUE");
        }
        mDelegate.put(newViewType, delegate);
        return this;
    }


    /**
     * 移除代理
     * @param delegate 已有的代理
     * @return
     */
    public AdapterDelegateManager<T> remove(ItemViewDelegate<T> delegate) {
        int delegatePosition = mDelegate.indexOfValue(delegate);
        if (delegatePosition >= 0) {
            mDelegate.removeAt(delegatePosition);
        }
        return this;
    }

    /**
     * 根据数据和位置获取对应的viewtype
     * @param item
     * @param position
     * @return
     */
    public int getItemViewType(T item, int position) {
        // Scans from the highest key down, so when several delegates accept an item, the one added
        // last decides its view type.
        for (int i = mDelegate.size() - 1; i >= 0; i--) {
            ItemViewDelegate<T> delegate = mDelegate.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                return mDelegate.keyAt(i);
            }
        }
        // Returned when no delegate accepts the item. No delegate is stored under it, so its
        // layout id resolves to 0.
        return UNKNOWN_VIEW_TYPE;
    }

    /**
     * 将数据和viewholder绑定起来
     * @param item 要绑定的数据
     * @param viewHolder  对应的viewholder
     * @param position
     */
    public void onBindViewHolder(T item, RecyclerView.ViewHolder viewHolder, int position) {
        int size = mDelegate.size();
        // Binds through the first delegate, in descending key order, that accepts the item, the
        // same one that decides its view type. Other matches are not called.
        for (int i = size - 1; i >= 0; i--) {
            ItemViewDelegate<T> delegate = mDelegate.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                delegate.updateItem( viewHolder, item, position);
                return;
            }
        }

    }

    /**
     * 获取对应的layout id
     * @param normalType  viewtype值
     * @return
     */
    public int getItemViewLayoutId(int normalType) {
        ItemViewDelegate<T> delegate = mDelegate.get(normalType);
        if (delegate != null) {
            return delegate.getItemViewLayoutId();
        }
        // 0 marks a view type with no delegate. The adapter treats a non-positive id as having no
        // layout.
        return 0;
    }

    /**
     * 根据viewtype获取对应的viewholder
     * @param itemView 对应的itemview
     * @param viewType  viewtype值
     * @return
     */
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView,int viewType) {
        ItemViewDelegate<T> delegate = mDelegate.get(viewType);
        if(delegate == null){
            // Null when no delegate is stored under this view type.
            return null;
        }
        return delegate.createViewHolder(itemView);
    }

}
