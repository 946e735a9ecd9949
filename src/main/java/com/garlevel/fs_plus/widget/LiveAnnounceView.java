/*
 * Shows a rotating announcement of upcoming live streams and opens the full announcement list on
 * click. setData fills the two-view ViewSwitcher with the first entry. After that, a handler
 * message every 3 s shows the next entry while the window is visible. Each step fills the
 * switcher's hidden view before showNext slides it up into place. The handler holds the view
 * through a weak reference, so a pending message does not keep it alive.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.AllLiveAnnounceActivity;
import com.garlevel.fs_plus.model.LiveAnnounceModel;
import com.garlevel.fs_plus.model.LiveModel;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class LiveAnnounceView extends LinearLayout implements View.OnClickListener {

    private ViewSwitcher switcher;
    private Context context;
    /**
     * Entries to rotate through, taken from model.
     */
    private List<LiveModel> list;
    private LiveModel thisModel;
    private LiveAnnounceModel model;
    private boolean darkStyle;

    public LiveAnnounceView(Context context) {
        this(context, (AttributeSet) null);
    }

    public LiveAnnounceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveAnnounceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View rootView = inflate(context, R.layout.view_live_announce, this);
        myHandler = new MyHandler(this);
        switcher = rootView.findViewById(R.id.view_announce);
        switcher.setOnClickListener(this);
        rootView.findViewById(R.id.tv_more).setOnClickListener(this);

        switcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in));
        switcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_up_out));
        switcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                return LayoutInflater.from(getContext()).inflate(R.layout.layout_live_announce_item, null);
            }
        });

    }

    public void setData(LiveAnnounceModel model, boolean darkStyle) {
        // The same model object keeps the current rotation; a new one restarts from entry 0.
        if (this.model == model) return;
        this.model = model;
        this.darkStyle = darkStyle;

        list = model == null ? null : model.getLive();
        position = 0;
        // An empty list returns before anything is shown, leaving whatever the switcher last
        // displayed.
        if (null == list || list.size() == 0) return;
        showNextView();
        startLooping();

    }

    int position = 0;

    public void showNextView() {
        if (null == list || list.size() == 0) return;
        if (position >= list.size()) return;
        thisModel = list.get(position);
        // Advances and wraps to 0 at the end; with 3 entries, position goes 0, 1, 2, 0.
        if (++position + 1 > list.size())
            position = 0;

        // The hidden view is filled before showNext animates it in.
        View next = switcher.getNextView();
        updateView(next);

        switcher.showNext();

    }

    private void updateView(View next) {
        ImageView ivIng = (ImageView) next.findViewById(R.id.iv_img);
        TextView tvTitle = (TextView) next.findViewById(R.id.tv_title);
        TextView tvDate = (TextView) next.findViewById(R.id.tv_date);
        TextView tvContent = (TextView) next.findViewById(R.id.tv_content);
        View yg_line = next.findViewById(R.id.yg_line);

        if (null == thisModel) return;
        // The title shows the model's total count, not the list size.
        tvTitle.setText(String.valueOf(model.getCount()).concat("场直播即将开始"));
        tvDate.setText(thisModel.getStartTime());
        tvContent.setText(thisModel.getTitle());

        // Dark colors are only ever set, never reset, and both switcher views are reused, so once
        // applied they stay.
        if (darkStyle) {
            ivIng.setImageResource(R.drawable.icon_live_announce_dark);
            yg_line.setBackgroundColor(0xFF333333);

            tvDate.setTextColor(0xFF999999);
            tvTitle.setTextColor(0xFFDDDDDD);
            tvContent.setTextColor(0xFFDDDDDD);
        }
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        String pn = (String) getTag(R.id.pageName);
        String cn = (String) getTag(R.id.channelName);
        if (!TextUtils.isEmpty(pn) && !TextUtils.isEmpty(cn)) {
            SharedPreferencesUtils.put(context, SharedPreferencesUtils.SpEnum.POC_PN.getFileName(), SharedPreferencesUtils.SpEnum.POC_PN.getObjectName(), pn);
            SharedPreferencesUtils.put(context, SharedPreferencesUtils.SpEnum.POC_CN.getFileName(), SharedPreferencesUtils.SpEnum.POC_CN.getObjectName(), cn);
        }
        // Both the switcher and the more button open the full list; the entry on screen is not
        // passed.
        context.startActivity(new Intent(context, AllLiveAnnounceActivity.class));
    }

    public void startLooping() {
        // A single entry never rotates.
        if (null == list || list.size() < 2) return;
        // Removing any pending message first keeps only one in the queue.
        myHandler.removeMessages(0);
        myHandler.sendEmptyMessageDelayed(0, 3000);
    }

    public void stopLooping() {
        myHandler.removeMessages(0);
    }

    private static class MyHandler extends Handler {
        private WeakReference mRef;

        public MyHandler(LiveAnnounceView view) {
            mRef = new WeakReference(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LiveAnnounceView view = (LiveAnnounceView) mRef.get();
            // the view may already have been collected
            if (view == null) return;
            view.showNextView();
            // When the window is hidden the chain stops after the pending message, which still
            // shows one more entry.
            if (view.visibility) view.startLooping();
        }


    }

    private MyHandler myHandler;
    public boolean visibility;

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Restarts the 3 s wait when the window becomes visible again.
        if (visibility == VISIBLE) {
            this.visibility = true;
            startLooping();
        } else {
            this.visibility = false;
        }
    }
}
