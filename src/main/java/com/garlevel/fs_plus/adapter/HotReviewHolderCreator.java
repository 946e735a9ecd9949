/*
 * Builds banner pages for hot-review items: background image with top-only rounded corners, title,
 * and a SwitchView fed the item's review list and index. Comment rotation is left to SwitchView,
 * and this class only supplies two click listeners. Those listeners are fields shared by every
 * page. They get their data from tags on the clicked view, a CommentModel as the plain tag and an
 * Integer under rank_num, not from captured locals. Any view SwitchView attaches them to must
 * carry both tags, or the casts fail.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.MomentPosterActivity;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.BytedanceTracker;
import com.garlevel.fs_plus.model.CommentModel;
import com.garlevel.fs_plus.model.HotReviewModel;
import com.garlevel.fs_plus.utils.GlideRoundTransform;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.widget.SwitchView;
import com.to.aboomy.banner.HolderCreator;

import java.util.List;

import org.json.JSONObject;

public class HotReviewHolderCreator implements HolderCreator {
    private List<HotReviewModel> hotReview;
    private String pageName;
    private String channelName;
    private String city;

    public HotReviewHolderCreator(List<HotReviewModel> hotReview, String pageName, String channelName, String city) {
        this.hotReview = hotReview;
        this.pageName = pageName;
        this.channelName = channelName;
        this.city = city;
    }
    @Override
    public View createView(Context context, final int index, Object object) {
        View view = View.inflate(context, R.layout.item_hot_review, null);
        ImageView imgBg = (ImageView) view.findViewById(R.id.imgBg);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        SwitchView tsComment = (SwitchView) view.findViewById(R.id.text_switcher);

        imgBg.setTag(R.id.image_radius, 4);
        // CornerType.TOP rounds only the top corners of the background.
        HCUtils.loadWebImg(context,imgBg, hotReview.get(index).getBackground(), GlideRoundTransform.CornerType.TOP);
        tvTitle.setText(hotReview.get(index).getTitle());
        // The review list goes to SwitchView together with the item index, and the content
        // listener later reads a position back from the rank_num tag.
        tsComment.setResources(hotReview.get(index).getReviewList(),index);
        tsComment.setNewsOnClickListener(newsOnClickListener);
        tsComment.setContentOnClickListener(contentOnClickListener);

        view.setTag(hotReview.get(index));

        return view;
    }

    /**
     * Logs the user-click tracking events, then opens the poster screen for the user id of the
     * comment tagged on the clicked view.
     */
    public View.OnClickListener newsOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            CommentModel data = (CommentModel)view.getTag();
            Integer position = (Integer)view.getTag(R.id.rank_num);
            // Tracking errors are caught and printed so the poster screen still opens.
            try {
                AliQtTracker.trackPersonalCommInfoClick(pageName, channelName, "精选热评", "否",
                        data.getUsername(), "普通用户", "");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("from_position", "新闻");
                jsonObject.put("from_name", "热议话题");
                jsonObject.put("tag_name", "新闻");
                AppLog.onEventV3("foshanfun_enter_poster",jsonObject);
                BytedanceTracker.trackClickUser(data.getUserid() + "", false, "友趣");
            } catch (Exception e) {
                e.printStackTrace();
            }
            MomentPosterActivity.startActivity(view.getContext(), data.getUserid());
        }
    };


    /**
     * Uses the rank_num tag as an index into hotReview, so it must be a valid item index. It
     * reports that position one-based and then routes by the tagged comment's intent value.
     */
    public View.OnClickListener contentOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            CommentModel data = (CommentModel)view.getTag();
            Integer position = (Integer)view.getTag(R.id.rank_num);
            AliQtTracker.trackInfoClick(pageName,
                    channelName,
                    city,
                    "精选热评",
                    ""+hotReview.get(position).getId(),
                    hotReview.get(position).getTitle(),
                    2,
                    "",
                    "",
                    "",
                    ""+(position +1),
                    "","","","");
            RouteHelper.redirectToPage(view.getContext(), data.getIntentValue());
        }
    };
}
