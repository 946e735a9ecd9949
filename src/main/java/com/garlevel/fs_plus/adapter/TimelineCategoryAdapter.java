/*
 * Shows timeline categories, each row with a name, a post-count line, a rounded icon and a
 * follow-state image. Click handling comes from outside: both listener fields must be set through
 * their setters before rows are bound, because binding attaches whatever they hold at that moment,
 * and each clickable view carries its TimelineCategoryModel as its tag.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.TimelineCategoryModel;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class TimelineCategoryAdapter extends BaseRecyclerViewAdapter<TimelineCategoryModel> {

    public TimelineCategoryAdapter(Context context, XRecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_timeline_follow_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TimelineCategoryModel model = getItem(position);
        ViewHolder h = (ViewHolder) holder;
        setText(h.textView, model.getName());
        // The post count is followed by a fixed suffix; for example, a count of 42 renders as "42"
        // plus that suffix.
        setText(h.tvDescription, model.getPostCount() + "人热议中");
        setText(h.tvChannel, "");

        ImageView ivImg = h.ivImg;
        // The radius 12 is stored under the image_radius tag key before loadImg is called, so it
        // is on the view when loading starts.
        ivImg.setTag(R.id.image_radius, 12);
        loadImg(ivImg, model.getIcon());

        // An image is set on both branches, so a recycled row never keeps another category's
        // follow state.
        if (model.isSubscribeState()) {
            h.ivFollow.setImageResource(R.drawable.icon_timeline_poster_follow);
        } else {//未关注
            h.ivFollow.setImageResource(R.drawable.icon_timeline_poster_follow0);
        }
        // Both the follow button and the whole row carry the model as their tag, so an outside
        // listener can tell which category was tapped.
        h.ivFollow.setTag(model);
        h.ivFollow.setOnClickListener(followListener);
        h.itemView.setTag(model);
        h.itemView.setOnClickListener(toFollowerListener);
    }

    /**
     * Null until setToFollowerListener is called; rows bound before then get a null listener.
     */
    public View.OnClickListener toFollowerListener;
    public void setToFollowerListener(View.OnClickListener listener) {
        toFollowerListener = listener;
    }

    public View.OnClickListener followListener;
    public void setFollowListener(View.OnClickListener listener) {
        followListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        TextView tvChannel;
        TextView tvDescription;
        ImageView ivImg;
        ImageView ivFollow;
        View line1;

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
