/*
 * Shows a card with three tabs: hot search words, activities and a featured radio program. Taps on
 * the card open other screens. setData binds the radio schedule on every call, but rebinds the hot
 * words and activities (up to three of each) only when a different HotInfo object arrives; it then
 * matches the play icon to the music player. The tab images switch which of the three panels is
 * visible through castPages, and onClick reads the remembered mHotinfo to choose the word,
 * activity URL or radio intent URL to open. init must run first, because it looks up every child
 * view and registers this view as their click listener.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.HotWordActivity;
import com.garlevel.fs_plus.broadcast.data.PeanutExtKt;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.model.ActivityBean;
import com.garlevel.fs_plus.model.HotInfo;
import com.garlevel.fs_plus.model.HotWordModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.system.util.MusicManager;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.MyImageView;

public class NewsGatherView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private LinearLayout llframe;
    private LinearLayout llImg;
    private MyImageView ivImg1;
    private MyImageView ivImg2;
    private MyImageView ivImg3;
    private FrameLayout flGather;
    private ImageView ivTopIcon1;
    private TextView tvName1;
    private ImageView ivTopIcon2;
    private TextView tvName2;
    private ImageView ivTopIcon3;
    private TextView tvName3;
    private ImageView ivactIcon1;
    private TextView tvactName1;
    private ImageView ivactIcon2;
    private TextView tvactName2;
    private ImageView ivactIcon3;
    private TextView tvactName3;
    private ConstraintLayout cardV;
    private MyImageView showImg;
    private LinearLayout llLiving;
    private TextView titleTv;
    private TextView contentTv;
    private TextView viewsTv;
    private ImageView play;
    /**
     * The HotInfo last bound by setData. It is compared by reference to skip rebinding and read by
     * onClick to resolve taps, so it stays null until a model with a radio schedule has been
     * bound.
     */
    HotInfo mHotinfo;
    NewsModel newsModel;
    private ConstraintLayout v_hot_ranks;
    private ConstraintLayout v_hot_activities;
    private LinearLayout v_wellsellect_radio;

    public NewsGatherView(Context context) {
        this(context, null);
    }

    public NewsGatherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsGatherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the item layout into this view and caches every child. It registers this view as
     * the listener for the three tabs, the three word names, the three activity names, the radio
     * card and the play button. Finally it forces the outer frame's width to the first value
     * returned by the screen size helper instead of its layout width.
     */
    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.layout_news_gather_item, this);
        llframe = findViewById(R.id.llframe);
        llImg = findViewById(R.id.ll_img);
        ivImg1 = findViewById(R.id.iv_img_1);
        ivImg2 = findViewById(R.id.iv_img_2);
        ivImg3 = findViewById(R.id.iv_img_3);
        flGather = findViewById(R.id.fl_gather);
        ivTopIcon1 = findViewById(R.id.ivTopIcon1);
        tvName1 = findViewById(R.id.tvName1);
        ivTopIcon2 = findViewById(R.id.ivTopIcon2);
        tvName2 = findViewById(R.id.tvName2);
        ivTopIcon3 = findViewById(R.id.ivTopIcon3);
        tvName3 = findViewById(R.id.tvName3);
        ivactIcon1 = findViewById(R.id.ivactIcon1);
        tvactName1 = findViewById(R.id.tvactName1);
        ivactIcon2 = findViewById(R.id.ivactIcon2);
        tvactName2 = findViewById(R.id.tvactName2);
        ivactIcon3 = findViewById(R.id.ivactIcon3);
        tvactName3 = findViewById(R.id.tvactName3);
        cardV = findViewById(R.id.cardV);
        showImg = findViewById(R.id.showImg);
        llLiving = findViewById(R.id.ll_living);
        titleTv = findViewById(R.id.titleTv);
        contentTv = findViewById(R.id.contentTv);
        viewsTv = findViewById(R.id.viewsTv);
        play = findViewById(R.id.play);
        v_hot_ranks = findViewById(R.id.v_hot_ranks);
        v_hot_activities = findViewById(R.id.v_hot_activities);
        v_wellsellect_radio = findViewById(R.id.v_wellsellect_radio);

        ivImg1.setOnClickListener(this);
        ivImg2.setOnClickListener(this);
        ivImg3.setOnClickListener(this);
        tvName1.setOnClickListener(this);
        tvName2.setOnClickListener(this);
        tvName3.setOnClickListener(this);
        tvactName1.setOnClickListener(this);
        tvactName2.setOnClickListener(this);
        tvactName3.setOnClickListener(this);
        cardV.setOnClickListener(this);
        play.setOnClickListener(this);

        ViewGroup.LayoutParams layoutParams = llframe.getLayoutParams();
        int[] screenHW = CommonUtils.getScreenSize(context);
        layoutParams.width = screenHW[0];
        llframe.setLayoutParams(layoutParams);
    }


    /**
     * Returns without touching any view unless the model, its HotInfo and that HotInfo's radio
     * schedule are all present, so a partial model leaves the previous content on screen. The
     * radio cover, name, frequency and listener count are rewritten on every call that passes this
     * check.
     */
    public void setData(NewsModel model) {
        if (model == null
                || model.getHotInfo() == null
                || model.getHotInfo().getRadioSchedule() == null
        ) {
            return;
        }
        showImg.setTag(R.id.image_radius, 4);

        HCUtils.loadWebImg(context, showImg, model.getHotInfo().getRadioSchedule().getCoverImg());
        titleTv.setText("" + model.getHotInfo().getRadioSchedule().getName());
        contentTv.setText("" + model.getHotInfo().getRadioSchedule().getFm());
        viewsTv.setText(model.getHotInfo().getRadioSchedule().getAmount() + "人在听");

        if (mHotinfo != model.getHotInfo()) {//引用不同时才重新绑定热词和活动
            mHotinfo = model.getHotInfo();
            // The first slot is reset to visible here because case 0 hides it and the other cases
            // never restore it themselves.
            ivTopIcon1.setVisibility(VISIBLE);
            tvName1.setVisibility(VISIBLE);
            // Shows one slot per hot word, up to three; longer lists fall into default and use
            // only the first three. For example, two words show slots 1 and 2 and hide slot 3.
            // Every case sets slots 2 and 3 explicitly because they may still reflect a previously
            // bound HotInfo.
            switch (mHotinfo.getHotWords().size()) {
                case 0:
                    ivTopIcon1.setVisibility(GONE);
                    tvName1.setVisibility(GONE);
                    ivTopIcon2.setVisibility(GONE);
                    tvName2.setVisibility(GONE);
                    ivTopIcon3.setVisibility(GONE);
                    tvName3.setVisibility(GONE);
                    break;
                case 1:
                    ivTopIcon2.setVisibility(GONE);
                    tvName2.setVisibility(GONE);
                    ivTopIcon3.setVisibility(GONE);
                    tvName3.setVisibility(GONE);
                    tvName1.setText("" + mHotinfo.getHotWords().get(0).getKeyWord());
                    break;


                case 2:
                    ivTopIcon2.setVisibility(VISIBLE);
                    tvName2.setVisibility(VISIBLE);
                    ivTopIcon3.setVisibility(GONE);
                    tvName3.setVisibility(GONE);
                    tvName1.setText("" + mHotinfo.getHotWords().get(0).getKeyWord());
                    tvName2.setText("" + mHotinfo.getHotWords().get(1).getKeyWord());
                    break;
                default:
                    ivTopIcon2.setVisibility(VISIBLE);
                    tvName2.setVisibility(VISIBLE);
                    ivTopIcon3.setVisibility(VISIBLE);
                    tvName3.setVisibility(VISIBLE);
                    tvName1.setText("" + mHotinfo.getHotWords().get(0).getKeyWord());
                    tvName2.setText("" + mHotinfo.getHotWords().get(1).getKeyWord());
                    tvName3.setText("" + mHotinfo.getHotWords().get(2).getKeyWord());
                    break;
            }
            ivactIcon1.setVisibility(VISIBLE);
            tvactName1.setVisibility(VISIBLE);
            // Uses the same slot logic for activities, and each shown slot also loads that
            // activity's tip icon; an empty list hides all three slots.
            switch (mHotinfo.getActivityList().size()) {
                case 0:
                    ivactIcon1.setVisibility(GONE);
                    tvactName1.setVisibility(GONE);
                    ivactIcon2.setVisibility(GONE);
                    tvactName2.setVisibility(GONE);
                    ivactIcon3.setVisibility(GONE);
                    tvactName3.setVisibility(GONE);
                    break;
                case 1:
                    ivactIcon2.setVisibility(GONE);
                    tvactName2.setVisibility(GONE);
                    ivactIcon3.setVisibility(GONE);
                    tvactName3.setVisibility(GONE);
                    tvactName1.setText("" + mHotinfo.getActivityList().get(0).getTitle());
                    HCUtils.loadWebImg(context, ivactIcon1, mHotinfo.getActivityList().get(0).getTipIcon());

                    break;


                case 2:
                    ivactIcon2.setVisibility(VISIBLE);
                    tvactName2.setVisibility(VISIBLE);
                    ivactIcon3.setVisibility(GONE);
                    tvactName3.setVisibility(GONE);
                    tvactName1.setText("" + mHotinfo.getActivityList().get(0).getTitle());
                    tvactName2.setText("" + mHotinfo.getActivityList().get(1).getTitle());
                    HCUtils.loadWebImg(context, ivactIcon1, mHotinfo.getActivityList().get(0).getTipIcon());
                    HCUtils.loadWebImg(context, ivactIcon2, mHotinfo.getActivityList().get(1).getTipIcon());

                    break;
                default:
                    ivactIcon2.setVisibility(VISIBLE);
                    tvactName2.setVisibility(VISIBLE);
                    ivactIcon3.setVisibility(VISIBLE);
                    tvactName3.setVisibility(VISIBLE);
                    tvactName1.setText("" + mHotinfo.getActivityList().get(0).getTitle());
                    tvactName2.setText("" + mHotinfo.getActivityList().get(1).getTitle());
                    tvactName3.setText("" + mHotinfo.getActivityList().get(2).getTitle());
                    HCUtils.loadWebImg(context, ivactIcon1, mHotinfo.getActivityList().get(0).getTipIcon());
                    HCUtils.loadWebImg(context, ivactIcon2, mHotinfo.getActivityList().get(1).getTipIcon());
                    HCUtils.loadWebImg(context, ivactIcon3, mHotinfo.getActivityList().get(2).getTipIcon());
                    break;
            }

        }
        // Runs on every bind, even when HotInfo is unchanged, so the play/pause icon follows the
        // current player state.
        refreshPlayIcon();
    }

    /**
     * Shows the pause icon only when the player's current item is an FM live stream and is
     * playing. Any other state, including a non-live item that is playing, shows the play icon.
     */
    private void refreshPlayIcon() {
        if (PeanutExtKt.isFMLive(MusicManager.getNowPlayingSongInfo()) && MusicManager.isPlaying()) {
            play.setImageResource(R.drawable.icon_radio_pause);
        } else {
            play.setImageResource(R.drawable.icon_radio_play);
        }
    }


    @Override
    public void onClick(View v) {
        // Reports the click to the analytics tracker before dispatching on which child was tapped.
        Tracker.onClick(v);
        // The first tab shows the hot word panel and also refreshes the play icon.
        if (ivImg1 == v) {
            castPages(0);
            refreshPlayIcon();
        } else if (v == ivImg2) {
            castPages(1);
        } else if (v == ivImg3) {
            // Before the radio panel is shown, it is sized to the screen width with a 375:264
            // aspect ratio. On a 1080 px wide screen the height is 1080 * 264 / 375 = 760 after
            // integer division.
            ViewGroup.LayoutParams layoutParams = v_wellsellect_radio.getLayoutParams();
            layoutParams.width = CommonUtils.getScreenSize(context)[0];
            layoutParams.height = layoutParams.width * 264 / 375;
            v_wellsellect_radio.setLayoutParams(layoutParams);

            castPages(2);
        } else if (v == tvName1) {
            goHotWordsAct("" + mHotinfo.getHotWords().get(0).getNewsId(), "" + mHotinfo.getHotWords().get(0).getKeyWord());
        } else if (v == tvName2) {
            goHotWordsAct("" + mHotinfo.getHotWords().get(1).getNewsId(), "" + mHotinfo.getHotWords().get(1).getKeyWord());
        } else if (v == tvName3) {
            goHotWordsAct("" + mHotinfo.getHotWords().get(2).getNewsId(), "" + mHotinfo.getHotWords().get(2).getKeyWord());
        } else if (v == tvactName1) {
            gotoNextPage(mHotinfo.getActivityList().get(0).getUrl());
        } else if (v == tvactName2) {
            gotoNextPage(mHotinfo.getActivityList().get(1).getUrl());
        } else if (v == tvactName3) {
            gotoNextPage(mHotinfo.getActivityList().get(2).getUrl());
        } else if (v == cardV) {
            if (mHotinfo != null && mHotinfo.getRadioSchedule() != null
                    && mHotinfo.getRadioSchedule().getIntentUrl() != null
            ) {
                RouteHelper.redirectToPage(context, mHotinfo.getRadioSchedule().getIntentUrl());
            }
        } else if (v == play) {
            if (mHotinfo != null && mHotinfo.getRadioSchedule() != null
                    && mHotinfo.getRadioSchedule().getIntentUrl() != null
            ) {
                RouteHelper.redirectToPage(context, mHotinfo.getRadioSchedule().getIntentUrl());
            }
        }

    }

    private void goHotWordsAct(String id, String wd) {
        HotWordActivity.startActivity(context);
    }

    /**
     * Hands the activity URL to RouteHelper as a string; RouteHelper chooses the destination page.
     */
    private void gotoNextPage(String url) {
        RouteHelper.redirectToPage(context, "" + url);
    }

    /**
     * 切换页面，共三页
     *
     * @param pos 索引
     */
    private void castPages(int pos) {
        // Each case highlights one tab image in red, greys the other two, and shows only the
        // matching panel; any position outside 0 to 2 changes nothing.
        switch (pos) {
            case 0:
                ivImg1.setImageResource(R.drawable.iv_zixunrebang_red);
                ivImg2.setImageResource(R.drawable.iv_remenhuodong_grey);
                ivImg3.setImageResource(R.drawable.iv_jingxuanfm_grey);
                v_hot_ranks.setVisibility(VISIBLE);
                v_hot_activities.setVisibility(GONE);
                v_wellsellect_radio.setVisibility(GONE);
                break;
            case 1:
                ivImg1.setImageResource(R.drawable.iv_zixunrebang_grey);
                ivImg2.setImageResource(R.drawable.iv_remenhuodong_red);
                ivImg3.setImageResource(R.drawable.iv_jingxuanfm_grey);
                v_hot_ranks.setVisibility(GONE);
                v_hot_activities.setVisibility(VISIBLE);
                v_wellsellect_radio.setVisibility(GONE);
                break;
            case 2:
                ivImg1.setImageResource(R.drawable.iv_zixunrebang_grey);
                ivImg2.setImageResource(R.drawable.iv_remenhuodong_grey);
                ivImg3.setImageResource(R.drawable.iv_jingxuanfm_red);
                v_hot_ranks.setVisibility(GONE);
                v_hot_activities.setVisibility(GONE);
                v_wellsellect_radio.setVisibility(VISIBLE);
                break;
        }

    }
}
