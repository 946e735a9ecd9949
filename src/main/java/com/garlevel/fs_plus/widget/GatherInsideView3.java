/*
 * Radio programme card that shows a cover image, name, frequency and listener count, plus an
 * animated APNG badge loaded from assets. init inflates the layout, wires clicks on the card and
 * the play button, and starts the badge animation straight away. setData fills the card from
 * HotInfo's radio schedule and keeps the HotInfo in mHotinfo. Both clickable parts route to the
 * schedule's intent url through RouteHelper.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bytedance.applog.tracker.Tracker;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.model.HotInfo;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.MyImageView;

public class GatherInsideView3 extends LinearLayout implements View.OnClickListener {
    private LinearLayout llframe;
    private ConstraintLayout cardV;
    private MyImageView showImg;
    private ImageView llLiving;
    private TextView titleTv;
    private TextView contentTv;
    private TextView viewsTv;
    private ImageView play;
    private Context context;
    NewsModel newsModel;
    /**
     * The HotInfo last given to setData. onClick reads its radio schedule for the target url.
     */
    HotInfo mHotinfo;

    public GatherInsideView3(Context context) {
        this(context, null);
    }

    public GatherInsideView3(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GatherInsideView3(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        this.context = context;
        inflate(context, R.layout.item_wellselect_radio, this);
        llframe = findViewById(R.id.llframe);
        cardV = findViewById(R.id.cardV);
        showImg = findViewById(R.id.showImg);
        llLiving = findViewById(R.id.ll_living);
        titleTv = findViewById(R.id.titleTv);
        contentTv = findViewById(R.id.contentTv);
        viewsTv = findViewById(R.id.viewsTv);
        play = findViewById(R.id.play);
        // The card and the play button share one handler and lead to the same destination.
        cardV.setOnClickListener(this);
        play.setOnClickListener(this);

        // The badge image is read from the app's assets under this file name and decoded as an
        // APNG.
        AssetStreamLoader assetStreamLoader = new AssetStreamLoader(context, "ic_zhibozhong.png");
        APNGDrawable apngDrawable = new APNGDrawable(assetStreamLoader);
        apngDrawable.setLoopLimit(0);
        llLiving.setImageDrawable(apngDrawable);
        apngDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationStart(@Nullable Drawable drawable) {
                super.onAnimationStart(drawable);
            }

            @Override
            public void onAnimationEnd(@Nullable Drawable drawable) {
                super.onAnimationEnd(drawable);
            }
        });
        // The animation starts during construction, before any data is set, so the badge animates
        // even on an empty card.
        apngDrawable.start();
    }


    /**
     * Unlike the keyword and activity views, there is no same-instance check, so every call
     * reloads the image and texts. mHotinfo is updated even when the schedule is null, which
     * leaves the previous texts on screen.
     */
    public void setData(NewsModel newsModel1) {
        if (newsModel1 != null) {
            if (newsModel1.getHotInfo() == null) {
                return;
            }
            mHotinfo = newsModel1.getHotInfo();
            if (newsModel1.getHotInfo().getRadioSchedule() != null) {
                // The corner radius 4 is stored as a tag keyed R.id.image_radius before loadWebImg
                // is called, so it is already in place when the image loads.
                showImg.setTag(R.id.image_radius, 4);
                HCUtils.loadWebImg(context, showImg, newsModel1.getHotInfo().getRadioSchedule().getCoverImg());
                titleTv.setText(newsModel1.getHotInfo().getRadioSchedule().getName() + "");
                contentTv.setText(newsModel1.getHotInfo().getRadioSchedule().getFm() + "");
                // The listener count is followed by a fixed Chinese suffix meaning "people
                // listening", so an amount of 120 shows as "120人在听".
                viewsTv.setText(newsModel1.getHotInfo().getRadioSchedule().getAmount() + "人在听");
                refreshPlayIcon();
            }
        }
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // Each branch checks mHotinfo, the schedule and the url for null, so a tap before setData,
        // or a tap on a schedule without a url, does nothing.
        if (v == cardV) {
            {
                if (mHotinfo != null && mHotinfo.getRadioSchedule() != null && mHotinfo.getRadioSchedule().getIntentUrl() != null) {
                    RouteHelper.redirectToPage(context, mHotinfo.getRadioSchedule().getIntentUrl());

                }
            }

        } else if (v == play) {
            if (mHotinfo != null && mHotinfo.getRadioSchedule() != null && mHotinfo.getRadioSchedule().getIntentUrl() != null) {
                RouteHelper.redirectToPage(context, mHotinfo.getRadioSchedule().getIntentUrl());
            }
        }
    }

    private void refreshPlayIcon() {
    }
}
