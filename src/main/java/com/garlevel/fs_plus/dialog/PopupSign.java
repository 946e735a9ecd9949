/*
 * A full-width daily check-in dialog that, as soon as it is built, draws a default seven-day
 * reward strip, posts a check-in request and then fetches the points centre to redraw everything.
 * memberCheckIn always goes on to getMemberPointsCenter, whether the check-in succeeds or fails.
 * That response feeds refreshIntegral, which is told the day reached and whether today is done,
 * and refreshtask, which builds the task rows. The bound views are shared state written by both
 * refresh methods, so they must be bound before either runs. The close view, the mall link and any
 * unfinished task's go icon each dismiss the dialog.
 */
package com.garlevel.fs_plus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.TaskModel;
import com.garlevel.fs_plus.moment.util.TimelineEventTracker;
import com.garlevel.fs_plus.response.PointResponse;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description :签到弹窗
 * <br></br>
 */
public class PopupSign extends Dialog {


    /**
     * Row that refreshIntegral empties and refills with seven day cells on every call.
     */
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    /**
     * Container for the task rows built by refreshtask; it is cleared only when a non-empty task
     * list arrives.
     */
    @BindView(R.id.ll_banner_task)
    LinearLayout llBannerTask;
    @BindView(R.id.vDel)
    View vDel;
    @BindView(R.id.lvToMall)
    View lvToMall;
    /**
     * Shows the remaining points from the points centre, in a font applied on each successful
     * fetch.
     */
    @BindView(R.id.tvMyprize)
    TextView tvMyprize;
    /**
     * Consecutive-day count: reset to 0 on every refreshIntegral call, then set to the matched
     * day's 1-based position.
     */
    @BindView(R.id.tvCheckInDays)
    TextView tvCheckInDays;
    /**
     * Constructor context, used for inflating, for both requests and for the broadcasts.
     */
    Context mContext;
    
