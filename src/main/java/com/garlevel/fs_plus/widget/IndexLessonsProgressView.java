/*
 * Builds a vertical list of lesson progress rows from a list of ProgressModel items, and opens the
 * full progress screen when the all-progress label is tapped. Every constructor ends in init,
 * which inflates the layout, caches the row container and the label, and computes one image width
 * that setTopicModel reuses for every row. The list given to setTopicModel is kept in a field, so
 * the click handler can pass that same list to LessonProgressActivity.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.LessonProgressActivity;
import com.garlevel.fs_plus.model.ProgressModel;

import java.util.List;

public class IndexLessonsProgressView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private LinearLayout llContent;
    /**
     * Width shared by each row's image frame and progress bar, fixed once in init from the screen
     * size.
     */
    private int imgSmallWidth;

    private List<ProgressModel> newsModelList;

    private TextView tvAllProgress;

    public IndexLessonsProgressView(Context context) {
        this(context, null);
    }

    public IndexLessonsProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexLessonsProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        View.inflate(context, R.layout.view_index_lessons_progress, this);

        llContent = (LinearLayout) findViewById(R.id.ll_content);

        tvAllProgress = (TextView) findViewById(R.id.tv_all_progress);

        // 65% of the screen width after subtracting a dip2px offset; for a 1080-pixel screen with
        // nothing subtracted this gives (int) 702.0 = 702.
        imgSmallWidth = (int) ((CommonUtils.getScreenSize(context)[0] - CommonUtils.dip2px(context, 0)) * 0.65f);

        tvAllProgress.setOnClickListener(this);
    }

    public void setTopicModel(List<ProgressModel> newsModelList) {
        // Passing the same list instance again skips the rebuild, so rows are only recreated when
        // a different list arrives.
        if (this.newsModelList == newsModelList) {
            return;
        }
        this.newsModelList = newsModelList;
        if (newsModelList == null || newsModelList.size() == 0) {
            return;
        }

        llContent.removeAllViews();

        TextView tvTitle, tvProgress, tvTime;
        for (ProgressModel newsModel : newsModelList) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_lesson_progress_item, llContent, false);
            FrameLayout flImg = view.findViewById(R.id.fl_img);
            ProgressBar progressBar = view.findViewById(R.id.common_progress);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvProgress = (TextView) view.findViewById(R.id.tv_progress);
            tvTime = (TextView) view.findViewById(R.id.tv_time);

            ((LinearLayout.LayoutParams) flImg.getLayoutParams()).width = imgSmallWidth;
            ((FrameLayout.LayoutParams) progressBar.getLayoutParams()).width = imgSmallWidth;

            // Progress is a fraction scaled to a percent and rounded up, so 0.123 becomes
            // ceil(12.3) = 13 for both the bar and the label.
            progressBar.setProgress((int)Math.ceil(newsModel.getProgress() * 100));

            setText(tvTitle, newsModel.getName());
            setText(tvProgress, (int)Math.ceil(newsModel.getProgress() * 100) + "%");
            setText(tvTime, newsModel.getPlayedTime());
            llContent.addView(view);
        }
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        // Passes the stored list, which stays null until setTopicModel has been given one.
        LessonProgressActivity.startActivity(context, this.newsModelList);
    }

    /**
     * Skips a view that is not there and shows blank text for null or empty values.
     */
    protected void setText(TextView view, CharSequence value) {
        if (view == null) {
            return;
        }
        view.setText(TextUtils.isEmpty(value) ? "" : value);
    }
}
