/*
 * Fills one grid cell per category, taking the image from the extension's image path and the label
 * from its subscription name. A category with no extension gets an empty image path and an empty
 * label instead of failing, so a recycled cell never keeps stale text.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.utils.HCUtils;

import java.util.List;

public class Area4ItemAdapter extends CommonAdapter<CategoryModel> {


    public Area4ItemAdapter(Context context, List<CategoryModel> datas) {
        super(context, R.layout.view_index_area4_item, datas);
    }

    @Override
    public void convert(ViewHolder holder, CategoryModel item) {
        ImageView ivImg = holder.getView(R.id.iv_img);
        TextView tvName = holder.getView(R.id.tv_name);
        String imgPath = item.getCategoryExt() == null ? "" : item.getCategoryExt().getImgpath();
        HCUtils.loadWebImg(getContext(), ivImg, imgPath);
        tvName.setText(item.getCategoryExt() == null ? "" : item.getCategoryExt().getSubscriptionname());
    }


}
