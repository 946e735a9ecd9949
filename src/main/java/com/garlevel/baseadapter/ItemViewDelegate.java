package com.garlevel.baseadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemViewDelegate接口
 */
public interface ItemViewDelegate<T> {
    /**
     * 获取layout id
     * @return
     */
    int getItemViewLayoutId();

    /**
     *  是否多条目时用到。是否为对应的viewType
     *
    * @param item 数据源
     * @param position 数据源下标
     * @return
     */
    boolean isForViewType(T item, int position);

    /**
     * 实现viewholder 参数赋值
     * @param viewHolder
     * @param item  数据源
     * @param position 数据源下标
     */
    void  updateItem(RecyclerView.ViewHolder viewHolder, T item, int position);

    /**
     * 创建viewholder
     * @param itemView
     * @return
     */
    RecyclerView.ViewHolder createViewHolder(View itemView);

}
