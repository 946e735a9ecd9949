/*
 * Backs a RecyclerView of image paths held as plain strings, where the value "add" marks the
 * add-photo tile placed at index 0. Binding shows the add icon or loads the path, flags the first
 * real image as cover, and squares each cell once it is laid out. A tap on a cell's delete view
 * calls delete and then refresh, which restores the tile while fewer than maxSelectNum entries
 * remain. A long press enables dragging through ItemDragHelperCallbacks, onItemMove reorders the
 * list in swap, and onClearView redraws everything at the end of a drag.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.ItemDragHelperCallbacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PublishImgHAdapterBat extends RecyclerView.Adapter<PublishImgHAdapterBat.ItemViewHolder> implements ItemDragHelperCallbacks.OnItemMoveListener, ItemDragHelperCallbacks.OnClearViewListener {
    private OnItemClickListener mOnItemClickListener;
    /**
     * The caller's list is stored as given; delete, addMore and swap change it in place.
     */
    private List<String> mList;
    private Context mContext;
    private ItemDragHelperCallbacks mItemDragHelperCallback;
    /**
     * Checked by refresh against the full entry count.
     */
    private int maxSelectNum = 9;

    public PublishImgHAdapterBat(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Set this before holders are created, because handleLongPress checks it only once per holder,
     * when the holder is created.
     */
    public void setItemDragHelperCallback(ItemDragHelperCallbacks itemDragHelperCallback) {
        this.mItemDragHelperCallback = itemDragHelperCallback;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_publish_img_h_item, parent, false);
        final ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        handleLongPress(itemViewHolder);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (holder instanceof PublishImgHAdapterBat.ItemViewHolder) {
            setItemValues(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items.
        return getList() == null ? 0 : getList().size();
    }

    private void setItemValues(ItemViewHolder viewHolder, final int position) {
        final ItemViewHolder holder = viewHolder;
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    // Reports the holder's position at click time, not the position captured at
                    // bind.
                    mOnItemClickListener.OnItem(v, holder.getLayoutPosition());
                }
            });
        }
        // Runs after layout so that getMeasuredWidth is set; copying the width into the height
        // gives a square cell, e.g. 200 wide becomes 200 high.
        holder.itemView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = holder.itemView.getMeasuredWidth();
                    holder.itemView.setLayoutParams(layoutParams);
                }
            }
        });

        //删除
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The entry is read at click time; the add tile cannot be deleted, and refresh
                // then re-adds the tile if needed.
                String path = getList().get(holder.getLayoutPosition());
                if (!path.equals("add")) {
                    delete(holder.getLayoutPosition());
                    refresh();
                }
            }
        });

        // A null entry gets only the trans_bg image.
        if (mList.get(position) != null) {
            if (mList.get(position).equals("add")) {
                holder.ivImg.setImageResource(R.drawable.icon_timeline_photo);
                holder.ivDelete.setVisibility(View.GONE);
                holder.ivCover.setVisibility(View.GONE);
            } else {
                holder.ivImg.setTag(R.id.image_radius, 12);
                HCUtils.loadWebImg(mContext, holder.ivImg, mList.get(position));
                // Reset to GONE before setting, because holders are reused for other positions.
                holder.ivDelete.setVisibility(View.GONE);
                holder.ivCover.setVisibility(View.GONE);
                if (position == 0) {
                    holder.ivCover.setVisibility(View.VISIBLE);
                }
                // When the tile is at index 0, the first real image is at index 1 and gets the
                // cover mark, e.g. [add, a, b] marks a.
                if (mList.get(0) .equals("add") && position == 1) {
                    holder.ivCover.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.ivImg.setImageResource(R.drawable.trans_bg);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.iv_cover)
        View ivCover;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * swap may refuse a move that touches the add tile and redraw everything instead.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        //进行位置交换
        swap(mList, fromPosition, toPosition);
        //通知交换位置
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /*互换List中元素*/
    private void swap(List list, int fromPosition, int toPosition) {
        //当包含“add”时，禁止拖动
        if (getList().get(fromPosition) != null && (TextUtils.equals(getList().get(fromPosition), "add"))) {
            // Dragging the add tile is refused with a toast and a full redraw.
            ToastUtil.getInstance().show(mContext, "无法拖动");
            notifyDataSetChanged();
            return;
        }
        if (getList().get(toPosition) != null && (TextUtils.equals(getList().get(toPosition), "add"))) {
            // Dropping onto the tile's index is refused too, so nothing moves ahead of it.
            ToastUtil.getInstance().show(mContext, "无法拖动至最前");
            notifyDataSetChanged();
            return;
        }
        //在原有list的基础上进行修改，使用Collections.Swap方法，使List中的单个元素按照拖动移位
        if ((fromPosition - toPosition) == 1 || (fromPosition - toPosition) == -1) {
            //当两者相差为1时，移位一次就行
            Collections.swap(list, fromPosition, toPosition);
            Log.v("onSwiped", "swap");
        } else {
            //当相差大于1时，需要逐个相邻交换，循环移位
            int d;
            // A longer move shifts the items between by one step through adjacent swaps, e.g. 3 to
            // 0 on [a, b, c, d] gives [d, a, b, c].
            if (fromPosition > toPosition) {
                d = -1;
            } else {
                d = 1;
            }
            // 遍历要移动的数字之间的元素
            for (int i = fromPosition; i != toPosition; i += d) {
                // 交换元素位置
                Collections.swap(list, i, i + d);
            }
        }
    }

    @Override
    public void onClearView() {
        Log.v("onSwiped", "clearView notifyDataSetChanged");
        // Rebinding every cell after a drag moves the cover marker to the new first image.
        notifyDataSetChanged();
    }

    private void handleLongPress(final ItemViewHolder viewHolder) {
        if (mItemDragHelperCallback != null) {
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //当该item被长按时，设置ItemDragHelperCallback的移动使能为true，这样就可以长按拖动该item。
                    mItemDragHelperCallback.setLongPressEnabled(true);
                    // false leaves the long press unconsumed; the listener only turns dragging on.
                    return false;
                }
            });
        }
    }

    public List<String> getList() {
        return mList;
    }

    /**
     * Moves the image at position into the cover slot, which is index 1 if the tile is at 0 and
     * index 0 otherwise, shifting the items between. It needs a non-empty list. When position
     * equals the slot, swap's loop runs zero times and the order stays as it was.
     */
    public void setCover(int position) {
        swap(mList, position, getList().get(0).equals("add") ? 1 : 0);
        notifyDataSetChanged();
    }

    /**
     * 删除数据
     *
     * @param posit 索引
     */
    public void delete(int posit) {
        // An index past the end returns with no change, e.g. delete(5) with 3 entries.
        if (getItemCount() - 1 < posit) {
            return;
        }
        mList.remove(posit);
        notifyDataSetChanged();
    }


    public void refresh() {
        if (getItemCount() < maxSelectNum) {
            // The tile is added when the list is null, empty, or starts with something other than
            // "add", e.g. 8 images and no tile give a tile at index 0 and 9 entries.
            if (getList() == null || getList().isEmpty() || !getList().get(0).equals("add")) {
                List<String> list = new ArrayList<>();
                list.add("add");
                addMore(list);
            }
        }
    }

    public void addMore(List<String> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Inserted at the front, so the tile from refresh lands at index 0.
        mList.addAll(0, list);
        notifyDataSetChanged();
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setList(List<String> list) {
        // Keeps the reference, so no copy is made.
        mList = list;
        notifyDataSetChanged();
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
