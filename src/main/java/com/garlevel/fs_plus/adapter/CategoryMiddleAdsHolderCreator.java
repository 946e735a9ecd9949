/*
 * Creates each page of an ad banner from the ad list given at construction. Pages are indexed by
 * position, and the data argument is ignored. Each page shows the ad image with rounded corners
 * and keeps the ad model as its tag. An exposure listener is registered on each page; when it
 * fires, the ad is reported to three tracking services.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.applog.AppLog;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.AdsModel;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.tracker.TrackerUtils;
import com.garlevel.tracker.exposure.ExposureUtil;
import com.to.aboomy.banner.HolderCreator;

import java.util.List;

import org.json.JSONObject;

public class CategoryMiddleAdsHolderCreator implements HolderCreator {

    private List<AdsModel> runimgs;
    private String channelName;
    private String city;

    public CategoryMiddleAdsHolderCreator(List<AdsModel> runimgs,  String channelName, String city) {
        this.runimgs = runimgs;
        this.channelName = channelName;
        this.city = city;
    }

    @Override
    public View createView(Context context, int position, Object data) {
        View view = View.inflate( context, R.layout.item_category_middle_ads, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.img);
        imageView.setTag(R.id.image_radius, 4);
        // position must be within the list passed to the constructor.
        HCUtils.loadWebImg(context, imageView, runimgs.get(position).getImgpath());
        view.setTag(runimgs.get(position));
        // The exposure arguments 0.2f and 0 are passed to ExposureUtil as given.
        ExposureUtil.setExposureListener(view, 0.2f, 0, v -> {
            //上报
            try {

                AliQtTracker.trackAdExpose(
                        App.refererPage,channelName,city,"banner","",runimgs.get(position).getId()+"",runimgs.get(position).getTitle()+"",(position+1)+""
                );
                TrackerUtils.adsByHomeShow(runimgs.get(position).getId()+""
                        ,runimgs.get(position).getTitle(),runimgs.get(position).getUrl()
                );

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("module_type","滚动横条");
                jsonObject.put("ad_place","资讯中部广告位");
                jsonObject.put("ad_id",runimgs.get(position).getId()+"");
                jsonObject.put("ad_name",runimgs.get(position).getTitle());
                AppLog.onEventV3("ad_space_exposure",jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return view;
    }
}
