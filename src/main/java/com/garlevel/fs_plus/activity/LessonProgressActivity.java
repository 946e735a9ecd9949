/*
 * Shows a read-only list of lesson progress rows handed over by the caller. startActivity
 * serializes the list to JSON with the app's shared Gson and stores it in the "list" extra.
 * initData parses that JSON back and inflates one row per model into llContent. Each row's image
 * frame and progress bar are sized to 65% of the screen width. If the extra is absent, the screen
 * closes.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.ProgressModel;

import java.lang.reflect.Type;
import java.util.List;

public class LessonProgressActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout llContent;

    private List<ProgressModel> newsModelList;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context. The list travels as a JSON
     * string, so ProgressModel must round-trip through Gson.
     */
    public static void startActivity(Context context, List<ProgressModel> newsModelList) {
        Intent intent = new Intent(context, LessonProgressActivity.class);
        intent.putExtra("list", App.getGson().toJson(newsModelList));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_lesson_progress);
    }

    @Override
    protected void initView() {
        llContent = (LinearLayout) findViewById(R.id.ll_content);
    }

    @Override
    protected void initData() {
        // Without the "list" extra there is nothing to show, so the else branch finishes the
        // screen.
        if (getIntent() != null && getIntent().hasExtra("list")) {
            String newsModelStr = getIntent().getStringExtra("list");
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ProgressModel objects for the list.
            Type type = new TypeToken<List<ProgressModel>>() {
            }.getType();
            newsModelList = App.getGson().fromJson(newsModelStr, type);

            // Clearing first keeps rows from doubling if initData runs again on the same layout.
            llContent.removeAllViews();
            // Worked example: on a screen 1080 px wide, (1080 - 0) * 0.65 = 702 px. The dip2px
            // term adds nothing because it converts 0 dp.
            int screen = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 0f)) * 0.65f);

            for (ProgressModel model : newsModelList) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_lesson_progress_item, llContent, false);
                FrameLayout fl_img = (FrameLayout) view.findViewById(R.id.fl_img);
                ProgressBar commonProgressBar = (ProgressBar) view.findViewById(R.id.common_progress);
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                TextView tv_progress = (TextView) view.findViewById(R.id.tv_progress);
                TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
                LinearLayout.LayoutParams flParams = (LinearLayout.LayoutParams) fl_img.getLayoutParams();
                flParams.width = screen;
                FrameLayout.LayoutParams progressParams = (FrameLayout.LayoutParams) commonProgressBar.getLayoutParams();
                progressParams.width = screen;
                // Progress is read as a fraction and rounded up. For example, 0.123 becomes 12.3
                // and then 13, so any value above zero shows at least 1. The same rounding feeds
                // the percentage label two lines below.
                commonProgressBar.setProgress((int) Math.ceil(model.getProgress() * 100));
                setText(tv_title, model.getName());
                setText(tv_progress, (int) Math.ceil(model.getProgress() * 100) + "%");
                setText(tv_time, model.getPlayedTime());
                llContent.addView(view);
            }
        } else finish();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
    }


    @Override
    public void onResume() {
        // The status bar style is reapplied on every resume, before the base class resumes.
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
