/*
 * Builds the home-page community carousel from a list of typed entries. setData keeps only entries
 * whose type is listed in contains, sizes the banner by how many remain, and hands them to a
 * CommunityHolderCreator and a LoopBanner that neither loops nor autoplays. A tap on a page reads
 * the entry back from the page view's tag and acts by type: it opens a news detail page and logs
 * an AppLog event, routes to a URL, or starts MomentTagPostActivity and broadcasts a page
 * selection.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.MomentTagPostActivity;
import com.garlevel.fs_plus.adapter.CommunityHolderCreator;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.index.util.NewsHelper;
import com.garlevel.fs_plus.model.CommunityListModel;
import com.garlevel.fs_plus.model.CommunityModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.PocUtil;
import com.garlevel.fs_plus.utils.TimeUtils;
import com.garlevel.fs_plus.view.banner.LoopBanner;
import com.to.aboomy.banner.IndicatorView;
import com.to.aboomy.banner.OnPageItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * describe： 首页社区样式
 */
public class CommunityView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private LoopBanner zoneCantainer;
    private String pageName;
    private String channelName;
    private String city;
    private List<CommunityListModel> communityListModels;
    /**
     * Types the carousel accepts, both for filter and for the branches of the page click listener;
     * a type added here also needs a branch there to react to taps.
     */
    public String[] contains = new String[]{"newsVote", "timelineDeputyTag", "timelineMomentTag", "timelineAskPost"};

    public CommunityView(Context context) {
        this(context, null);
    }

    public CommunityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_index_comunity, this);
        zoneCantainer = findViewById(R.id.zoneCantainer);
    }

    /**
     * @param communityListModels 数据
     * @param pageName            列表类型
     * @param channelName         点击事件名字
     */
    public void setData(List<CommunityListModel> communityListModels, String pageName, String channelName, String city) {
        // Compares references, not contents, so passing the same list object again, even after
        // changing it, leaves the carousel as it is.
        if (this.communityListModels == communityListModels) {
            return;
        }
        this.communityListModels = communityListModels;
        this.pageName = pageName;
        this.channelName = channelName;
        this.city = city;

        final LayoutParams layoutParams = (LayoutParams) zoneCantainer.getLayoutParams();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        new IndicatorView(getContext())
                .setIndicatorStyle(4)
                .setIndicatorRatio(1.f)
                .setIndicatorRadius(2.f)
                .setIndicatorSelectedRatio(3.f)
                .setIndicatorSelectedRadius(2.f)
                .setIndicatorColor(0x30ff1743)
                .setIndicatorSelectorColor(0xffff1743)
                .setIndicatorSpacing(1.f)
                .setParams(params);

        // filter always returns a list, empty when the input is null or empty, so the banner gets
        // a non-null page list.
        List<CommunityListModel> list = filter(communityListModels);
        int minusW=CommonUtils.dip2px(getContext(), 32);
        if (list != null) {

            // With two or more pages the banner is 278dp tall and gets the 32dp value as the
            // second page-margin argument, while a single page gets 270dp and 0. At density 3.0
            // the heights are 834 and 810 pixels.
            if (list.size() > 1) {
                layoutParams.height = (int) (278 * context.getResources().getDisplayMetrics().density);
            } else {
                minusW=0;
                layoutParams.height = (int) (270 * context.getResources().getDisplayMetrics().density);
            }


        }
        // The same page list goes to the holder creator and to setPages, and the listener captures
        // the pageName and channelName passed to this call.
        zoneCantainer.setHolderCreator(new CommunityHolderCreator(list, pageName, channelName, city))
                .setIsLoop(false)
                .setAutoPlay(false)
                .setPageMargin(0, minusW, CommonUtils.dip2px(getContext(), 12))
                .setOnPageClickListener(new OnPageItemClickListener() {
                    @Override
                    public void onPageItemClick(View view, int position) {
                        // The cast needs each page view's tag to be the CommunityListModel it
                        // shows; a tag of another type throws ClassCastException.
                        CommunityListModel models = (CommunityListModel) view.getTag();
                        String type = models.getType();
                        if ("newsVote".equals(type)) {
                            NewsModel newsModel = models.getNewsVote();
                            // Navigation comes before logging, so a failure while building the
                            // JSON event is only printed and does not stop the detail page from
                            // opening.
                            NewsHelper.goNewsDetailPage(view.getContext(), newsModel);
                            try {
                                JSONObject object = new JSONObject();
                                object.put("module_source", pageName);
                                object.put("enter_time", TimeUtils.getTimeStr3());
                                // Every news tap is logged with rank_num "0" and page 0, whatever
                                // page position was tapped.
                                object.put("rank_num", "" + 0);
                                object.put("content_id", newsModel.getId());
                                object.put("content_name", newsModel.getShorttitle());
                                object.put("content_classify", PocUtil.getClassify(newsModel, false));
                                // Keywords come from the news extension when it is present;
                                // otherwise an empty string goes to PocUtil.getKeyWords.
                                object.put("content_key", PocUtil.getKeyWords(newsModel.getNewsPubExt() != null ? newsModel.getNewsPubExt().getKeywords() : ""));
                                object.put("button_name", channelName);
                                object.put("publish_time", newsModel.getPublishtime());
                                object.put("source", newsModel.getSource());
                                object.put("journalist_name", newsModel.getAuthor());
                                object.put("editor_name", newsModel.getEditor());
                                object.put("page", 0);
                                AppLog.onEventV3("press_click_enter", object);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ("timelineDeputyTag".equals(type)) {
                            CommunityModel deputyTag = models.getTimelineDeputyTag();
                            RouteHelper.redirectToPage(CommunityView.this.context, deputyTag.getUrl());

                        } else if ("timelineMomentTag".equals(type)) {
                            CommunityModel momentTag = models.getTimelineMomentTag();
                            // After the tag post screen starts, a PAGESELECT broadcast with the
                            // value "2" goes out through BroadcastManagerUtil.
                            MomentTagPostActivity.startActivity(context, momentTag.getId());
                            BroadcastManagerUtil.getInstance(context).sendBroadcast("PAGESELECT", "2");
                        } else if ("timelineAskPost".equals(type)) {

                            CommunityModel askPost = models.getTimelineAskPost();
                            RouteHelper.redirectToPage(CommunityView.this.context, askPost.getUrl());
                        }

                    }
                })
                .setPages(list);
    }

    /**
     * Copies into a new list, in their original order, the entries whose type appears in the text
     * of contains; the input list is never changed.
     */
    private List<CommunityListModel> filter(List<CommunityListModel> communityListModels) {
        List<CommunityListModel> communityListModels1 = new ArrayList<>();
        if (communityListModels != null && communityListModels.size() > 0) {

            for (CommunityListModel model : communityListModels) {

                String type = model.getType();
                if (Arrays.toString(contains).contains(type)) {
                    communityListModels1.add(model);
                }
            }
        }
        return communityListModels1;
    }

    @Override
    public void onClick(View v) {
        // Reports the click to Tracker first, then returns early for untagged views; tagged views
        // get no further handling here.
        Tracker.onClick(v);
        Object tag = v.getTag();
        if (tag == null) return;

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }
}
