/*
 * Shows a push message as a dialog card over an otherwise empty activity, then routes the user or
 * closes. loadData reads the PushModel extra and picks one of three dialogs. An announcement type
 * gets a centred square card. A URL containing the news path gets a bottom card with a 16:9 image.
 * Anything else gets a top notification card, built after a 500 ms delay. All dialog views share
 * one click listener. That listener opens model's URL through RouteHelper, dismisses, or finishes
 * the activity. The model and dialog fields are shared by loadData, the listener and onDestroy.
 */
package com.garlevel.fs_plus.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.teltelix.lib.base.MvpBaseActivity;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.view.NestLinearLayout;
import com.garlevel.baselib.view.NestRelativeLayout;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.ImageHelper;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.common.util.track.BytedanceTracker;
import com.garlevel.fs_plus.model.PushModel;
import com.garlevel.fs_plus.mvp.contact.TestContact;
import com.garlevel.fs_plus.response.TimelineMessageListResponse;
import com.garlevel.fs_plus.utils.StatisticsHelper;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PushCardActivity extends MvpBaseActivity implements View.OnClickListener {
    /**
     * A messageType equal to this value selects the full-screen announcement card and the click
     * handling on its main image.
     */
    private final static String TYPE_PUSH_ACTIVITY_1="ANNOUNCEMENT";
    /**
     * 新闻推送
     */
    private final static String TYPE_PUSH_NEWS="/news/detail";
    /**
     * model is filled in loadData from the "model" extra. dialog holds whichever card is showing,
     * so onDestroy and the outside-tap handler can dismiss it.
     */
    PushModel model;
    Dialog dialog;
    /**
     * Puts the model under the same "model" key that loadData reads.
     */
    public static void start(Context context, PushModel model){
        Intent intent =new Intent(context,PushCardActivity.class);
        intent.putExtra("model",model);
        // FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an activity, such
        // as a push receiver.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void loadData() {
        model= (PushModel) getIntent().getSerializableExtra("model");
        // The message type is checked before the URL, so an announcement whose URL also contains
        // the news path still gets the announcement card.
        if (model.getMessageType()!=null && model.getMessageType().equals(TYPE_PUSH_ACTIVITY_1)) {
            // Announcement card: a full-screen window centred with a 50% dim behind it. Its main
            // image is sized square to the first value from getScreenSize.
            dialog = new Dialog(mContext, R.style.bottom_activity_bg_style);
            View view = LayoutInflater.from(mContext).inflate(R.layout.activity_push_card_activity_1, null);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);//可以设置显示的位置
            window.setWindowAnimations(R.style.pushBottomAnimation); //添加动画
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.dimAmount=0.5f;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(lp);
            ImageView imgDelete = view.findViewById(R.id.img_delete);//删除按钮
            ImageView imgMain = view.findViewById(R.id.img_main);//主图
            ViewGroup.LayoutParams params = imgMain.getLayoutParams();
            // With a first screen value of 1080 the image becomes 1080 high. With MATCH_PARENT
            // width that gives a 1:1 image.
            int height = CommonUtils.getScreenSize(mContext)[0];//获取屏幕宽度。比例为1：1
            params.height = height;//设置图片高度
            imgMain.setLayoutParams(params);
            imgDelete.setOnClickListener(onClickListener);
            view.findViewById(R.id.v_outside).setOnClickListener(onClickListener);
            imgMain.setOnClickListener(onClickListener);
            ImageHelper.loadImg(mContext,imgMain,model.getFaceImgPath(),R.drawable.shape_tag_tran,R.drawable.img_pushcard_default_bg);
            dialog.show();
            dialog.setCancelable(true);
            // Called after the dialog is shown, so the popped-state request runs while the card is
            // visible.
            announcementFilter();
        } else {
            //推送新闻 各类型消息
            if (model.getUrl().contains(TYPE_PUSH_NEWS)) {
                // News card: bottom-anchored, full width, and wrap-content height. Only the main
                // content line and the "去查看" button text are shown.
                dialog = new Dialog(mContext, R.style.bottom_activity_bg_style);
                View view = LayoutInflater.from(mContext).inflate(R.layout.activity_push_card, null);
                dialog.setContentView(view);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);//可以设置显示的位置
                window.setWindowAnimations(R.style.pushBottomAnimation); //添加动画
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.dimAmount = 0.5f;
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setAttributes(lp);
                ImageView imgDelete = view.findViewById(R.id.img_delete);//删除按钮
                ImageView imgMain = view.findViewById(R.id.img_main);//主图
                TextView tvTitle = view.findViewById(R.id.tv_title);
                TextView tvContentMain = view.findViewById(R.id.tv_content_main);
                TextView tvContentSub = view.findViewById(R.id.tv_content_sub);
                TextView tvSubtitle = view.findViewById(R.id.tv_subtitle);
                NestLinearLayout llOptionBtn = view.findViewById(R.id.ll_optionbtn);

                TextView tvOptionTv = view.findViewById(R.id.tv_optiontv);
                View vOutside = view.findViewById(R.id.v_outside);
                ViewGroup.LayoutParams params = imgMain.getLayoutParams();
                // Example: a screen value of 1080 minus 24dp (72px at density 3) gives 1008. Then
                // 1008 / 16 = 63, and 63 * 9 = 567, so the image height is 567. The division
                // happens before the multiplication, so any remainder of the division by 16 is
                // dropped.
                int height = CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 24);//获取屏幕宽度。比例为16：9
                params.height = height / 16 * 9;//设置图片高度
                imgDelete.setOnClickListener(onClickListener);
                llOptionBtn.setOnClickListener(onClickListener);
                vOutside.setOnClickListener(onClickListener);
                tvTitle.setVisibility(View.GONE);
                tvContentMain.setVisibility(View.VISIBLE);
                tvContentSub.setVisibility(View.GONE);
                tvSubtitle.setVisibility(View.GONE);
                tvContentMain.setText(model.getTitle() + "");
                tvOptionTv.setText("去查看");
                // A 15 radius is passed with CornerType.TOP, so only the image's upper corners are
                // rounded.
                ImageHelper.loadRoundImg(mContext, imgMain, model.getFaceImgPath(), 15, R.drawable.shape_tag_tran, R.drawable.img_pushcard_default_bg, RoundedCornersTransformation.CornerType.TOP);//仅上方圆角
                dialog.show();
                dialog.setCancelable(true);
            } else {
                //延时500ms的消息弹窗
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This runs 500 ms later on the decor view's message queue. Until then the
                        // dialog field stays null, which onDestroy and the listener see if they
                        // run first.
                        dialog = new Dialog(mContext, R.style.bottom_activity_bg_style);
                        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_push_top_card, null);
                        dialog.setContentView(view);
                        Window window = dialog.getWindow();
                        window.setGravity(Gravity.TOP);//可以设置显示的位置
                        window.setWindowAnimations(R.style.pushTopAnimation); //添加动画
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        lp.dimAmount = 0.5f;
                        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        window.setAttributes(lp);
                        view.findViewById(R.id.v_outside).setOnClickListener(onClickListener);
                        NestLinearLayout llFrame = view.findViewById(R.id.ll_frame);
                        NestRelativeLayout llIconOutside = view.findViewById(R.id.ll_icon_outside);
                        LinearLayout llTextContainer = view.findViewById(R.id.ll_text_container);
                        TextView tvTitle = view.findViewById(R.id.tv_title);
                        TextView tvContent = view.findViewById(R.id.tv_content);
                        llFrame.setOnClickListener(onClickListener);
                        // noticeType 0 shows a fixed title with the digest. Type 1 shows only the
                        // title. Type 2 shows both title and digest. Each type uses its own icon.
                        // Any other value leaves the texts and icon as the layout defines them.
                        if (model.getNoticeType() == 0) {
                            tvTitle.setVisibility(View.VISIBLE);
                            tvContent.setVisibility(View.VISIBLE);
                            tvTitle.setText("消息通知");
                            tvContent.setText(model.getDigest() + "");
                            llIconOutside.setBackgroundResource(R.drawable.icon_push_comment);
                        } else if (model.getNoticeType() == 1) {
                            tvTitle.setVisibility(View.VISIBLE);
                            tvContent.setVisibility(View.GONE);
                            tvTitle.setText(model.getTitle() + "");
                            llIconOutside.setBackgroundResource(R.drawable.icon_push_like);
                        } else if (model.getNoticeType() == 2) {
                            tvTitle.setVisibility(View.VISIBLE);
                            tvContent.setVisibility(View.VISIBLE);
                            tvTitle.setText(model.getTitle() + "");
                            tvContent.setText(model.getDigest() + "");
                            llIconOutside.setBackgroundResource(R.drawable.icon_push_message);
                        }
                        // By the time the delayed task runs, the activity may already be
                        // finishing. Showing a dialog then can throw, and the exception is dropped
                        // so the task does not crash.
                        try {
                            dialog.show();
                            dialog.setCancelable(true);
                        } catch (Exception e) {

                        }
                    }
                }, 500);

            }
        }
    }
    @Override
    protected void onDestroy() {
        // Dismissing the dialog before the activity is destroyed keeps its window from outliving
        // the activity. Errors here are ignored so super.onDestroy still runs.
        try {
            if (dialog != null)
                dialog.dismiss();
        }catch (Exception e){
        }
        super.onDestroy();
    }
    /**
     * One listener serves every clickable view in all three dialog layouts and tells them apart by
     * view id.
     */
    View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            // The main image only reacts when the message is an announcement. For any other type,
            // tapping img_main does nothing.
            if(v.getId()==R.id.img_main){
                if(model.getMessageType()!=null) {
                    if (model.getMessageType().equals(TYPE_PUSH_ACTIVITY_1)) {
                        try {
                            // A tracking failure is only printed, so navigation still happens.
                            BytedanceTracker.trackRangersPushClick(model.getId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        RouteHelper.openFromNotPage(mContext, model.getUrl());
                        finish();
                    }
                }
            }else
            if(v.getId()==R.id.img_delete){
                finish();
            } else if(v.getId()==R.id.ll_optionbtn){
                RouteHelper.openFromNotPage(mContext, model.getUrl());
                finish();
            } else if(v.getId()==R.id.v_outside){
                // An outside tap dismisses the card first, then waits 500 ms before finishing the
                // activity.
                dialog.dismiss();
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },500);
            } else if(v.getId()==R.id.ll_frame){
                // Tapping the top card tracks the click, opens the URL, and finishes the activity
                // 500 ms later.
                try {
                    BytedanceTracker.trackRangersPushClick(model.getId());
                }catch (Exception e){
                    e.printStackTrace();
                }
                RouteHelper.openFromNotPage(mContext, model.getUrl());
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },500);
            }
        }
    };
    /**
     * Layout of the host activity itself. The visible content comes from the dialogs built in
     * loadData.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_push_profile;
    }

    @Override
    public TestContact.presenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

    /**
     * The activity's own onClick only reports to Tracker. Dialog clicks go through onClickListener
     * instead.
     */
    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
    }

    @Override
    public void unLogin() {

    }

    @Override
    public void requestError(String msg) {

    }


    /**
     * 保存启动的弹窗公告，下次弹窗时，判断是否已经弹窗！
     */
    private void  announcementFilter(){
            // Requests page 1 with up to 20 items of the pop-up message list, using the current
            // token.
            new HttpRequest<TimelineMessageListResponse>()
                    .with(mContext)
                    .addParam("pageSize", 20)
                    .addParam("page", 1)//当前页，默认1
                    .addParam("token",App.getToken())
                    .setActivityApiCode("timeline/isPopMessages")
                    .setListener(new HttpRequest.OnNetworkListener<TimelineMessageListResponse>() {
                        @Override
                        public void onSuccess(TimelineMessageListResponse response) {
                            try {
                                // Only the first returned item is used: its id is recorded as
                                // popped if it is not already stored. A null or empty list records
                                // nothing.
                                if(response.list!=null&&response.list.size()>0){
                                    //校验本地数据是否有存相同id
                                    if (StatisticsHelper.hasPopedThisAnnouncement(mContext,""+response.list.get(0).getId())==false){
                                        //设置为已弹窗
                                        StatisticsHelper.setPopAnnouncement(mContext,""+response.list.get(0).getId());
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        // A failed request records nothing, so the announcement is not marked as
                        // popped.
                        @Override
                        public void onFail(TimelineMessageListResponse response, String msg) {

                        }
                    })
                    .get(new TimelineMessageListResponse());
        }



}
