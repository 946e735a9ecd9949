/*
 * Binds one category into a swipe-strip cell that shows only an icon. A name containing any of
 * five fixed district substrings uses the extension's app icon. Any other name, including a null
 * one, uses the image path.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.utils.HCUtils;

import java.util.List;

/**
 * 划扫条目
 */
@Deprecated
public class AreaItemAdapter extends CommonAdapter<CategoryModel> {


    public AreaItemAdapter(Context context, List<CategoryModel> datas) {
        super(context, R.layout.view_index_area_item, datas);
    }

    @Override
    public void convert(ViewHolder holder, CategoryModel item) {
        ImageView ivImg = holder.getView(R.id.iv_img);
        TextView tvNewCount = holder.getView(R.id.tv_new_count);
        String name = item.getCategoryExt() != null ? item.getCategoryExt().getSubscriptionname() : null;
        // A null extension gives a null name, so hasCity is false and the image-path branch runs
        // with an empty path.
        boolean hasCity = (name != null && name.contains("禅城"))
                || (name != null && name.contains("南海"))
                || (name != null && name.contains("顺德"))
                || (name != null && name.contains("高明"))
                || (name != null && name.contains("三水"));

        if (!hasCity) {
            String imgPath = item.getCategoryExt() != null ? item.getCategoryExt().getImgpath() : "";
            HCUtils.loadWebImg(getContext(), ivImg, imgPath);
        } else {
            String imgPath = item.getCategoryExt() != null ? item.getCategoryExt().getAppIcon() : "";
            HCUtils.loadWebImg(getContext(), ivImg, imgPath);
        }

        // Hidden on every bind, so a recycled cell never shows a count.
        tvNewCount.setVisibility(View.GONE);
    }


}
