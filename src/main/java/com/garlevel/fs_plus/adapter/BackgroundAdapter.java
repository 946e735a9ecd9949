/*
 * Shows a list of background choices, each with a name, a rounded image sized to the screen width,
 * and a status button. The image height is worked out once in the constructor and applied on every
 * bind. Tapping a row's button marks only that row's model as chosen and redraws the whole list.
 * It then passes the row's position to the item click listener inherited from the base adapter.
 * The chosen flag is kept in the model objects of the shared list, not in the views.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.BackgroundModel;
import com.garlevel.fs_plus.utils.GlideRoundTransform;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class BackgroundAdapter extends com.garlevel.fs_plus.adapter.BaseRecyclerViewAdapter<BackgroundModel> {


    public BackgroundAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView);
        // The usable width is the screen width less 32 dp of margin, and the height keeps a
        // 343:165 ratio. For example, if the screen is 1080 px wide and dip2px turns 32 dp into 96
        // px, the width is 984 and the height is (int)(984 / 343 * 165) = 473.
        float width = ((float) CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 32));
        ivImgHeight = (int) (width / 343 * 165);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_background_item));
    }

    /**
     * The field initializer runs before the constructor body, so the value set in the constructor
     * replaces this default.
     */
    int ivImgHeight = 165;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BackgroundModel item = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        setText(viewHolder.textView, item.getName());
        // The existing layout params are changed in place, so every recycled row gets the computed
        // height again.
        ViewGroup.LayoutParams layoutParams = viewHolder.ivImg.getLayoutParams();
        layoutParams.height = ivImgHeight;
        // The corner radius is attached to the image view as a tag under image_radius before the
        // load call.
        viewHolder.ivImg.setTag(R.id.image_radius, 6);
        HCUtils.loadWebImg(mContext, viewHolder.ivImg, item.getUrl(), GlideRoundTransform.CornerType.ALL);
        // Both branches set background, colour, label and size, so a recycled row never keeps the
        // other state's style.
        if (!item.isChoosed()) {
            viewHolder.tvDescription.setBackgroundResource(R.drawable.shape_tag_white_15);
            viewHolder.tvDescription.setTextColor(0xff333333);
            viewHolder.tvDescription.setText("使用");
            viewHolder.tvDescription.setTextSize(14);
        } else {
            viewHolder.tvDescription.setBackgroundResource(R.drawable.shape_stroke_white_15);
            viewHolder.tvDescription.setTextColor(0xffffffff);
            viewHolder.tvDescription.setText("正在使用");
            viewHolder.tvDescription.setTextSize(12);
        }
        // The bind-time position is stored on the button so that the one shared listener can tell
        // which row was tapped.
        viewHolder.tvDescription.setTag(position);
        viewHolder.tvDescription.setOnClickListener(toAuthorListener);

    }

    /**
     * Shared by all rows: sets chosen on the tagged index and clears it on every other model,
     * rebinds all rows, then calls the external listener if one is set.
     */
    public View.OnClickListener toAuthorListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            int position = (Integer) v.getTag();
            for(int i = 0; i < mList.size(); i++) {
                 if(i == position){
                     mList.get(i).setChoosed( true);
                 }else {
                     mList.get(i).setChoosed( false);
                 }
            }
            notifyDataSetChanged();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItem(v, position);
            }

        }
    };

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView textView;
        TextView tvDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_name);
            tvDescription = itemView.findViewById(R.id.tv_description);
            ivImg = itemView.findViewById(R.id.iv_icon);
        }
    }
}
