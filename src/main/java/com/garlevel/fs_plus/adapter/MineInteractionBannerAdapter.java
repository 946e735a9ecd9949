/*
 * Fills each page of a ConvenientBanner of ActivityCategory items: createView inflates the banner
 * layout and keeps its image view, and UpdateUI later loads that item's image path into it.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.ActivityCategory;
import com.garlevel.fs_plus.utils.HCUtils;

public class MineInteractionBannerAdapter implements Holder<ActivityCategory> {

    private View view;
    private ImageView imageView;

    @Override
    public View createView(Context context) {

        view = LayoutInflater.from(context).inflate(R.layout.item_user_banner, null);
        imageView = view.findViewById(R.id.iv_banner);
        return view;
    }

    /**
     * Uses the imageView saved by createView, so createView must run first on this holder.
     */
    @Override
    public void UpdateUI(Context context, final int position, ActivityCategory appModel) {
        // 圆角半径
        imageView.setTag(R.id.image_radius, 5);
        HCUtils.loadWebImg(context,imageView,appModel.imgPath);
    }

}
