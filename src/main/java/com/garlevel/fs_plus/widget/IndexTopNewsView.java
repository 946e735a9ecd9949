/*
 * Shows short news titles as rows of scrolling marquees and rotates them in groups. setData resets
 * all state and splits the list into groups of up to three in setSettleList, then addNewsView
 * fills one marquee per row through switchMq. Only the row with the longest title schedules the
 * next rotation, either after a fixed delay or when its marquee finishes. switchData then loads
 * the next group and cross-fades each changed row from its old marquee to the new one, using one
 * shared ValueAnimator. A click opens the news detail page and sends tracking events.
 */
package com.garlevel.fs_plus.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.index.util.NewsHelper;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.utils.Arith;
import com.garlevel.fs_plus.utils.PocUtil;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.utils.TimeUtils;
import com.garlevel.fs_plus.widget.textview.MarqueeViewDelay;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IndexTopNewsView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private LinearLayout mLlNews;
    /**
     * The caller's list, also used as an identity key, so calling setData again with the same
     * object does nothing.
     */
    private List<NewsModel> oriList;
    /**
     * Key in settleMap of the group addNewsView shows next; it rises after each group is shown and
     * switchData wraps it back to 0.
     */
    private int showIndex = 0;
    /**
     * Maps a group index to a list of maxCount news items, built lazily by setSettleList from
     * oriList.
     */
    private Map<Integer, List<NewsModel>> settleMap = new HashMap<>();
    /**
     * Rows per group; clearCache resets it to 3, setSettleList lowers it to the list size for
     * three items or fewer, and the loops over rows use it as the row count.
     */
    private int maxCount = 3;//可变化
    /**
     * Time in ms of the last accepted switch, not a length; switchData drops a delayed run unless
     * its delay has passed since this time.
     */
    private long switchDuration;
    /**
     * One 0-to-1 animator of 800 ms, reused for every cross-fade.
     */
    private ValueAnimator valueAnimator;

    public IndexTopNewsView(Context context) {
        this(context, (AttributeSet) null);
    }

    public IndexTopNewsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexTopNewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View rootView = inflate(context, R.layout.view_index_top_news, this);
        mLlNews = (LinearLayout) rootView.findViewById(R.id.mLlNews);
        initAnim();
    }

    private void initAnim() {
        valueAnimator = new ValueAnimator();
        valueAnimator.setFloatValues(0, 1);
        valueAnimator.setDuration(800);
    }

    public void setData(List<NewsModel> list, String pageName, String channelName, String city) {
        // Only the same list object is skipped; a new list with the same items still rebuilds
        // everything.
        if (this.oriList == list) return;
        // The list is kept, not copied. setSettleList groups its items from a copy, so the caller's
        // list is left as it is.
        this.oriList = list;
        this.pageName = pageName;
        this.channelName = channelName;
        this.city = city;
        // A null or empty list returns before clearCache, so the rows already on screen stay.
        if (null == list || list.size() == 0) return;
        clearCache();
        try {
            // showIndex is 0 after clearCache, so this builds settleMap and takes the first group;
            // addNewsView then raises showIndex to 1.
            List<NewsModel> newsList = getShowList(showIndex);
            addNewsView(newsList, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearCache() {
        settleMap.clear();
        showIndex = 0;
        if (null != valueAnimator)
            valueAnimator.cancel();
        stopMqAnim();
        maxCount = 3;
        // Resetting the switch time makes a delayed switchData posted for the old list fail its
        // elapsed-time check when it fires before its delay has passed again.
        switchDuration = System.currentTimeMillis();
        removeViews();
    }

    private void removeViews() {

        if (mLlNews.getChildCount() > 0) {
            // maxCount is already 3 here; rows that don't exist give null from
            // getMarqueeViewParentView and are skipped.
            for (int i = 0; i < maxCount; i++) {
                FrameLayout flMq = getMarqueeViewParentView(i);
                if (null != flMq)
                    flMq.removeAllViews();
            }
            mLlNews.removeAllViews();
        }
    }

    /**
     * Splits oriList into groups of maxCount. With 8 items, group 0 is [a,b,c] and group 1 is
     * [d,e,f]. The two leftovers g and h replace the last two items of a copy of group 0, which
     * gives group 2 as [a,g,h], so every group holds exactly maxCount items.
     */
    private void setSettleList() {
        if (null == oriList || oriList.size() <= 0) return;
        settleMap.clear();
        int oriSize = oriList.size();
        if (oriSize > maxCount) {
            List<NewsModel> restList = new ArrayList<>(oriList);
            int groupCount = oriSize / maxCount;
            int offsetIndex = oriSize % maxCount;
            for (int i = 0; i < groupCount; i++) {
                List<NewsModel> tmpList = restList.subList(0, maxCount);
                ArrayList<NewsModel> newList = new ArrayList<>(tmpList);
                settleMap.put(i, newList);
                // Clearing the group from the copy lets the next subList(0, maxCount) take the
                // following items.
                tmpList.clear();
            }
            if (offsetIndex > 0) {
                List<NewsModel> oriListItems = settleMap.get(0);
                ArrayList<NewsModel> newListItems = new ArrayList<>(oriListItems);
                // Leftovers fill the tail of the copy; in the 8-item example position is 3 - 2 =
                // 1.
                int position = maxCount - offsetIndex;
                for (int i = 0; i < restList.size(); i++) {
                    newListItems.set(position, restList.get(i));
                    ++position;
                }
                settleMap.put(groupCount, newListItems);
            }

        } else {
            // Three items or fewer form a single group, which is the caller's list itself, and the
            // row count shrinks to match.
            maxCount = oriSize;
            settleMap.put(0, oriList);
        }
    }

    private List<NewsModel> getShowList(int position) {
        // Groups are built on first use; a position past the last group gives null, which
        // addNewsView ignores.
        if (settleMap.size() == 0) setSettleList();
        if (settleMap.size() == 0) return null;
        List<NewsModel> nowMapList = settleMap.get(position);
        return nowMapList;
    }

    private void addNewsView(List<NewsModel> newsList, long duration) {
        try {
            if (newsList != null && newsList.size() > 0) {
                int maxLength = 0;//最长的mq
                int maxIndex = 0;
                // Finds the first item with the longest short title; only that row later triggers
                // the next switch.
                for (int i = 0; i < newsList.size(); i++) {
                    int itemLength = newsList.get(i).getShorttitle().length();
                    if (itemLength > maxLength) {
                        maxLength = itemLength;
                        maxIndex = i;
                    }
                }

                for (int i = 0; i < newsList.size(); i++) {
                    NewsModel newsModel = newsList.get(i);
                    switchMq(newsModel, i, maxIndex, duration);
                }

                // The group counts as shown even when switchMq kept the old views.
                showIndex++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first fill creates row i. A later fill adds a new, transparent marquee as the second
     * child of the row's frame, for startSwitchAnimator to fade in. An unchanged id with no switch
     * needed keeps the old view and only re-arms the switch on the longest row.
     */
    private void switchMq(NewsModel newsModel, int i, int maxIndex, long duration) {
        MarqueeViewDelay marqueeView = getMarqueeView(i);
        if (null == marqueeView) {

            View item_top_news = inflate(context, R.layout.item_top_news, null);
            FrameLayout frameLayout = item_top_news.findViewById(R.id.flMq);
            MarqueeViewDelay newMarqueeView = newMarqueeView(newsModel);

            newMarqueeView.startPlay(duration);
            frameLayout.addView(newMarqueeView);

            mLlNews.addView(item_top_news);

            if (i == maxIndex) {
                setLongCompleteListener(newMarqueeView);
            }

        } else {
            NewsModel tagNews = (NewsModel) marqueeView.getTextView().getTag();
            // Compares by the news id held in the tag that newMarqueeView set.
            if (tagNews.getId() != newsModel.getId() || marqueeView.needSwitchAnimator()) {
                MarqueeViewDelay newMarqueeView = newMarqueeView(newsModel);
                newMarqueeView.setAlpha(0);
                newMarqueeView.startPlay(duration);

                FrameLayout marqueeParent = getMarqueeViewParentView(i);
                if (null != marqueeParent) {
                    marqueeParent.addView(newMarqueeView);

                    if (i == maxIndex) {
                        setLongCompleteListener(newMarqueeView);
                    }
                }
            } else {
                if (i == maxIndex) {
                    setLongCompleteListener(getMarqueeView(maxIndex));
                }
            }
        }
    }

    private void setLongCompleteListener(MarqueeViewDelay newMarqueeView) {
        // Width left for text is the screen width minus 28 dp, with density cut to an int first;
        // for example, 1080 px at density 2.75 gives 1080 - 56 = 1024.
        int maxTextWidth = (int) Math.floor(Arith.sub(CommonUtil.getScreenWidth(context), 28 * (int) (context.getResources().getDisplayMetrics().density)));


        int textWidth = newMarqueeView.getMeasureTextWidth();

        // A title that fits waits a fixed 5 s; a longer one waits for its marquee to complete and
        // then 2.5 s more.
        if (textWidth < maxTextWidth) {
            switchData(5000);
        } else
            newMarqueeView.setCompleteCallBack(new MarqueeViewDelay.CompleteCallBack() {
                @Override
                public void autoComplete() {
                    switchData(2500);

                }
            });
    }

    private void switchData(long duration) {
        postDelayed(() -> {
            try {
                long currentTime = System.currentTimeMillis();
                // Skips this run if a newer setData or switch happened less than duration ago.
                if (currentTime - switchDuration >= duration) {
                    switchDuration = currentTime;
                    // With a single group, group 0 is shown again, and switchMq then keeps rows
                    // whose news id is unchanged.
                    List<NewsModel> newsList = settleMap.get(0);
                    if (settleMap.size() > 1) {
                        if (showIndex >= settleMap.size())
                            showIndex = 0;
                        newsList = getShowList(showIndex);
                    }
                    addNewsView(newsList, 2500);
                    // Rows that got a second marquee in addNewsView are cross-faded now.
                    startSwitchAnimator();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }, duration);

    }

    private void startSwitchAnimator() {
        stopMqAnim();
        if (null != valueAnimator)
            valueAnimator.cancel();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float scaleValue = (float) animator.getAnimatedValue();

                for (int index = 0; index < maxCount; index++) {
                    FrameLayout marqueeParent = getMarqueeViewParentView(index);
                    // Only rows holding both the old marquee (child 0) and the new one (child 1)
                    // fade.
                    if (null != marqueeParent && marqueeParent.getChildCount() > 1) {
                        MarqueeViewDelay firstMarqueeView = (MarqueeViewDelay) marqueeParent.getChildAt(0);
                        MarqueeViewDelay lastMarqueeView = (MarqueeViewDelay) marqueeParent.getChildAt(1);
                        firstMarqueeView.setAlpha(1f - scaleValue);
                        lastMarqueeView.setAlpha(scaleValue);
                    }
                }
            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                valueAnimator.cancel();
                for (int i = 0; i < maxCount; i++) {
                    FrameLayout flMq = getMarqueeViewParentView(i);
                    if (null != flMq && flMq.getChildCount() > 1) {
                        // Removing the old view makes the new marquee child 0, which
                        // getMarqueeView treats as the current one.
                        flMq.removeViewAt(0);
                        flMq.requestLayout();
                    }
                }
            }
        });

        valueAnimator.start();
    }

    private void stopMqAnim() {
        int childCount = mLlNews.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < maxCount; i++) {
                // Expects each of the first maxCount rows to hold a marquee.
                getMarqueeView(i).stopAnim();
            }
        }
    }

    private MarqueeViewDelay getMarqueeView(int childIndex) {
        FrameLayout flMqParent = getMarqueeViewParentView(childIndex);
        return null != flMqParent && flMqParent.getChildCount() > 0 ? (MarqueeViewDelay) flMqParent.getChildAt(0) : null;
    }

    private FrameLayout getMarqueeViewParentView(int childIndex) {
        LinearLayout itemView = (LinearLayout) mLlNews.getChildAt(childIndex);
        // Child 1 of each inflated row is the frame holding the marquee views.
        return null != itemView ? (FrameLayout) itemView.getChildAt(1) : null;
    }

    private MarqueeViewDelay newMarqueeView(NewsModel newsModel) {
        MarqueeViewDelay newMarqueeView = (MarqueeViewDelay) inflate(context, R.layout.item_marquee_view, null);
        // Text size steps with the app font scale: 16 up to 1.0, 17 up to 1.3, and 19 above that.
        if (App.fontScale <= 1) {
            newMarqueeView.setTextSize(16);
        } else if (App.fontScale <= 1.3f) {
            newMarqueeView.setTextSize(17);
        } else {
            newMarqueeView.setTextSize(19);
        }
        newMarqueeView.setText(newsModel.getShorttitle());
        // The tag carries the news item for the id check in switchMq and for onClick.
        newMarqueeView.getTextView().setTag(newsModel);
        newMarqueeView.getTextView().setOnClickListener(this);
        return newMarqueeView;
    }

    private String channelName, pageName;
    private String city;

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // Page and channel come from view tags set elsewhere, not from the pageName and
        // channelName fields.
        String pn = (String) getTag(R.id.pageName);
        String cn = (String) getTag(R.id.channelName);
        if (!TextUtils.isEmpty(pn) && !TextUtils.isEmpty(cn)) {
            SharedPreferencesUtils.put(context, SharedPreferencesUtils.SpEnum.POC_PN.getFileName(), SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(), pn);
            SharedPreferencesUtils.put(context, SharedPreferencesUtils.SpEnum.POC_CN.getFileName(), SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(), cn);
        }
        NewsModel newsModel = (NewsModel) v.getTag();
        NewsHelper.goNewsDetailPage(context, newsModel);
        try {
            int hight_light_pos = position;
            // position is reported 0-based as rank_num and 1-based to AliQtTracker.
            AliQtTracker.trackInfoClick(pn, cn, city, "置顶新闻", "" + newsModel.getId(), newsModel.getTitle(), 2, "", "", "", position + 1 + "", "", "", "", "", newsModel.getAirecResultItem());

            JSONObject specialBean = new JSONObject();
            specialBean.put("module_source", pn);
            specialBean.put("enter_time", TimeUtils.getTimeStr3());
            specialBean.put("rank_num", hight_light_pos + "");
            specialBean.put("content_id", newsModel.getId());
            specialBean.put("content_name", newsModel.getShorttitle());
            specialBean.put("content_classify", PocUtil.getClassify(newsModel, false));
            specialBean.put("content_key", PocUtil.getKeyWords(newsModel.getNewsPubExt() != null ? newsModel.getNewsPubExt().getKeywords() : ""));
            specialBean.put("button_name", cn);
            specialBean.put("publish_time", newsModel.getPublishtime());
            specialBean.put("source", newsModel.getSource());
            specialBean.put("journalist_name", newsModel.getAuthor());
            specialBean.put("editor_name", newsModel.getEditor());
            specialBean.put("page", 0);
            AppLog.onEventV3("press_click_enter", specialBean);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rank used in click tracking; nothing in this class changes it.
     */
    int position = 0;
}
