/*
 * Screen with the privacy switches: same-city, recommending known users, and personalised
 * recommendation. Each switch is read from and written straight to SharedPreferencesUtils.
 * initView finds the views, restores the three switch states from stored preferences, and only
 * then attaches the change listeners. Every toggle is reported through Tracker and saved at once,
 * so no separate save step exists. The back button finishes the activity.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.SwitchCompat;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.view.MyImageView;

public class PrivacySettingActivity extends BaseActivity implements View.OnClickListener {

    private MyImageView ivBack;
    private MyImageView ivShare;

    LinearLayout llNight;
    Switch switchButtonNight;
    LinearLayout llTextsize;
    LinearLayout llAudio;
    LinearLayout llVideo;
    LinearLayout llImg;

    /**
     * These three switches are the only controls whose state is stored. The other layout rows are
     * looked up but get no listeners here.
     */
    SwitchCompat switchSameCity;
    SwitchCompat switchRecommendKnown;
    private SwitchCompat mScPersonalRecommend;
    LinearLayout llRecommend;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_privacy_setting);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivShare = findViewById(R.id.iv_share);
        llNight = findViewById(R.id.ll_night);
        switchButtonNight = findViewById(R.id.switch_button_night);
        llTextsize = findViewById(R.id.ll_textsize);
        llAudio = findViewById(R.id.ll_audio);
        llVideo = findViewById(R.id.ll_video);
        llImg = findViewById(R.id.ll_img);

        switchSameCity = findViewById(R.id.switch_same_city);
        switchRecommendKnown = findViewById(R.id.switch_recommend_known);
        mScPersonalRecommend = findViewById(R.id.scPersonalRecommend);
        llRecommend = findViewById(R.id.ll_recommend);

        ivBack.setOnClickListener(this);

        // Each stored value is cast to Boolean. The defaults are false for same-city and familiar,
        // and true for personalised recommendation. If a read or cast throws, the catch below
        // swallows it and the remaining switches keep their layout state.
        try {
            boolean isSame = (Boolean) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.UserSameCitySwitch, false);
            switchSameCity.setChecked(isSame);
            boolean isfam = (Boolean) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.UserFamilliarSwitch, false);
            switchRecommendKnown.setChecked(isfam);
            boolean personalRecommend = (Boolean) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.UserPersonalRecommend, true);
            mScPersonalRecommend.setChecked(personalRecommend);
        } catch (Exception e) {

        }
        // Listeners are attached only after the restore above, so the initial setChecked calls
        // neither write preferences back nor send tracker events.
        switchSameCity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The change is reported to Tracker first, then the new state is saved under the
                // same key it was read from.
                Tracker.onCheckedChanged(buttonView, isChecked);
                SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.UserSameCitySwitch, isChecked);
            }
        });
        switchRecommendKnown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Tracker.onCheckedChanged(buttonView, isChecked);
                SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.UserFamilliarSwitch, isChecked);
            }
        });

        // Same report-then-save pattern for the personalised-recommendation key.
        mScPersonalRecommend.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Tracker.onCheckedChanged(buttonView, isChecked);
            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.UserPersonalRecommend, isChecked);
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        // The only click this activity handles: the back icon closes the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }


    /**
     * Launches with a plain intent, so the caller's context must be able to start activities.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PrivacySettingActivity.class));
    }
}
