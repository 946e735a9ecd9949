/*
 * Binds a row of icon entrances whose cell width is derived once from the screen width, then fills
 * in each item's title and image. The first convert call computes iconSize as screen width minus a
 * 20dp margin, divided by oneLineCount, and caches it. Later calls reuse that value, so
 * setOneLineCount only has an effect if called before the first bind. Titles are cut to eight
 * characters, and images load through Glide with a transparent placeholder and error image.
 */
package com.garlevel.fs_plus.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.IconEntranceModel;
import com.garlevel.fs_plus.utils.Arith;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public class IconEntranceAdapter extends BaseQuickAdapter<IconEntranceModel, IconEntranceAdapter.ViewHolder> {

    private int iconSize = 0;
    /**
     * Number of icons across one row. It is a double so the width division is not integer
     * division.
     */
    private double oneLineCount = 4;

    public IconEntranceAdapter() {
        super(R.layout.item_recycler_icon_entrance, null);
    }

    public void setOneLineCount(double oneLineCount) {
        this.oneLineCount = oneLineCount;
    }

    @Override
    protected void convert(ViewHolder holder, IconEntranceModel item) {
        // iconSize stays 0 until first computed and is never recomputed afterwards, even if
        // oneLineCount changes.
        if (iconSize == 0) {
            int screenWidth = CommonUtil.getScreenWidth(mContext);
            // density is cast to int before the multiply, so fractional densities round down: 2.75
            // gives 2 × 20 = 40 px rather than 55.
            double marginSpace = (int) mContext.getResources().getDisplayMetrics().density * 20;
            // Example: a 1080 px screen at density 3 leaves 1080 − 60 = 1020 px, and with four per
            // line each icon gets floor(255.0) = 255 px.
            double totalSpaceWidth = Arith.sub(screenWidth, marginSpace);
            //解决精度缺失
            iconSize = (int) Math.floor(Arith.div(totalSpaceWidth, oneLineCount));
        }
        holder.mLlEntrance.getLayoutParams().width = iconSize;
        String s = "";
        if (!TextUtils.isEmpty(item.getTitle())) {
            // Titles longer than eight characters keep only their first eight; a null or empty
            // title leaves s empty.
            s = item.getTitle().length() > 8 ? item.getTitle().substring(0, 8) : item.getTitle();
        }
        holder.mTvEntrance.setText(s + "");
        Glide.with(mContext)
                .load(item.getImgPath())
                .placeholder(R.drawable.trans_bg)
                .error(R.drawable.trans_bg)
                .into(holder.mImgEntrance);
    }

    /**
     * Looks up the three item views once per created view, so convert can use them as fields.
     */
    public static class ViewHolder extends BaseViewHolder {
        private LinearLayout mLlEntrance;
        private ImageView mImgEntrance;
        private TextView mTvEntrance;

        public ViewHolder(View view) {
            super(view);
            mImgEntrance = view.findViewById(R.id.img_entrance);
            mTvEntrance = view.findViewById(R.id.tv_entrance);
            mLlEntrance = view.findViewById(R.id.ll_entrance);
        }
    }
}
