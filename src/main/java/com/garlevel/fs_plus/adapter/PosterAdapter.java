/*
 * Lists posters in a RecyclerView with nickname, avatar and a follow icon that reflects the
 * subscribe state. The adapter handles no taps itself: both listeners come from outside through
 * setters and are attached in onBindViewHolder, with the PosterModel as each view's tag. Each bind
 * reads the listener field's current value, so a listener set later only reaches rows bound after
 * that.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.PosterModel;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class PosterAdapter extends BaseRecyclerViewAdapter<PosterModel> {
    public PosterAdapter(Context context, XRecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = getView(parent, R.layout.layout_timeline_follow_item);

        ViewHolder holder = new ViewHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PosterModel mData = getItem(position);

        ViewHolder mViewHolder = (ViewHolder) holder;
        setText(mViewHolder.textView, mData.getNickname());
        // Description and channel are blanked, and the description hidden, on every bind so
        // recycled holders keep no earlier text.
        mViewHolder.tvDescription.setVisibility(View.GONE);
        setText(mViewHolder.tvDescription, "");

        setText(mViewHolder.tvChannel, "");


        // The value 20 goes under the image_radius key, and the default head icon is passed for
        // both of loadImg's extra drawable arguments.
        mViewHolder.ivImg.setTag(R.id.image_radius, Integer.valueOf(20));
        loadImg(mViewHolder.ivImg, mData.getPhoto(), R.drawable.icon_my_head_default, R.drawable.icon_my_head_default);

        if(mData.isSubscribeState()){
            mViewHolder.ivFollow.setImageResource(R.drawable.icon_timeline_poster_follow);
        }else {
            mViewHolder.ivFollow.setImageResource(R.drawable.icon_timeline_poster_follow0);
        }
        // The follow icon and the row both carry the model, so the outside listeners recover it
        // with getTag.
        mViewHolder.ivFollow.setTag(mData);
        mViewHolder.ivFollow.setOnClickListener(followListener);

        mViewHolder.itemView.setTag(mData);
        // A null listener is allowed here, but then tapping the row does nothing.
        mViewHolder.itemView.setOnClickListener(toFollowerListener);
    }

    public View.OnClickListener toFollowerListener;
    public void setToFollowerListener(View.OnClickListener toFollowerListener){
        this.toFollowerListener = toFollowerListener;
    }
    public View.OnClickListener followListener;
    public void setFollowListener(View.OnClickListener followListener){
        this.followListener = followListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg, ivFollow;
        TextView textView, tvChannel, tvDescription;
        View line1;
        /**
         * Views are looked up by id by hand; findViewById returns null for an id absent from the
         * layout, and the binds above would then throw NullPointerException.
         */
        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tv_name);
            tvChannel = view.findViewById(R.id.tv_type_name);
            tvDescription = view.findViewById(R.id.tv_description);
            ivImg = view.findViewById(R.id.iv_icon);
            ivFollow = view.findViewById(R.id.ivFollow);
            line1 = view.findViewById(R.id.line1);
        }
    }

}
