/*
 * Lists invite records; each row shows a phone model after a label prefix, plus the creation time.
 * Rows come from layout_invite_item and are bound by position. A tap on a row is forwarded to
 * mOnItemClickListener only when one is set.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.InviteModel;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class InviteAdapter extends BaseRecyclerViewAdapter<InviteModel> {
    private LayoutInflater mInflater;

    public InviteAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(getView(viewGroup, R.layout.layout_invite_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final InviteModel model = getItem(position);
        // The prefix reads "Phone model:", and a null model value would appear as "null" after it.
        setText(viewHolder.ivNewsTitle, "手机型号：" + model.getPhoneType());
        setText(viewHolder.ivNewsTime, model.getCreateTime());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // With no listener set, a tap is only tracked and goes no further.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItem(v, position);
                }
            }
        });
    }

    /**
     * ButterKnife fills both fields from the item view when the holder is constructed.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_newsTitle)
        TextView ivNewsTitle;
        @BindView(R.id.iv_newsTime)
        TextView ivNewsTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
