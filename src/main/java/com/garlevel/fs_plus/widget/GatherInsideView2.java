/*
 * Shows up to three hot activities from a news item's HotInfo, each as a fixed icon and a
 * clickable title row. setData shows as many rows as there are activities (up to three), sets
 * their titles and icons, hides the remaining rows, and keeps the HotInfo in mHotinfo. onClick
 * maps the tapped row to the same index in mHotinfo's activity list and sends that activity's url
 * to RouteHelper.redirectToPage. setData must run before a tap, because onClick reads mHotinfo.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.model.ActivityBean;
import com.garlevel.fs_plus.model.HotInfo;
import com.garlevel.fs_plus.model.NewsModel;

public class GatherInsideView2 extends LinearLayout implements View.OnClickListener {
    private LinearLayout llframe;
    private ImageView ivactIcon1;
    private TextView tvactName1;
    private ImageView ivactIcon2;
    private TextView tvactName2;
    private ImageView ivactIcon3;
    private TextView tvactName3;
    private Context context;
    NewsModel newsModel;
    /**
     * The HotInfo last shown. onClick uses its activity list to find the url for the tapped row.
     */
    HotInfo mHotinfo;


    public GatherInsideView2(Context context) {
        this(context, null);
    }

    public GatherInsideView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GatherInsideView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.item_info_hotactivity, this);
        llframe = findViewById(R.id.llframe);
        ivactIcon1 = findViewById(R.id.ivactIcon1);
        tvactName1 = findViewById(R.id.tvactName1);
        ivactIcon2 = findViewById(R.id.ivactIcon2);
        tvactName2 = findViewById(R.id.tvactName2);
        ivactIcon3 = findViewById(R.id.ivactIcon3);
        tvactName3 = findViewById(R.id.tvactName3);
        // Only the title rows react to taps; the icons have no listener.
        tvactName1.setOnClickListener(this);
        tvactName2.setOnClickListener(this);
        tvactName3.setOnClickListener(this);
    }

    /**
     * A null model does nothing, and a null HotInfo leaves the current rows unchanged.
     */
    public void setData(NewsModel newsModel1) {
        if (newsModel1 != null) {
            if (newsModel1.getHotInfo() == null) {
                return;
            }
            // The comparison is by reference, so the same HotInfo with an edited activity list is
            // not redrawn.
            if (mHotinfo == newsModel1.getHotInfo()) {
                return;
            }

            mHotinfo = newsModel1.getHotInfo();
            // The activity count picks the visible rows: 0 hides all, 1 or 2 show that many, and
            // three or more show three. For example, 4 activities fill rows 1 to 3 from entries 0
            // to 2, and the fourth is not shown.
            int length = mHotinfo.getActivityList().size();
            if (length != 0) {
                ivactIcon1.setVisibility(View.VISIBLE);
                tvactName1.setVisibility(View.VISIBLE);
                if (length == 1) {
                    ivactIcon2.setVisibility(View.GONE);
                    tvactName2.setVisibility(View.GONE);
                    ivactIcon3.setVisibility(View.GONE);
                    tvactName3.setVisibility(View.GONE);

                    // Appending "" shows a null title as the text "null".
                    tvactName1.setText(mHotinfo.getActivityList().get(0).getTitle() + "");
                    // Each visible row gets the same ic_hotact_jing icon, set again on every
                    // redraw.
                    ivactIcon1.setImageResource(R.drawable.ic_hotact_jing);

                } else if (length == 2) {
                    ivactIcon2.setVisibility(View.VISIBLE);
                    tvactName2.setVisibility(View.VISIBLE);
                    ivactIcon3.setVisibility(View.GONE);
                    tvactName3.setVisibility(View.GONE);

                    tvactName1.setText(mHotinfo.getActivityList().get(0).getTitle() + "");
                    tvactName2.setText(mHotinfo.getActivityList().get(1).getTitle() + "");
                    ivactIcon1.setImageResource(R.drawable.ic_hotact_jing);
                    ivactIcon2.setImageResource(R.drawable.ic_hotact_jing);

                } else {
                    ivactIcon2.setVisibility(View.VISIBLE);
                    tvactName2.setVisibility(View.VISIBLE);
                    ivactIcon3.setVisibility(View.VISIBLE);
                    tvactName3.setVisibility(View.VISIBLE);

                    tvactName1.setText(mHotinfo.getActivityList().get(0).getTitle() + "");
                    tvactName2.setText(mHotinfo.getActivityList().get(1).getTitle() + "");
                    tvactName3.setText(mHotinfo.getActivityList().get(2).getTitle() + "");
                    ivactIcon1.setImageResource(R.drawable.ic_hotact_jing);
                    ivactIcon2.setImageResource(R.drawable.ic_hotact_jing);
                    ivactIcon3.setImageResource(R.drawable.ic_hotact_jing);
                }
            } else {
                ivactIcon1.setVisibility(View.GONE);
                tvactName1.setVisibility(View.GONE);
                ivactIcon2.setVisibility(View.GONE);
                tvactName2.setVisibility(View.GONE);
                ivactIcon3.setVisibility(View.GONE);
                tvactName3.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // The tap is reported to the applog Tracker before routing.
        Tracker.onClick(v);
        {
            // Row n reads activity n-1. A row is only visible when the list had at least n entries
            // at setData time.
            if (v == tvactName1) {

                gotoNextPage(mHotinfo.getActivityList().get(0).getUrl());
            } else if (v == tvactName2) {
                gotoNextPage(mHotinfo.getActivityList().get(1).getUrl());
            } else if (v == tvactName3) {

                gotoNextPage(mHotinfo.getActivityList().get(2).getUrl());
            }
        }
    }


    /**
     * A null url reaches RouteHelper as the string "null", because of the appended "".
     */
    private void gotoNextPage(String url) {
        RouteHelper.redirectToPage(context, url + "");
    }
}
