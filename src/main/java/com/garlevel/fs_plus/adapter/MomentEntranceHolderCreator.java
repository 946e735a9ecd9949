/*
 * Builds each banner page view from a list of AdsModel, loading the image of the AdsModel at the
 * page's position.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.AdsModel;
import com.garlevel.fs_plus.utils.HCUtils;
import com.to.aboomy.banner.HolderCreator;

import java.util.List;

public class MomentEntranceHolderCreator  implements HolderCreator {

    /**
     * Held by reference, so later changes to the caller's list show up in pages created afterward.
     */
    private List<AdsModel> runimgs;

    public MomentEntranceHolderCreator(List<AdsModel> runimgs){

        this.runimgs=runimgs;
    }

    @Override
    public View createView(Context context, int position, Object data) {
        View view = View.inflate(context, R.layout.item_moment_entrance,null);
        ImageView imgView = (ImageView) view.findViewById(R.id.img);
        imgView.setTag(R.id.image_radius, 8);
        HCUtils.loadWebImg(context,imgView,runimgs.get(position).getImgpath());
        view.setTag(runimgs.get(position));
        return view;
    }


}
