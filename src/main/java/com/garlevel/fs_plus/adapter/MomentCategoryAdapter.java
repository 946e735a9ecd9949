/*
 * Shows TimelineCategoryModel items in an XRecyclerView, one row per category with a name, a round
 * icon and an add button. Every row uses the same layout; onBindViewHolder fills it from
 * getItem(position) and wires two click handlers. A tap on the info area goes to the base
 * adapter's item click listener, and a tap on the add button goes to the ICategory callback. That
 * callback must be set through setICategory before the user taps the button.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.util.ImageHelper;
import com.garlevel.fs_plus.model.TimelineCategoryModel;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class MomentCategoryAdapter extends BaseRecyclerViewAdapter<TimelineCategoryModel> {

    private LayoutInflater mInflater;
    ICategory mICategory;
    public MomentCategoryAdapter(Context context, XRecyclerView recyclerView) {
        super(context,recyclerView);
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same category item layout, inflated into parent through the base
        // adapter's getView.
        View rootView = getView(parent, R.layout.layout_timeline_recommend_category_item);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        TimelineCategoryModel item = getItem(position);
        // Through the concatenation, a null name is shown as the text "null".
        setText(holder.tvTitle,"" + item.getName());
        // The radius value 2 is only stored as a tag under R.id.image_radius. icon_round_logo is
        // passed for both of loadCircleImg's fallback drawables.
        holder.ivImg.setTag(R.id.image_radius, 2);
        ImageHelper.loadCircleImg(mContext,holder.ivImg,item.getIcon(),
                R.drawable.icon_round_logo,R.drawable.icon_round_logo);
        holder.infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // The listener receives the position this row was bound with when the click
                // happens.
                mOnItemClickListener.OnItem(view, position);
            }
        });
        // Both branches set visibility because holders are recycled. Without the VISIBLE branch, a
        // row reused for an unsubscribed category would keep the GONE state left by a subscribed
        // one.
        if(item.isSubscribeState()){
            holder.tvAdd.setVisibility(View.GONE);
        }
        else {
            holder.tvAdd.setVisibility(View.VISIBLE);
        }

        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // The callback also receives the add ImageView itself, so the receiver can change
                // that button directly.
                mICategory.onSubscribe(position,holder.tvAdd);
            }
        });
    }

    /**
     * Stores the callback used by every add button click. The field is read inside the listener,
     * so rows bound before this call still use whatever is set at click time.
     */
    public void setICategory(ICategory ICategory) {
        mICategory = ICategory;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivImg)
        ImageView ivImg;
        @BindView(R.id.infoLayout)
        LinearLayout infoLayout;
        @BindView(R.id.tvAdd)
        ImageView tvAdd;

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Callback for taps on a row's add button; it gets the bound position and that button's view.
     */
    public interface ICategory{


        void onSubscribe(int position,ImageView s);
    }


}
