/*
 * Prompts for an app update described by a VersionModel. show() fills in the title and
 * description, and sets the close-button visibility and the image and container sizes, from the
 * model. Tapping update requests the two storage permissions; once they are granted it opens a
 * DownloadDialog with the same model and listener. For a forced update the close button is hidden,
 * any key event exits the app, and the prompt stays up after the download starts. dismiss() calls
 * the OnNextListener unless a download was started, which hands the flow on when the prompt closes
 * without one.
 */
package com.garlevel.fs_plus.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.VersionModel;
import com.garlevel.fs_plus.model.interfaces.OnNextListener;

import ecomm.lib_comm.permission.UsesPermission;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 更新弹窗
 *
 */

public class UpdateDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.iv_close)
    View ivClose;
    @BindView(R.id.ll_update_cantainer)
    LinearLayout llUpdateCantainer;
    @BindView(R.id.imgRocket)
    ImageView imgRocket;
    private Activity activity;
    /**
     * Null until show() is given a model; the key listener and onClick both test for this.
     */
    private VersionModel model;

    public UpdateDialog(Activity activity, OnNextListener onNextListener) {
        super(activity, R.style.dialog);
        this.activity = activity;
        this.onNextListener = onNextListener;
        setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_update, null));
        ButterKnife.bind(this);
        // Unless the model is a forced update with a URL, the key passes to default handling,
        // which under setCancelable(false) does not close the dialog. A forced update instead
        // finishes the activity and ends the process on any key event.
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (!(model != null && !TextUtils.isEmpty(model.getUrl()) && model.isForced())) {
                    return false;
                } else {
                    UpdateDialog.this.activity.finish();
                    System.exit(0);
                }
                return true;
            }
        });

        // Closing goes through the overridden dismiss(), so the next-step listener still fires.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismiss();
            }
        });

        setCancelable(false);

        Display d = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = this.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度与屏幕等宽
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
    }

    /**
     * Stays true until the permissions are granted and a DownloadDialog is created; after that
     * dismiss() no longer calls onNextListener, which DownloadDialog receives instead.
     */
    private boolean isNeedNext = true;

    @OnClick(R.id.tv_update)
    public void onClick() {
        // Without a model or with an empty URL, tapping update does nothing.
        if (model != null && !TextUtils.isEmpty(model.getUrl())) {
            // 创建String动态数组List<String> strList = new ArrayList<>();，并将数组集Collections.addAll(集合List, 初始化值s)；
            String[] s = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // Copies s into an anonymous ArrayList and back to an array, giving the same two
            // permissions in the same order.
            String[] permissions1 = new ArrayList<String>(){{
                Collections.addAll(this, s);
            }}.toArray(new String[0]);//转换为String[]数组//权限数组
            new UsesPermission(activity, activity, permissions1) {
                @Override
                protected void onTrue(ArrayList<String> successList) {
                    super.onTrue(successList);
                    // Cleared before any dismiss() below, so closing the prompt after a download
                    // starts does not also fire onNextListener.
                    isNeedNext = false;

                    DownloadDialog downloadDialog = new DownloadDialog(activity, onNextListener);
                    downloadDialog.show(model);

                    // A forced update leaves this prompt showing behind the download dialog.
                    if (!model.isForced()) {
                        dismiss();
                    }
                }

                @Override
                protected void onFalse(ArrayList<String> falseList, ArrayList<String> refuseList, ArrayList<String> permissionsLimitList) {
                    super.onFalse(falseList, refuseList, permissionsLimitList);
                    ToastUtil.getInstance().show(activity, "请先开启相应权限");
                }

                @Override
                protected String onTips(int position, ArrayList<String> allPermission, boolean isRefuse) {
                    // Only the first tip position gets the write-permission hint; every other
                    // position gets an empty string.
                    return position==0?activity.getString(R.string.common_writePermissionHint):"";
                }

                @Override
                protected void onTipsDialogView(String dialogTitle, boolean driveTitle, int tipsPosition, ArrayList<String> allPermission, boolean openSetting, Runnable ok, Runnable no) {
                    super.onTipsDialogView(dialogTitle, driveTitle, tipsPosition, allPermission, openSetting, ok, no);
                }
            };

        }
    }

    OnNextListener onNextListener;

    /**
     * A null model is ignored and the dialog is not shown. Close is visible only when the update
     * is not forced and getIsRelease() is non-zero; otherwise it is hidden.
     */
    public void show(VersionModel versionModel) {
        if (versionModel == null) {
            return;
        }
        super.show();
        model = versionModel;
        tvContent.setText(model.getDescription() == null ? "" : model.getDescription());

        if (model.isForced()) {
            ivClose.setVisibility(View.GONE);
        } else {
            if (model.getIsRelease() == 0) {
                ivClose.setVisibility(View.GONE);
            } else {
                ivClose.setVisibility(View.VISIBLE);
            }
        }
        // getIsRelease() == 0 selects the test-invite title and the icon_upload2 image. Both
        // branches size the image to the screen width minus 76 dp, with a height of 0.56 × that
        // width. For example, a 1080 px screen with 76 dp = 228 px gives 852 × 477, since 852 ×
        // 0.56 = 477.12.
        if (model.getIsRelease() == 0) {
            tvTitle.setText("月越焕新，邀您参与测试");
            ViewGroup.LayoutParams rocketParams = imgRocket.getLayoutParams();
            rocketParams.width = (CommonUtils.getScreenSize(getContext())[0] - CommonUtils.dip2px(getContext(), 76));
            rocketParams.height = (int) (rocketParams.width * 0.56f);
            imgRocket.setLayoutParams(rocketParams);

            imgRocket.setBackgroundResource(R.drawable.icon_upload2);

            ViewGroup.LayoutParams containerParams = llUpdateCantainer.getLayoutParams();
            containerParams.width = (CommonUtils.getScreenSize(getContext())[0] - CommonUtils.dip2px(getContext(), 76));
            llUpdateCantainer.setLayoutParams(containerParams);

        } else {
            tvTitle.setText("发现新版本 ".concat(model.getVersion()));
            ViewGroup.LayoutParams rocketParams = imgRocket.getLayoutParams();
            rocketParams.width = (CommonUtils.getScreenSize(getContext())[0] - CommonUtils.dip2px(getContext(), 76));
            rocketParams.height = (int) (rocketParams.width * 0.56f);
            imgRocket.setLayoutParams(rocketParams);

            imgRocket.setBackgroundResource(R.drawable.icon_upload);

            ViewGroup.LayoutParams containerParams = llUpdateCantainer.getLayoutParams();
            containerParams.width = (CommonUtils.getScreenSize(getContext())[0] - CommonUtils.dip2px(getContext(), 76));
            llUpdateCantainer.setLayoutParams(containerParams);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (onNextListener != null && isNeedNext) {
            onNextListener.onNext(null);
        }
    }
}
