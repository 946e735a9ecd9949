/*
 * Builds the pages of a carousel. createView inflates the page layout and keeps its image and
 * title views in fields; UpdateUI later fills those same fields, so each instance has to have
 * createView called before UpdateUI.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.RunimgModel;
import com.garlevel.fs_plus.utils.HCUtils;

/**
 * 自定义轮播图的Holder
 */
public class BannerAdapter implements Holder<RunimgModel> {
    private View view;
    private ImageView imageView;
    private TextView textView;

    @Override
    public View createView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.item_banner,null);
        imageView = (ImageView) view.findViewById(R.id.iv_banner);
        textView = (TextView) view.findViewById(R.id.tv_title);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, RunimgModel data) {
        HCUtils.loadWebImg(context,imageView, data.getImgpath());
        // A null summary is shown as an empty title.
        textView.setText(data.getSummary() == null ?"":data.getSummary());
    }
}
