/*
 * Builds a vertical list of lesson cards inside the inflated container, one row per NewsModel.
 * Each row has a cover image, a title and a progress bar showing how much of the item's videos the
 * member has played. Every constructor leads to init, which inflates the layout and works out the
 * card image size from the screen width once. setTopicModel then builds the rows using that size.
 * Each row carries its NewsModel as its tag, and the shared onClick reads that tag back to open
 * the item through NewsIntentUtils.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.NewsMediaModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.NewsIntentUtils;

import java.util.List;

public class IndexContinueLessonsNewsView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private List<NewsModel> newsModelList;
    private LinearLayout llContent;
    /**
     * Card image size in pixels, computed once in init and applied to every row's image, frame,
     * title and progress bar widths.
     */
    private int imgSmallWidth, imgSmallHeight;

    public IndexContinueLessonsNewsView(Context context) {
        this(context, null);
    }

    public IndexContinueLessonsNewsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexContinueLessonsNewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_index_continuelessonsnews, this);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        // Takes the screen width, removes 24dp, and keeps 32 percent of the rest. For example, a
        // 1080px-wide screen at density 3 gives (1080 - 72) * 0.32 = 322.56, truncated to 322px.
        imgSmallWidth = (int) ((CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(context, 24)) * 0.32f);
        // The height is 0.625 of the width, a 16:10 box, so a 322px width gives 201px.
        imgSmallHeight = (int) (imgSmallWidth * 0.625f);
    }

    public void setTopicModel(List<NewsModel> newsModelList) {
        // Passing the same list instance again is ignored, so items changed inside that list are
        // not redrawn. A null or empty list returns before removeAllViews, which leaves the
        // previous rows on screen.
        if (this.newsModelList == newsModelList) return;
        this.newsModelList = newsModelList;
        if (newsModelList == null || newsModelList.size() == 0) return;

        llContent.removeAllViews();
        for (NewsModel newsModel : newsModelList) {
            View newsItemView = LayoutInflater.from(context).inflate(R.layout.layout_continuelesson_item, llContent, false);
            ImageView imageView = (ImageView) newsItemView.findViewById(R.id.iv_img);
            FrameLayout frameLayout = (FrameLayout) newsItemView.findViewById(R.id.fl_img);
            TextView textView = (TextView) newsItemView.findViewById(R.id.tv_title);
            ProgressBar progressBar = (ProgressBar) newsItemView.findViewById(R.id.common_progress);
            //修改外框高度及title宽度
            textView.getLayoutParams().width = imgSmallWidth;

            ((FrameLayout.LayoutParams) imageView.getLayoutParams()).width = imgSmallWidth;
            ((FrameLayout.LayoutParams) imageView.getLayoutParams()).height = imgSmallHeight;
            ((FrameLayout.LayoutParams) frameLayout.getLayoutParams()).width = imgSmallWidth;
            ((FrameLayout.LayoutParams) frameLayout.getLayoutParams()).height = imgSmallHeight;
            ((FrameLayout.LayoutParams) progressBar.getLayoutParams()).width = imgSmallWidth;

            // A null extension or a showstyle of 8 hides the cover instead of loading it.
            if (newsModel.getNewsPubExt() != null && newsModel.getNewsPubExt().getShowstyle() != 8) {
                imageView.setVisibility(VISIBLE);
                imageView.setTag(R.id.image_radius, 2);//加圆角
                HCUtils.loadWebImg(context, imageView, newsModel.getNewsPubExt().getFaceimgpath());
            } else {
                imageView.setVisibility(GONE);
            }

            setText(textView, newsModel.getShorttitle());

            // Progress is total played time over total duration across all the item's videos. For
            // example, durations 100 and 200 with 50 played give 50/300, which is 16.7 percent and
            // is rounded up to 17.
            long duration = 0;
            int played = 0;
            for (NewsMediaModel mediaModel : newsModel.getListvideo()) {
                duration += mediaModel.getDuration();
                if (mediaModel.getMemberNewsFilesPlayed() != null) {
                    played += mediaModel.getMemberNewsFilesPlayed().getPlayedTime();
                }
            }
            float pro = 0f;
            // A total duration of zero, which includes an empty video list, leaves progress at 0
            // instead of dividing by zero.
            if (duration > 0) pro = played * 1.0f / duration;
            progressBar.setProgress((int) Math.ceil(pro * 100f));
            llContent.addView(newsItemView);
            // onClick reads this tag to know which item was tapped.
            newsItemView.setTag(newsModel);
            newsItemView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (v.getTag() == null) return;
        if (!(v.getTag() instanceof NewsModel)) return;
        NewsModel newsModel = (NewsModel) v.getTag();
        NewsIntentUtils.startActivity(context, newsModel, false);
    }

    protected void setText(TextView view, CharSequence txt) {
        if (view == null) return;
        // Null or empty text is shown as an empty string.
        view.setText(TextUtils.isEmpty(txt) ? "" : txt);
    }

}
