/*
 * Builds banner pages from a list of PostFileModel: for each position it inflates the ad item
 * layout, tags the image view with radius 5, loads that file's image into it, and tags the page
 * with its model.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.PostFileModel;
import com.garlevel.fs_plus.utils.HCUtils;
import com.to.aboomy.banner.HolderCreator;

import java.util.List;

public class TopicMiddleAdsHolderCreator implements HolderCreator {

    private List<PostFileModel> runimgs;
    private String channelName;
    private String city;

    public TopicMiddleAdsHolderCreator(List<PostFileModel> runimgs, String channelName, String city) {
        this.runimgs = runimgs;
        this.channelName = channelName;
        this.city = city;
    }

    @Override
    public View createView(Context context, int position, Object data) {
        View view = View.inflate(context, R.layout.item_topic_middle_ads, null);
        ImageView imageView = view.findViewById(R.id.img);
        ImageView ivImg = imageView;
        ivImg.setTag(R.id.image_radius, 5);
        // The position indexes runimgs directly, so it must lie within the list passed to the
        // constructor; the data argument is not read.
        HCUtils.loadWebImg(context, ivImg, runimgs.get(position).getFilePath());
        view.setTag(runimgs.get(position));

        return view;
    }

}
