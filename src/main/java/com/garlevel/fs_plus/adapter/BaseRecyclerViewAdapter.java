/*
 * Base for list adapters that keep their rows in a List and add or remove them. Subclasses create
 * and bind the views, while this class counts, fetches and changes the rows. When an XRecyclerView
 * is given, deletes and single-item notifications go through it instead of through the adapter
 * itself. The list may stay null until addMore, insertMore or setList sets it. Helper methods
 * cover null-tolerant text setting and image loading.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected OnItemClickListener mOnItemClickListener;
    protected List<T> mList;
    /**
     * Highest position animated so far; -1 means no row has been animated yet.
     */
    protected int mLastPosition = -1;
    protected XRecyclerView xRecyclerView;

    /**
     * Leaves mList null; getItemCount then reports 0 until a list is set.
     */
    public BaseRecyclerViewAdapter(Context mContext, XRecyclerView xRecyclerView) {
        this.mContext = mContext;
        this.xRecyclerView = xRecyclerView;
    }

    public BaseRecyclerViewAdapter(Context mContext, List<T> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public BaseRecyclerViewAdapter(Context mContext, List<T> mList, XRecyclerView xRecyclerView) {
        this.mContext = mContext;
        this.mList = mList;
        this.xRecyclerView = xRecyclerView;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    protected View getView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    /**
     * RecyclerView的item出现的动画效果
     *
     * @param viewHolder
     * @param position
     * @param id         anim文件夹下的动画文件
     */
    protected void setItemAppearAnimation(RecyclerView.ViewHolder viewHolder, int position, int id) {
        // Only positions past the highest one animated so far are animated. For example, after
        // binding rows 0 to 4, scrolling back to row 2 shows no animation.
        if (position > mLastPosition) {
            Animation animation = AnimationUtils.loadAnimation(viewHolder.itemView.getContext(), id);
            viewHolder.itemView.startAnimation(animation);
            mLastPosition = position;
        }
    }

    /**
     * 添加index
     *
     * @param position
     * @param data
     */
    public void add(int position, T data) {
        // mList must already be set, and position must be between 0 and the current size.
        mList.add(position, data);
        notifyItemInserted(position);
    }

    public void addMore(List<T> datas) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Unlike addMore, no change is signalled, so the caller must notify the adapter afterwards.
     */
    public void insertMore(List<T> datas) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(datas);
    }

    public void addMore(T data) {
        // mList must already be set here; this overload does not create it.
        mList.add(data);
        notifyDataSetChanged();
    }

    public void delete(int position) {
        if (xRecyclerView != null) {
            // With an XRecyclerView, the removal and its notification are handed over to it
            // entirely.
            xRecyclerView.notifyItemRemoved(mList, position);
        } else {
            // A position past the last row is ignored. For example, with 3 rows, delete(3) returns
            // because 2 < 3.
            if ((getItemCount() - 1) < position) {
                return;
            }
            mList.remove(position);
            notifyDataSetChanged();
        }

    }

    public void notifyItemInserteds(int pos) {
        if (xRecyclerView != null) {
            xRecyclerView.notifyItemInserted(pos);
        } else {
            notifyItemInserted(pos);
        }
    }

    public void notifyItemChangeds(int pos) {
        if (xRecyclerView != null) {
            xRecyclerView.notifyItemChanged(pos);
        } else {
            notifyItemChanged(pos);
        }
    }

    public void notifyItemChangeds(int pos, Object objectState) {
        if (xRecyclerView != null) {
            xRecyclerView.notifyItemChanged(pos, objectState);
        } else {
            notifyItemChanged(pos, objectState);
        }
    }

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        // Keeps the caller's list object itself, so later changes to that list change the
        // adapter's rows.
        mList = list;
        notifyDataSetChanged();
    }

    public void clear() {
        if (mList == null || mList.size() == 0) {
            return;
        }
        mList.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Returns null for a negative or too-large position or when no list is set, so callers
        // must handle null.
        if (position <= -1 || mList == null || mList.size() <= position) return null;
        return mList.get(position);
    }

    protected void setText(TextView tv, CharSequence charSequence) {
        if (tv == null) {
            return;
        }
        // Null or empty text is shown as an empty string.
        tv.setText(TextUtils.isEmpty(charSequence) ? "" : charSequence);
    }

    protected void setText(TextView tv, int stringId) {
        if (tv == null) {
            return;
        }
        tv.setText(mContext.getResources().getString(stringId));
    }


    protected void loadImg(ImageView imageView, String url) {
        HCUtils.loadWebImg(mContext, imageView, url);
    }

    protected void loadImg(ImageView imageView, int resId) {
        HCUtils.loadWebImg(mContext, imageView, resId);
    }

    protected void loadImg(ImageView imageView, String url, int placeholderResId, int errorResId) {
        HCUtils.loadWebImg(mContext, imageView, url, placeholderResId, errorResId);
    }

}