    public PopupSign(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        // Inflated with a null parent, so the root's layout params are dropped; the next line
        // instead gives it a minimum width taken from CommonUtils.getScreenSize.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_sign, null);
        view.setMinimumWidth(CommonUtils.getScreenSize(mContext)[0]);
        setContentView(view);
        // Binding must follow setContentView because the bindings look up views in the window's
        // decor view; vDel and the other fields are null until this runs.
        ButterKnife.bind(this);
        vDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                dismiss();
            }
        });
        // Draws the placeholder strip before any response arrives: a prize of 0 matches no day, so
        // day 1 is marked as today and the count reads 0.
        refreshIntegral(false, 0);
        // 今天签到
        memberCheckIn();
        //积分商城跳转
        lvToMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                dismiss();
                // The login check runs after dismissing; only when isNoLogin returns false is the
                // page-select broadcast sent with "995".
                boolean loadafter = ClickUtils.isNoLogin(mContext, true);
                if (!loadafter) {
                    BroadcastManagerUtil.getInstance(mContext).sendBroadcast("PAGESELECT", "995");
                }
            }
        });

    }

    /**
     * 每日签到
     */
    private void memberCheckIn() {
        // Posts the check-in with the current token. Both callbacks go on to
        // getMemberPointsCenter, so the panel is refreshed even when the check-in fails.
        new HttpRequest<DefaultResponse>().with(mContext)
                .setApiCode("memberCheckIn")
                .addParam("token",App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // Only ret == 1 sends the "checkinsucess" broadcast; any other ret still
                        // refreshes the data.
                        if (response.ret == 1) {
                            BroadcastManagerUtil.getInstance(mContext).sendBroadcast("PAGESELECT", "checkinsucess");
                        }
                        getMemberPointsCenter(); //签到以后重新刷新数据
                    }

                    @Override
                    public void onFail(DefaultResponse response, String message) {
                        // The failure message is toasted, and the points centre is still fetched
                        // afterwards.
                        ToastUtil.getInstance().show(mContext, message);
                        getMemberPointsCenter(); //签到以后重新刷新数据
                    }
                }).post(new DefaultResponse());
    }


    /**
     * 获取会员积分中心数据
     */
    private void getMemberPointsCenter() {
        // Requests with taskCount 50, taskSno -1 and the token. On success it redraws points,
        // strip and tasks; a failure does nothing, so the placeholder strip stays.
        new HttpRequest<PointResponse>().with(mContext)
                .setApiCode("getMemberPointsCenter")
                .addParam("taskSno", -1)
                .addParam("taskCount", 50)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<PointResponse>() {
            @Override
            public void onSuccess(PointResponse response) {
                // A null response or model skips all updates.
                if (response != null && response.model != null) {
                    //设置字体
                    Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/Barlow-BoldItalic.ttf");
                    tvMyprize.setTypeface(typeFace);

                    tvMyprize.setText("" + response.model.getSurplusPoints());

                    // Today's status becomes b. The check-in score, or 0 when there is no check-in
                    // object, is the prize that refreshIntegral matches against the daily reward
                    // table.
                    refreshIntegral(response.model.getTodayCheckInStatus() == 1, response.model.getCheckIn() != null ? response.model.getCheckIn().getScore() : 0);
                    refreshtask(response.model.getTasks());
                }
            }

            @Override
            public void onFail(PointResponse response, String message) {

            }
        }).get(new PointResponse());
    }


    /**
     * 刷新签到奖励
     */
    public void refreshIntegral(boolean b, int todayPrize) {
        // Old cells are removed first so that repeated calls, such as the placeholder draw and the
        // later server draw, do not stack cells.
        llIntegral.removeAllViews();

        // Parallel lists hold each cell's views by index 0..6, so the second pass can restyle them
        // after all seven are added.
        List<ImageView> ivImgList = new ArrayList<>();
        List<TextView> dayList = new ArrayList<>();
        List<TextView> numList = new ArrayList<>();
        List<LinearLayout> bgList = new ArrayList<>();

        // 每天签到积分
        int[] number = {3, 6, 18, 9, 12, 15, 36};
        // 签到天数描述
        String[] day = {"1天", "2天", "双倍积分", "4天", "5天", "6天", "7天加奖"};
        // 奖杯图标
        int[] resourceImg = {R.drawable.icon_prize_n,
                R.drawable.icon_prize_n,
                R.drawable.icon_prize_d,
                R.drawable.icon_prize_n,
                R.drawable.icon_prize_n,
                R.drawable.icon_prize_n,
                R.drawable.icon_prize_t
        };
        // 领完奖的图标
        int[] resourceImg2 = {R.drawable.icon_prize_g_n,
                R.drawable.icon_prize_g_n,
                R.drawable.icon_prize_g_d,
                R.drawable.icon_prize_g_n,
                R.drawable.icon_prize_g_n,
                R.drawable.icon_prize_g_n,
                R.drawable.icon_prize_g_t
        };
        // 天数文字大小
        int[] fontSize = {12,
                12,
                10,
                12,
                12,
                12,
                10
        };
        // 天数文字颜色
        int[] fontColor = {0xFF333333,
                0xFF333333,
                0xFFFA6400,
                0xFF333333,
                0xFF333333,
                0xFF333333,
                0xFFFA6400
        };
        // 连续签到天数
        tvCheckInDays.setText("0");

        // targetIndex is the day whose reward equals todayPrize. The seven rewards are all
        // different, so at most one day matches, and -1 means none, for example with a prize of 0.
        int targetIndex = -1;
        for (int i = 0; i < 7; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_integral_item, llIntegral, false);
            ImageView ivImge = view.findViewById(R.id.iv_img);
            TextView tvDay = view.findViewById(R.id.tv_day);
            TextView tvNum = view.findViewById(R.id.tv_num);
            LinearLayout llBg = view.findViewById(R.id.ll_bg);
            tvNum.setText("" + number[i]);
            tvDay.setText("" + day[i]);
            // Sizes are in sp; the arrays give days 3 and 7 smaller text and an orange colour.
            tvDay.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize[i]);
            tvDay.setTextColor(fontColor[i]);
            // Example: a prize of 18 matches index 2, so the count shows 3 and targetIndex becomes
            // 2.
            if (todayPrize == number[i]) {
                tvCheckInDays.setText("" + (i + 1));
                targetIndex = i;
            }
            ivImgList.add(ivImge);
            dayList.add(tvDay);
            numList.add(tvNum);
            bgList.add(llBg);
            // The cell was inflated with llIntegral as parent but not attached, so it has the
            // parent's layout params and is attached here.
            llIntegral.addView(view);
        }

        // Second pass picks each day's icon and background from targetIndex and from b, which says
        // whether today is checked in.
        for (int i = 0; i < 7; i++) {
            // No day matched: every day keeps its unclaimed trophy, and day 1 becomes the
            // highlighted "今天" cell only when today is not yet checked in.
            if (targetIndex == -1) { //未赚到
                ivImgList.get(i).setImageResource(resourceImg[i]);
                // b 表示今天是否已签到
                if (i == 0 && !b) {
                    bgList.get(i).setBackgroundResource(R.drawable.shape_gradrient_tran_red);
                    dayList.get(i).setTextColor(Color.WHITE);
                    dayList.get(i).setText("今天");
                    dayList.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                } else {
                    bgList.get(i).setBackgroundResource(R.drawable.shape_tag_white);
                }
            } else {
                // On day 7 with today done, all seven cells show the claimed icon with grey text
                // and no points.
                if (targetIndex == 6 && b) { //7天签到成功
                    ivImgList.get(i).setImageResource(resourceImg2[i]);
                    bgList.get(i).setBackgroundResource(R.drawable.shape_tag_white);
                    numList.get(i).setText("");
                    dayList.get(i).setTextColor(0xFF666666);
                } else if (i <= targetIndex) { //赚到了
                    ivImgList.get(i).setImageResource(resourceImg2[i]);
                    bgList.get(i).setBackgroundResource(R.drawable.shape_tag_white);
                    numList.get(i).setText("");
                    dayList.get(i).setTextColor(0xFF666666);
                } else { //还没赚到
                    ivImgList.get(i).setImageResource(resourceImg[i]);
                    // With today not yet checked in, the day right after the matched one is marked
                    // "今天"; with a prize of 18 and b false, that is index 3, the fourth day.
                    if (!b && i == targetIndex + 1) {
                        bgList.get(i).setBackgroundResource(R.drawable.shape_gradrient_tran_red);
                        dayList.get(i).setTextColor(Color.WHITE);
                        dayList.get(i).setText("今天");
                        // Reset to 12sp, so a special day such as day 3 or day 7 shown as today
                        // gets the normal size.
                        dayList.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    } else {
                        bgList.get(i).setBackgroundResource(R.drawable.shape_tag_white);
                    }
                }
            }
        }
    }

    /**
     * 刷新任务
     */
    public void refreshtask(ArrayList<TaskModel> _tasks) {
        // A null or empty list returns before anything is cleared, so rows from an earlier call
        // stay on screen.
        if (_tasks == null || _tasks.size() == 0) {
            return;
        }
        // The tasks are copied into a new list before rows are built; the caller's list is not
        // changed here.
        List<TaskModel> taskList = new ArrayList<>();
        List<TaskModel> taskList2 = new ArrayList<>();
        for (TaskModel taskModel : _tasks) {
            taskList.add(taskModel);
        }
        llBannerTask.removeAllViews();
        for (int i = 0; i < taskList.size(); i++) {
            TaskModel model = taskList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.popup_task_item, llBannerTask, false);
            ImageView ivImge = view.findViewById(R.id.iv_img);
            TextView tvName = view.findViewById(R.id.tv_num);
            TextView tvScore = view.findViewById(R.id.tv_num2);
            ImageView ivImg3 = view.findViewById(R.id.iv_img3);
            ProgressBar commonProgress = view.findViewById(R.id.common_progress);
            TextView tvProgress = view.findViewById(R.id.tv_progress);
            TextView tvTime = view.findViewById(R.id.tv_time);

            //设置任务名称
            tvName.setText(model.getName());
            //设置积分
            tvScore.setText("+" + model.getScore());
            // Every row's icon carries its task as tag, which onTaskItemClickListener reads to get
            // the task name.
            ivImg3.setTag(model);
            //完成和去完成图标
            if (model.getCurrentCount() == model.getLimitCount()) {
                ivImg3.setImageResource(R.drawable.icon_task_finish);
            } else {
                ivImg3.setImageResource(R.drawable.icon_task_go);
                ivImg3.setTag(model);
                ivImg3.setOnClickListener(onTaskItemClickListener);
            }

            tvProgress.setText("" + model.getCurrentCount());
            tvTime.setText("/" + model.getLimitCount());
            // Progress is rounded up to a whole percent: 1 of 3 gives 33.33, which is shown as 34.
            commonProgress.setProgress((int) Math.ceil((((float) model.getCurrentCount() / (float) model.getLimitCount())) * 100));

            // The task icon is loaded from the task's URL through HCUtils.
            HCUtils.loadWebImg(mContext, ivImge, model.getIconUrl());

            llBannerTask.addView(view);

        }
    }

    /**
     * Assigned as a field initialiser, which runs before the constructor body, so it is set before
     * any refreshtask call uses it. It reports the click with code 8 and the task name from the
     * view tag, then closes the dialog.
     */
    public View.OnClickListener onTaskItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            TimelineEventTracker.trackTaskClick(8, ((TaskModel) v.getTag()).getName());
            dismiss();
        }
    };
}
