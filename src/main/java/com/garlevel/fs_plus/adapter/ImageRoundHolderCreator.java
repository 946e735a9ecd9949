/*
 * Builds each banner page view: it inflates a layout, loads the image at the given position in
 * runimgs with a radius tag, sets the summary as the caption, and attaches an exposure listener.
 * When the exposure callback fires, it reports an ad exposure through three trackers with the
 * item's id, title and 1-based slot. The position passed to createView must be a valid index into
 * runimgs; the data argument is not used.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.applog.AppLog;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.RunimgModel;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.RomUtil;
import com.garlevel.fs_plus.utils.tracker.TrackerUtils;
import com.garlevel.tracker.exposure.ExposureUtil;
import com.to.aboomy.banner.HolderCreator;

import java.util.List;

import org.json.JSONObject;

public class ImageRoundHolderCreator implements HolderCreator {
    private List<RunimgModel> runimgs;
    /**
     * A showStyle of 1 enlarges the caption to 18sp, except on MIUI devices.
     */
    private int showStyle = 0;
    private String channelName;
    private String city;

    public ImageRoundHolderCreator(List<RunimgModel> runimgs, int showStyle, String channelName, String city) {
        this.runimgs = runimgs;
        this.showStyle = showStyle;
        this.channelName = channelName;
        this.city = city;
    }

    @Override
    public View createView(Context context, int position, Object data) {
        View view = View.inflate(context, R.layout.item_banner2, null);
        ImageView ivBanner = view.findViewById(R.id.iv_banner);
        TextView tv_title = view.findViewById(R.id.tv_title);
        // A shadow of radius 3, offset 2 px down, in half-transparent black.
        tv_title.setShadowLayer(3, 0, 2, 0x80000000);
        if (!RomUtil.isMiui() && showStyle == 1)
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        // Stores the value 4 under the image_radius tag before the load call.
        ivBanner.setTag(R.id.image_radius, 4);
        HCUtils.loadWebImg(context, ivBanner, runimgs.get(position).getImgpath());
        tv_title.setText(runimgs.get(position).getSummary());

        // The item itself becomes the view's tag, so code holding only the view can recover it.
        view.setTag(runimgs.get(position));
        // The lambda captures position, so each page reports its own item.
        ExposureUtil.setExposureListener(view, 0.2F, 0, v -> {
            try {
                // The slot is sent 1-based, so position 0 is reported as "1". Id and title are
                // turned into strings by concatenation, so a null title becomes "null".
                AliQtTracker.trackAdExpose(App.refererPage,
                        channelName,
                        city,
                        "banner",
                        "", "" + runimgs.get(position).getId(), "" + runimgs.get(position).getTitle(), "" + (position + 1)
                );
                TrackerUtils.adsByHomeShow(String.valueOf(runimgs.get(position).getId()), runimgs.get(position).getTitle(), runimgs.get(position).getUrl());
                JSONObject jo = new JSONObject();
                jo.put("module_type", "banner");
                // This ad_place value reads "channel news list" and is the same for every banner
                // from this creator.
                jo.put("ad_place", "频道新闻列表");
                jo.put("ad_id", "" + runimgs.get(position).getId());
                jo.put("ad_name", runimgs.get(position).getTitle());
                AppLog.onEventV3("ad_space_exposure", jo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return view;
    }
}
