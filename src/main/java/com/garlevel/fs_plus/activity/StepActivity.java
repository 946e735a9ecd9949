/*
 * Shows today's step count on a settings screen. A switch grants or cancels health data
 * authorization, and a refresh text reloads the count. Every result lands in tvCount through the
 * shared onStepListner. On start, EmuiStepUtil.check reports whether access is already granted,
 * and that sets the switch and isAuth. Turning the switch on starts an authorization request with
 * request code 100002, and its result comes back in onActivityResult.
 */
package com.garlevel.fs_plus.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.utils.step.OnStepAuthListner;
import com.garlevel.fs_plus.utils.step.OnStepListner;
import com.garlevel.fs_plus.utils.step.StepUtil;
import com.garlevel.fs_plus.utils.step.emui.EmuiStepUtil;

public class StepActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.switch_button)
    SwitchCompat switchButton;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvFresh)
    TextView tvFresh;

    public static void start(Context context) {
        context.startActivity(new Intent(context, StepActivity.class));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_step_setting);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Tracks the switch state; the refresh button refuses to load steps while this is false.
     */
    boolean isAuth = false;

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                finish();
            }
        });
        // Sets the switch and isAuth from the reported access, and loads today's steps at once
        // when access is already granted.
        EmuiStepUtil.check(this, new OnStepAuthListner() {
            @Override
            public void onStepAuthCount(boolean isAuthCount) {
                switchButton.setChecked(isAuthCount);
                isAuth = isAuthCount;
                if (isAuthCount) {
                    StepUtil.getTodaySteps((Activity) mContext, onStepListner);
                }
            }
        });
        switchButton.setAnimation(null);
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Tracker.onCheckedChanged(buttonView, isChecked);
                // Checking the switch only starts the authorization request, and the count arrives
                // later through onActivityResult. Unchecking cancels access and resets the shown
                // count to 0.
                if (isChecked) {// 授权
                    isAuth = true;
                    EmuiStepUtil.initService(StepActivity.this);
                    EmuiStepUtil.requestAuth(StepActivity.this,100002);
                    return;
                } else {
                    isAuth = false;
                    EmuiStepUtil.cancelAuthorization(StepActivity.this);
                    tvCount.setText("0");
                }
            }
        });
        tvFresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!isAuth) {
                    ToastUtil.getInstance().show(mContext, "请先开启授权");
                    return;
                }
                StepUtil.getTodaySteps(StepActivity.this, onStepListner);

            }
        });
    }

    /**
     * tvCount is null after the view binding's unbind, so a result that arrives late is dropped.
     */
    OnStepListner onStepListner = new OnStepListner() {
        @Override
        public void onStepCount(int step) {
            if (tvCount != null) {
                tvCount.setText(step + "");
            }
        }
    };

    @Override
    public void onResume() {

        // 重新着色
        // 亮色的状态栏，需要的深色的字体颜色 true
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles the request started by the switch. A null or failed result shows a failure
        // toast, and a success loads today's steps.
        if (requestCode == 100002) {
            HealthKitAuthResult authResult = EmuiStepUtil.getService(this).parseHealthKitAuthResultFromIntent(data);
            if (authResult == null) {
                ToastUtil.getInstance().show(mContext, "获取步数失败");
                return;
            }
            if (authResult.isSuccess()) {
                EmuiStepUtil.getToday(this, onStepListner);
            } else {
                ToastUtil.getInstance().show(mContext, "获取步数失败");
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

}
