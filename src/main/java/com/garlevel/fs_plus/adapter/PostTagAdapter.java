/*
 * Shows post tags in a RecyclerView, each row giving the tag name wrapped in '#' and its
 * description. Every row's itemView carries its PostTagModel as a tag and shares one click
 * listener that forwards to the base class's mOnItemClickListener.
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

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.PostTagModel;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.util.List;

public class PostTagAdapter extends BaseRecyclerViewAdapter<PostTagModel> {
    private LayoutInflater mInflater;
    public PostTagAdapter(Context context, XRecyclerView recyclerView) {
        super(context, recyclerView);
        mInflater = LayoutInflater.from(context);
    }

    public PostTagAdapter(Context context) {
        // The cast picks the base constructor taking a data list rather than an XRecyclerView,
        // with null as that list.
        super(context, (List) null);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = getView(parent, R.layout.layout_timeline_tag_item);
        ViewHolder holder = new ViewHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;
        PostTagModel mData = getItem(position);

        // A name of "travel" shows "#travel#"; string concatenation turns a null name into
        // "#null#".
        setText(mViewHolder.tvName, "#"+ mData.getName()+"#");
        setText(mViewHolder.tvDes, mData.getDescription());





        mViewHolder.itemView.setTag(mData);
        mViewHolder.itemView.setOnClickListener(onClickListener);
    }

    /**
     * Reports position 0 for every row, so the receiver must read the model from v.getTag(); with
     * no item listener set the tap is ignored.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            if(mOnItemClickListener != null){
                mOnItemClickListener.OnItem( v,  0);
            }
        }
    };

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDes)
        TextView tvDes;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fields are filled here, before onBindViewHolder can use them.
            ButterKnife.bind(this, itemView);
        }
    }
}
