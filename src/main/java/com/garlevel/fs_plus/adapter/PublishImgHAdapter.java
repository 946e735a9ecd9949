/*
 * Backs a RecyclerView of picked images held as LocalImgModel entries; an entry whose path is
 * "add" is the add-photo tile, kept at index 0. Binding shows the add icon for that tile or loads
 * the image path, marks the first real image as cover, and squares each cell once it is laid out.
 * A tap on a cell's delete view calls delete and then refresh, which puts an "add" tile back at
 * index 0 while fewer than maxSelectNum entries remain. Dragging goes through an
 * ItemDragHelperCallbacks: a long press turns it on, onItemMove reorders the list with swap, and
 * onClearView redraws everything when the drag ends.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.teltelix.lib.utils.ObjectUtils;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.LocalImgModel;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.ItemDragHelperCallbacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PublishImgHAdapter extends RecyclerView.Adapter<PublishImgHAdapter.ItemViewHolder> implements ItemDragHelperCallbacks.OnItemMoveListener, ItemDragHelperCallbacks.OnClearViewListener {
    private OnItemClickListener mOnItemClickListener;
    /**
     * The caller's list is stored as given, so delete, addMore and swap change that same list.
     */
    private List<LocalImgModel> mList;
    private Context mContext;
    private ItemDragHelperCallbacks mItemDragHelperCallback;
    /**
     * Limit used by refresh, compared with the full entry count: the add tile is restored only
     * while fewer than 9 entries exist.
     */
    private int maxSelectNum = 9;
    /**
     * When true, setItemValues shows the cover marker on no entry.
     */
    private boolean hideCover = false;

    public PublishImgHAdapter(Context context, List<LocalImgModel> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setHideCover(boolean hideCover) {
        this.hideCover = hideCover;
    }

    /**
     * Set this before any holder is created, because handleLongPress installs the long-press
     * listener only if this callback is non-null at creation time.
     */
    public void setItemDragHelperCallback(ItemDragHelperCallbacks itemDragHelperCallback) {
        this.mItemDragHelperCallback = itemDragHelperCallback;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but the view is not attached here; RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_publish_img_h_item, parent, false);
        final ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        handleLongPress(itemViewHolder);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (holder instanceof PublishImgHAdapter.ItemViewHolder) {
            setItemValues(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return getList() == null ? 0 : getList().size();
    }

    /**
     * Fills one cell with the click and delete listeners, left padding for the first cell, square
     * sizing, then the image and marker visibility for its entry.
     */
    private void setItemValues(ItemViewHolder viewHolder, final int position) {
        final ItemViewHolder holder = viewHolder;
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    // getLayoutPosition is read at click time instead of the bound position, so
                    // the index reported follows later moves and deletions.
                    mOnItemClickListener.OnItem(v, holder.getLayoutPosition());
                }
            });
        }
        // Only index 0 shows leftPaddingView; every other cell sets it to GONE so it takes no
        // space.
        if (position == 0) {
            holder.leftPaddingView.setVisibility(View.VISIBLE);
        } else {
            holder.leftPaddingView.setVisibility(View.GONE);
        }

        // Posted so that it runs after layout, when getMeasuredWidth is known; copying the width
        // into the height makes the cell square, e.g. a cell 240 pixels wide becomes 240 high.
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
                // The entry is looked up at click time; the "add" tile is never deleted, and after
                // a delete refresh may put the tile back.
                String path = getList().get(holder.getLayoutPosition()).getPath();
                if (!path.equals("add")) {
                    delete(holder.getLayoutPosition());
                    refresh();
                }
            }
        });

        // A null entry gets only the trans_bg image; its delete and cover views keep whatever
        // state they last had.
        if (mList.get(position) != null) {
            if (mList.get(position).getPath().equals("add")) {
                holder.ivImg.setImageResource(R.drawable.icon_timeline_photo);
                holder.ivDelete.setVisibility(View.GONE);
                holder.ivCover.setVisibility(View.GONE);
            } else {
                holder.ivImg.setTag(R.id.image_radius, 12);
                HCUtils.loadWebImg(mContext, holder.ivImg, mList.get(position).getPath());
                // Delete and cover are reset to GONE first because holders are reused, then cover
                // is turned back on only for the first real image.
                holder.ivDelete.setVisibility(View.GONE);
                holder.ivCover.setVisibility(View.GONE);
                if (position == 0 && !hideCover) {
                    holder.ivCover.setVisibility(View.VISIBLE);
                }
                // With the add tile at index 0 the first real image sits at index 1, e.g. [add, a,
                // b] marks a as cover, while [a, b] marks a through the index 0 check.
                if (mList.get(0).getPath().equals("add") && position == 1 && !hideCover) {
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
        @BindView(R.id.leftPaddingView)
        View leftPaddingView;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * swap may refuse the move and redraw everything; notifyItemMoved is sent for the requested
     * indexes either way.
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
        if (getList().get(fromPosition) != null && (TextUtils.equals(getList().get(fromPosition).getPath(), "add"))) {
            // Moves that start on the add tile are refused with a toast and a full redraw, so the
            // tile keeps its place.
            ToastUtil.getInstance().show(mContext, "无法拖动");
            notifyDataSetChanged();
            return;
        }
        if (getList().get(toPosition) != null && (TextUtils.equals(getList().get(toPosition).getPath(), "add"))) {
            // No item may take the add tile's index either, so with the tile at 0 no image can be
            // dragged in front of it.
            ToastUtil.getInstance().show(mContext, "无法拖动至最前");
            notifyDataSetChanged();
            return;
        }
        //在原有list的基础上进行修改，使用Collections.Swap方法，使List中的单个元素按照拖动移位
        if ((fromPosition - toPosition) == 1 || (fromPosition - toPosition) == -1) {
            //当两者相差为1时，移位一次就行
            Collections.swap(list, fromPosition, toPosition);
        } else {
            //当相差大于1时，需要逐个相邻交换，循环移位
            int d;
            // d is the step direction; a move of more than one place becomes a run of adjacent
            // swaps, which shifts the items between by one, e.g. 1 to 3 on [x, a, b, c] swaps
            // (1,2) then (2,3), giving [x, b, c, a].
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
        // Runs when a drag ends; rebinding every cell lets the cover marker and left padding
        // follow the new order.
        notifyDataSetChanged();
    }

    private void handleLongPress(final ItemViewHolder viewHolder) {
        if (mItemDragHelperCallback != null) {
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //当该item被长按时，设置ItemDragHelperCallback的移动使能为true，这样就可以长按拖动该item。
                    mItemDragHelperCallback.setLongPressEnabled(true);
                    // Returning false does not consume the long press; it only turns dragging on.
                    return false;
                }
            });
        }
    }

    public List<LocalImgModel> getList() {
        return mList;
    }

    /**
     * Moves the image at position into the cover slot, which is index 1 when the add tile is first
     * and index 0 otherwise, and returns early when position already is that slot; e.g.
     * setCover(3) on [add, a, b, c] gives [add, c, a, b]. It needs a non-empty list.
     */
    public void setCover(int position) {
        if (position == 0) {
            return;
        }
        if (getList().get(0).getPath().equals("add") && position == 1) {
            return;
        }
        swap(mList, position, getList().get(0).getPath().equals("add") ? 1 : 0);
        notifyDataSetChanged();
    }

    /**
     * 删除数据
     *
     * @param posit 索引
     */
    public void delete(int posit) {
        // Indexes past the end are ignored, e.g. with 4 entries delete(4) returns because 3 < 4.
        if (getItemCount() - 1 < posit) {
            return;
        }
        mList.remove(posit);
        notifyDataSetChanged();
    }


    /**
     * Adds an "add" tile at index 0 when fewer than maxSelectNum entries exist and index 0 is not
     * already a tile; the empty branch is the case where the tile is present, e.g. 8 images with
     * no tile become a tile followed by 8 images.
     */
    public void refresh() {
        if (getItemCount() < maxSelectNum) {
            if (!ObjectUtils.isEmpty(getList()) && getList().size() != 0 && getList().get(0).getPath().equals("add")) {

            } else {
                List<LocalImgModel> list = new ArrayList<>();
                LocalImgModel localImgModel = new LocalImgModel();
                localImgModel.setPath("add");
                list.add(localImgModel);
                addMore(list);
            }
        }
    }

    /**
     * Inserts at the front, so new entries land before the existing ones; a null list is replaced
     * by a new ArrayList first.
     */
    public void addMore(List<LocalImgModel> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(0, list);
        notifyDataSetChanged();
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setList(List<LocalImgModel> list) {
        // Keeps the reference itself, so later edits through the adapter change the caller's list.
        mList = list;
        notifyDataSetChanged();
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
