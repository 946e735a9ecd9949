/*
 * Manages the image cells of a post as a list of path strings, where the literal "add" marks the
 * add-image cell. Tapping the "add" cell goes to the item listener. Tapping a photo's delete icon
 * removes it and may append a new "add" cell. Dragging reorders photos through onItemMove, which
 * refuses moves from or onto "add". The list is kept by reference and edited in place, so callers
 * see every change.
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

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.utils.ItemDragHelperCallbacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PublishImgAdapter extends RecyclerView.Adapter<PublishImgAdapter.ItemViewHolder> implements ItemDragHelperCallbacks.OnItemMoveListener{
    private List<String> mList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    /**
     * item滑动帮助类
     */
    private ItemDragHelperCallbacks mItemDragHelperCallback;

    // 最大数
    private int maxSelectNum = 9;

    public PublishImgAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setItemDragHelperCallback(ItemDragHelperCallbacks itemDragHelperCallbacks) {
        mItemDragHelperCallback = itemDragHelperCallbacks;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_publish_img_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        // Long press is wired once per holder here, so setItemDragHelperCallback must be called
        // before holders are created.
        handleLongPress(holder);

        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

        if (holder instanceof ItemViewHolder) {

            setItemValues((ItemViewHolder) holder, position);

        }
    }

    @Override
    public int getItemCount() {

        return getList() == null ? 0 : getList().size();
    }

    private void setItemValues(final ItemViewHolder holder, final int position) {

        // Installed only if an item listener exists at bind time, and forwards only taps on the
        // "add" cell. The position is read at click time with getLayoutPosition, not from the
        // bind-time position.
        if (null != mOnItemClickListener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    // “新增”按钮
                    if ("add".equals(getList().get(holder.getLayoutPosition()))) {
                        mOnItemClickListener.OnItem(view, holder.getLayoutPosition());
                    }
                }
            });
        }

        // Posted so it runs after layout, when the measured width is known; height is set to that
        // width so each cell is square.
        holder.itemView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                if (null != params) {
                    params.height = holder.itemView.getMeasuredWidth();
                    holder.itemView.setLayoutParams(params);
                }
            }
        });

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // “新增”按钮
                if (!"add".equals(getList().get(holder.getLayoutPosition()))) {
                    delete(holder.getLayoutPosition());

                    // 删除后，如果是满数的话，主动添加一个新增按钮
                    if (getItemCount() < maxSelectNum && !"add".equals(getList().get(getItemCount() - 1))) {
                        List<String> list = new ArrayList<>();
                        list.add("add");
                        addMore(list);
                    }
                }
            }
        });

        // A null entry shows a transparent drawable. "add" shows the add image without a delete
        // icon, and any other string is loaded by Glide with a placeholder colour.
        if (mList.get(position) != null) {
            if (mList.get(position).equals("add")) {
                holder.ivImg.setImageResource(R.drawable.img_add_img);
                holder.ivDelete.setVisibility(View.GONE);
            } else {
                Glide.with(mContext).load(mList.get(position)).placeholder(R.color.black4).into(holder.ivImg);
                holder.ivDelete.setVisibility(View.VISIBLE);
            }
        } else {
            holder.ivImg.setImageResource(R.drawable.trans_bg);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // 交换数据
        swap(mList, fromPosition, toPosition);
        // 刷新位置交换
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Refuses a move when either end is the "add" cell, shows a toast and rebinds everything so
     * the dragged view returns; this keeps "add" in its slot.
     */
    private void swap(List<String> lists, int a, int b) {
        if (getList().get(a) != null && TextUtils.equals(getList().get(a), "add")) {
            ToastUtil.getInstance().show(mContext, "无法拖动");
            notifyDataSetChanged();
            return;
        }

        if (getList().get(b) != null && TextUtils.equals(getList().get(b), "add")) {
            ToastUtil.getInstance().show(mContext, "无法拖动至最后");
            notifyDataSetChanged();
            return;
        }

        // Neighbours swap directly. Longer moves walk the element one slot at a time: a = 1, b = 4
        // swaps (1,2), (2,3), (3,4), so it lands at 4 and items 2 to 4 shift back one, as
        // notifyItemMoved expects.
        if (a - b == 1 || a - b == -1) {
            Collections.swap(lists, a, b);
        } else {
            // 逐个相邻交换，把元素从a移动到b
            int i = 1;
            if (a > b) i = -1;
            int inc = i;
            int c = a;
            do {
                Collections.swap(lists, c, c + inc);
                c += inc;
            } while (c != b);
        }
    }

    private void handleLongPress(ItemViewHolder holder) {
        if (mItemDragHelperCallback != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mItemDragHelperCallback.setLongPressEnabled(true);//开启长按拖动
                    // Returning false leaves the long click unconsumed after drag is enabled on
                    // the callback.
                    return false;
                }
            });
        }
    }

    public List<String> getList() {
        return mList;
    }

    public void delete(int position) {
        // Positions at or past the end are ignored; the whole list is then rebound.
        if (getItemCount() - 1 < position) return;
        mList.remove(position);
        notifyDataSetChanged();
    }

    public void addMore(List<String> list) {
        // Creates the list if it is null, so the first items may be added through here.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setList(List<String> list) {
        // Replaces the list reference without copying; later edits through this adapter change the
        // caller's list.
        this.mList = list;
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Must be set before items bind, since setItemValues installs the click listener only when
     * this is non-null.
     */
    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
