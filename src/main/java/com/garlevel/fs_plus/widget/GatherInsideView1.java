/*
 * Shows up to three hot keywords from a news item's HotInfo, each as an icon and a clickable text
 * row. setData shows as many rows as there are keywords (up to three), hides the rest, and keeps
 * the HotInfo in mHotinfo. onClick maps the tapped row to the same index in mHotinfo's keyword
 * list, reports the click to the applog Tracker, and opens HotWordActivity. setData must run
 * before any row can be tapped, because onClick reads mHotinfo.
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
import com.garlevel.fs_plus.activity.HotWordActivity;
import com.garlevel.fs_plus.model.HotInfo;
import com.garlevel.fs_plus.model.HotWordModel;
import com.garlevel.fs_plus.model.NewsModel;

public class GatherInsideView1 extends LinearLayout implements View.OnClickListener {
    private LinearLayout llframe;
    private ImageView ivTopIcon1;
    private TextView tvName1;
    private ImageView ivTopIcon2;
    private TextView tvName2;
    private ImageView ivTopIcon3;
    private TextView tvName3;
    private Context context;
    NewsModel newsModel;
    /**
     * The HotInfo last shown. onClick reads it to find the keyword at the tapped row's index.
     */
    HotInfo mHotinfo;

    public GatherInsideView1(Context context) {
        this(context, null);
    }

    public GatherInsideView1(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GatherInsideView1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.item_info_hotrank, this);
        llframe = findViewById(R.id.llframe);
        ivTopIcon1 = findViewById(R.id.ivTopIcon1);
        tvName1 = findViewById(R.id.tvName1);
        ivTopIcon2 = findViewById(R.id.ivTopIcon2);
        tvName2 = findViewById(R.id.tvName2);
        ivTopIcon3 = findViewById(R.id.ivTopIcon3);
        tvName3 = findViewById(R.id.tvName3);
        // Only the text rows get a click listener; the icons do not react to taps.
        tvName1.setOnClickListener(this);
        tvName2.setOnClickListener(this);
        tvName3.setOnClickListener(this);
    }

    /**
     * A null model does nothing, and a null HotInfo leaves the previously shown rows unchanged.
     */
    public void setData(NewsModel newsModel1) {
        if (newsModel1 != null) {
            if (newsModel1.getHotInfo() == null) {
                return;
            }
            // The same HotInfo instance is skipped by reference, so changes made to its keyword
            // list in place are not redrawn.
            if (mHotinfo == newsModel1.getHotInfo()) {
                return;
            }
            mHotinfo = newsModel1.getHotInfo();
            // The count decides which rows are visible: 0 hides all, 1 or 2 show that many, and
            // three or more show three. For example, 5 keywords fill rows 1 to 3 with keywords 0
            // to 2, and the last two are not shown.
            int length = mHotinfo.getHotWords().size();
            if (length != 0) {
                ivTopIcon1.setVisibility(View.VISIBLE);
                tvName1.setVisibility(View.VISIBLE);
                if (length == 1) {
                    ivTopIcon2.setVisibility(View.GONE);
                    tvName2.setVisibility(View.GONE);
                    ivTopIcon3.setVisibility(View.GONE);
                    tvName3.setVisibility(View.GONE);

                    // Appending "" turns a null keyword into the text "null" rather than passing
                    // null to setText.
                    tvName1.setText(mHotinfo.getHotWords().get(0).getKeyWord() + "");
                } else if (length == 2) {
                    ivTopIcon2.setVisibility(View.VISIBLE);
                    tvName2.setVisibility(View.VISIBLE);
                    ivTopIcon3.setVisibility(View.GONE);
                    tvName3.setVisibility(View.GONE);

                    tvName1.setText(mHotinfo.getHotWords().get(0).getKeyWord() + "");
                    tvName2.setText(mHotinfo.getHotWords().get(1).getKeyWord() + "");
                } else {
                    ivTopIcon2.setVisibility(View.VISIBLE);
                    tvName2.setVisibility(View.VISIBLE);
                    ivTopIcon3.setVisibility(View.VISIBLE);
                    tvName3.setVisibility(View.VISIBLE);

                    tvName1.setText(mHotinfo.getHotWords().get(0).getKeyWord() + "");
                    tvName2.setText(mHotinfo.getHotWords().get(1).getKeyWord() + "");
                    tvName3.setText(mHotinfo.getHotWords().get(2).getKeyWord() + "");
                }
            } else {
                ivTopIcon1.setVisibility(View.GONE);
                tvName1.setVisibility(View.GONE);
                ivTopIcon2.setVisibility(View.GONE);
                tvName2.setVisibility(View.GONE);
                ivTopIcon3.setVisibility(View.GONE);
                tvName3.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The click is reported to the applog Tracker before it is handled.
        Tracker.onClick(v);
        {
            // Row n reads keyword n-1. A row is only visible when the list had at least n entries
            // at the time of setData, so visible rows always have a matching entry.
            if (v == tvName1) {
                goHotWordsAct(mHotinfo.getHotWords().get(0).getNewsId() + "", mHotinfo.getHotWords().get(0).getKeyWord() + "");

            } else if (v == tvName2) {
                goHotWordsAct(mHotinfo.getHotWords().get(1).getNewsId() + "", mHotinfo.getHotWords().get(1).getKeyWord() + "");

            } else if (v == tvName3) {
                goHotWordsAct(mHotinfo.getHotWords().get(2).getNewsId() + "", mHotinfo.getHotWords().get(2).getKeyWord() + "");

            }
        }
    }

    private void goHotWordsAct(String newsId, String keyWord) {
        HotWordActivity.startActivity(context);
    }
}
