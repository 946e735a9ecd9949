/*
 * Shows system messages in an XRecyclerView: each row inflates the system-message item layout, and
 * binding copies a SysMsgModel's title, creation time and content into the holder's three text
 * views.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.SysMsgModel;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class SysMsgAdapter extends BaseRecyclerViewAdapter<SysMsgModel> {

    private LayoutInflater mInflater;

    public SysMsgAdapter(Context context, XRecyclerView recyclerView) {
        super(context, recyclerView);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType, so the list has a single kind of
        // row.
        return new ViewHolder(getView(parent, R.layout.layout_sys_msg_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        // The model is looked up by adapter position from the base adapter's data, and each field
        // goes through the base setText helper.
        SysMsgModel model = getItem(position);
        setText(h.tvTitle, model.getTitle());
        setText(h.tvTime, model.getCreateTime());
        setText(h.tvContent, model.getContent());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the ViewHolder_ViewBinding lookups; a layout
            // lacking any of the three ids fails at this point.
            ButterKnife.bind(this, view);
        }

    }
}
