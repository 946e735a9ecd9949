/*
 * Builds banner pages, one per category in the list passed in, each showing an icon and the titles
 * of the category's first three news items. createView tags each title view with its news item,
 * category and 0-based slot. The shared click listener reads those tags back to open the article
 * and send two analytics events.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.NewsSimpleModel;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.to.aboomy.banner.HolderCreator;

import java.util.List;

import org.json.JSONObject;

public class ZonenewsHolderCreator implements HolderCreator {

    /**
     * Indexed directly by banner page position; each category is expected to carry a name and a
     * news list of at least three items.
     */
    private List<CategoryModel> runimgs;
    private String pageName;
    private String channelName;
    private String city;

    public ZonenewsHolderCreator(List<CategoryModel> runimgs, String pageName, String channelName, String city) {
        this.runimgs = runimgs;
        this.pageName = pageName;
        this.channelName = channelName;
        this.city = city;
    }

    @Override
    public View createView(Context context, int i, Object o) {
        View view = View.inflate(context, R.layout.item_zone_news, null);
        ImageView imgName = view.findViewById(R.id.imgName);
        TextView tvTitle0 = view.findViewById(R.id.tvTitle0);
        TextView tvTitle1 = view.findViewById(R.id.tvTitle1);
        TextView tvTitle2 = view.findViewById(R.id.tvTitle2);
        try {
            // The first of five fixed substrings found in the name, tested in order, picks the
            // icon; if none matches, the layout's default image stays.
            if (runimgs.get(i).getName().contains("禅城")) {
                imgName.setImageResource(R.drawable.icon_hot_chancheng);
            } else if (runimgs.get(i).getName().contains("南海")) {
                imgName.setImageResource(R.drawable.icon_hot_nanhai);
            } else if (runimgs.get(i).getName().contains("顺德")) {
                imgName.setImageResource(R.drawable.icon_hot_shunde);
            } else if (runimgs.get(i).getName().contains("高明")) {
                imgName.setImageResource(R.drawable.icon_hot_gaoming);
            } else if (runimgs.get(i).getName().contains("三水")) {
                imgName.setImageResource(R.drawable.icon_hot_sanshui);
            }
            // With fewer than three news items a get throws and the catch logs it; titles bound
            // before that keep their text and listener, the rest keep layout defaults and ignore
            // taps.
            tvTitle0.setText(runimgs.get(i).getNewsList().get(0).getTitle());
            tvTitle1.setText(runimgs.get(i).getNewsList().get(1).getTitle());
            tvTitle2.setText(runimgs.get(i).getNewsList().get(2).getTitle());

            // The untagged slot holds the news item that onClick casts back; the keyed tags carry
            // category and slot so one listener serves all three views.
            tvTitle0.setTag(runimgs.get(i).getNewsList().get(0));
            tvTitle0.setTag(R.id.model_info, runimgs.get(i));
            tvTitle0.setTag(R.id.item_position, 0);
            tvTitle0.setOnClickListener(newsOnClickListener);

            tvTitle1.setTag(runimgs.get(i).getNewsList().get(1));
            tvTitle1.setTag(R.id.model_info, runimgs.get(i));
            tvTitle1.setTag(R.id.item_position, 1);
            tvTitle1.setOnClickListener(newsOnClickListener);

            tvTitle2.setTag(runimgs.get(i).getNewsList().get(2));
            tvTitle2.setTag(R.id.model_info, runimgs.get(i));
            tvTitle2.setTag(R.id.item_position, 2);
            tvTitle2.setOnClickListener(newsOnClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the page is tagged with its category even when title binding failed.
        view.setTag(runimgs.get(i));
        return view;
    }

    /**
     * Opens the article before tracking, and tracking errors are caught, so a tracking failure
     * never blocks navigation.
     */
    public View.OnClickListener newsOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            NewsSimpleModel model = (NewsSimpleModel) view.getTag();
            NewsIntentUtils.startNewsWebActivity(view.getContext(), model.getId() + "", null, model.getTitle(), 0);
            try {
                CategoryModel categoryModel = (CategoryModel) view.getTag(R.id.model_info);
                // Slot is 0-based: tapping the second title sends "2" as the rank to
                // trackInfoClick but "1" as rank_num to AppLog.
                int position = (int) view.getTag(R.id.item_position);
                AliQtTracker.trackInfoClick(pageName, channelName, city, "五区热榜", model.getId() + "", model.getTitle(), 2, "", "", "", (position + 1) + "", "", "", "", "");
                JSONObject obj = new JSONObject();
                obj.put("hotlist_name", categoryModel.getName());
                obj.put("hotlist_id", categoryModel.getId());
                obj.put("rank_num", position + "");
                obj.put("content_id", model.getId() + "");
                obj.put("content_name", model.getTitle() + "");
                obj.put("page_title", App.refererPage + "");
                obj.put("content_key", "");
                AppLog.onEventV3("hotlist_click", obj);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

}
