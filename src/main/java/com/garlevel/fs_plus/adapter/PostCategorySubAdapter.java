/*
 * Lists TimelineCategoryModel entries as rows with a name, a discussion-count line, a rounded icon
 * and a hidden choose marker. Each row tags itself with its position and uses toAuthorListener.
 * That listener marks only the tapped model as chosen, rebinds all rows and forwards the index to
 * mOnItemClickListener when one is set. Because onBindViewHolder always hides ivChoose, the chosen
 * flag is kept on the models without being drawn here.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.TimelineCategoryModel;
import com.garlevel.fs_plus.utils.GlideRoundTransform;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.text.DecimalFormat;

public class PostCategorySubAdapter extends BaseRecyclerViewAdapter<TimelineCategoryModel> {

    public PostCategorySubAdapter(Context context, XRecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(parent, R.layout.layout_post_category_sub_item);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimelineCategoryModel model = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        setText(viewHolder.textView, model.getName());
        int count = model.getAllCount();
        // Counts above 10000 are shown in units of ten thousand with one decimal. For example,
        // 12345 becomes 1.2345, formatted as "1.2" before the suffix. A count of exactly 10000
        // takes the else branch and prints the raw number.
        if (count > 10000) {
            DecimalFormat df = new DecimalFormat("0.0");
            viewHolder.tvDescription.setText(df.format(count / 10000.0f) + "万人热议中");
        } else {
            viewHolder.tvDescription.setText(count + "人热议中");
            // A zero count replaces the text just set with a prompt instead of showing 0.
            if (count == 0) {
                viewHolder.tvDescription.setText("快来热议吧");
            }
        }
        // Stores the value 12 on the image view under R.id.image_radius before HCUtils.loadWebImg
        // loads the icon with CornerType.ALL.
        viewHolder.ivImg.setTag(R.id.image_radius, 12);
        HCUtils.loadWebImg(mContext, viewHolder.ivImg, model.getIcon(), GlideRoundTransform.CornerType.ALL);
        viewHolder.ivChoose.setVisibility(View.INVISIBLE);
        // toAuthorListener recovers the row index from this tag, so the tag is refreshed on each
        // bind to match the current position.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(toAuthorListener);
    }

    public View.OnClickListener toAuthorListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            int index = (Integer) v.getTag();
            for (int i = 0; i < mList.size(); i++) {
                if (i == index) {
                    mList.get(i).setChoosed(true);
                } else {
                    mList.get(i).setChoosed(false);
                }
            }
            notifyDataSetChanged();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItem(v, index);
            }
        }
    };

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImg;
        ImageView ivChoose;
        TextView textView;
        TextView tvDescription;
        View line1;

        public ViewHolder(View rootView) {
            super(rootView);
            textView = rootView.findViewById(R.id.tv_name);
            tvDescription = rootView.findViewById(R.id.tv_description);
            ivImg = rootView.findViewById(R.id.iv_icon);
            ivChoose = rootView.findViewById(R.id.ivChoose);
            line1 = rootView.findViewById(R.id.line1);
        }
    }
}
