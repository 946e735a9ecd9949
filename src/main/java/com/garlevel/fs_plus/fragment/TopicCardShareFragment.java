/*
 * Bottom sheet that builds a share card from a cover image, two titles, reporter and editor lines
 * and a QR code of the url. After storage permission is granted, it captures the shareLayout view
 * as a bitmap, which it then sends through ShareDialog's moment or chat image share, or saves
 * through BitmapUtils. setInfo must be called before initData, because initData reads the fields
 * once to fill the card. Each of the three action buttons runs the same UsesPermission request for
 * read and write external storage and dismisses the sheet whether or not access is granted. Only a
 * granted request captures the card. A completed share comes back through shareSuccess, which logs
 * it to two analytics trackers; the other ShareListener callbacks do nothing here.
 */
package com.garlevel.fs_plus.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.dialog.ShareDialog;
import com.garlevel.fs_plus.model.interfaces.ShareListener;
import com.garlevel.fs_plus.utils.BitmapUtils;
import com.garlevel.fs_plus.utils.GlideRoundTransform;
import com.garlevel.fs_plus.utils.HCUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import ecomm.lib_comm.permission.UsesPermission;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

//卡片分享
public class TopicCardShareFragment extends BaseBottomSheetDialogFragment implements ShareListener {

    /**
     * These are written only by setInfo and read once in initData, so a later setInfo call does
     * not change a card that is already built. title is also reused as the share text and in
     * analytics.
     */
    private String img, title, title2, url, author, editer;
    //各组件
    ImageView shareImg;
    ImageView shareQr;
    TextView shareTitle;
    TextView shareTitle2;
    View shareWechat;
    View shareWechatFriend;
    View sharSave;
    View shareCancel;
    View shareLayout;
    TextView authorTv;
    TextView editTv;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_topic_card_share;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setPh(0);
        shareLayout = mRootView.findViewById(R.id.shareLayout);
        shareImg = mRootView.findViewById(R.id.shareImg);
        shareTitle = mRootView.findViewById(R.id.shareTitle);
        shareTitle2 = mRootView.findViewById(R.id.shareTitle2);
        shareQr = mRootView.findViewById(R.id.shareQr);
        shareWechat = mRootView.findViewById(R.id.shareWechat);
        shareWechatFriend = mRootView.findViewById(R.id.shareWechatFriend);
        sharSave = mRootView.findViewById(R.id.sharSave);
        shareCancel = mRootView.findViewById(R.id.shareCancel);
        authorTv = mRootView.findViewById(R.id.authorTv);
        editTv = mRootView.findViewById(R.id.editTv);

        // The run of leading spaces indents only the first line of the title.
        shareTitle.setText("             " + title);
        shareTitle2.setText(title2);
        // A null author or editor leaves the line empty, but an empty string still shows the bare
        // prefix.
        authorTv.setText(author != null ? "记者 " + author : "");
        editTv.setText(editer != null ? "编辑 " + editer : "");
        // The card image spans the screen width minus 40dp, with height at 0.625 of that width
        // (16:10). For example, a 1080px-wide screen at density 3 gives 1080 - 120 = 960px wide
        // and 600px high.
        int shareImgWight = CommonUtils.getScreenSize(getContext())[0] - CommonUtils.dip2px(mContext, 40);
        shareImg.getLayoutParams().width = shareImgWight;
        shareImg.getLayoutParams().height = (int) (shareImgWight * 0.625f);
        shareImg.setTag(R.id.image_radius, 4);
        HCUtils.loadWebImg(getContext(), shareImg, img, GlideRoundTransform.CornerType.TOP);

        // The load above is still attempted; an empty img only hides the view so the card
        // collapses around it.
        if (TextUtils.isEmpty(img)) {
            shareImg.setVisibility(View.GONE);
        }


        // The QR code is a 256x256 px bitmap encoding url.
        Bitmap qrBitmap = CodeUtils.createImage(url, 256, 256, null);
        shareQr.setImageBitmap(qrBitmap);

        shareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // Both storage permissions are requested as one array, and the outcome arrives in
                // onTrue or onFalse of this anonymous UsesPermission subclass.
                ArrayList<String> permissions = new ArrayList<>();
                Collections.addAll(permissions, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE);
                String[] permissionArr = permissions.toArray(new String[]{});
                new UsesPermission(getActivity(), mContext, permissionArr) {
                    @Override
                    protected void onTrue(ArrayList<String> permissionsGranted) {
                        super.onTrue(permissionsGranted);
                        // The sheet is dismissed before the capture. Any exception from capturing,
                        // caching or sharing is only printed, so a failure ends silently with the
                        // sheet already closed.
                        dismiss();
                        try {
                            Bitmap viewBitmap = BitmapUtils.createViewBitmap(shareLayout);
                            String path = BitmapUtils.saveBitmapToCache(mContext, viewBitmap);//分享时这里会保存一张图片到缓存
                            // This fragment is passed as the ShareListener, which is how
                            // shareSuccess receives the platform after a completed share.
                            ShareDialog.shareByWechatMomentImg((Activity) mContext, title, title2, path, url, TopicCardShareFragment.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFalse(ArrayList<String> permissionsGranted, ArrayList<String> permissionsDenied, ArrayList<String> permissionsDeniedForever) {
                        // Any denial, including a permanent one, closes the sheet and shows a
                        // toast; nothing is captured.
                        super.onFalse(permissionsGranted, permissionsDenied, permissionsDeniedForever);
                        dismiss();
                        ToastUtil.getInstance().show(mContext, "请先开启相应权限");
                    }

                    @Override
                    protected String onTips(int tag, ArrayList<String> permissionsDeniedForever, boolean once) {
                        // Only tag 0 gets the write-permission hint text, and every other tag gets
                        // an empty string.
                        if (tag == 0) {
                            return mContext.getString(R.string.common_writePermissionHint);
                        }
                        return "";
                    }

                    @Override
                    protected void onTipsDialogView(String title, boolean isFirst, int tag, ArrayList<String> permissionsDeniedForever, boolean once, Runnable positiveRun, Runnable negativeRun) {
                        // This override only forwards to the default tips dialog.
                        super.onTipsDialogView(title, isFirst, tag, permissionsDeniedForever, once, positiveRun, negativeRun);
                    }
                };

            }
        });
        // This is the same permission flow as the moment share; only the final ShareDialog call
        // differs.
        shareWechatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                ArrayList<String> permissions = new ArrayList<>();
                Collections.addAll(permissions, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE);
                String[] permissionArr = permissions.toArray(new String[]{});
                new UsesPermission(getActivity(), mContext, permissionArr) {
                    @Override
                    protected void onTrue(ArrayList<String> permissionsGranted) {
                        super.onTrue(permissionsGranted);
                        dismiss();
                        try {
                            Bitmap viewBitmap = BitmapUtils.createViewBitmap(shareLayout);
                            String path = BitmapUtils.saveBitmapToCache(mContext, viewBitmap);//分享时这里会保存一张图片到缓存
                            ShareDialog.shareByWechatImg((Activity) mContext, title, title2, path, url, TopicCardShareFragment.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFalse(ArrayList<String> permissionsGranted, ArrayList<String> permissionsDenied, ArrayList<String> permissionsDeniedForever) {
                        super.onFalse(permissionsGranted, permissionsDenied, permissionsDeniedForever);
                        dismiss();
                        ToastUtil.getInstance().show(mContext, "请先开启相应权限");
                    }

                    @Override
                    protected String onTips(int tag, ArrayList<String> permissionsDeniedForever, boolean once) {
                        if (tag == 0) {
                            return mContext.getString(R.string.common_writePermissionHint);
                        }
                        return "";
                    }

                    @Override
                    protected void onTipsDialogView(String title, boolean isFirst, int tag, ArrayList<String> permissionsDeniedForever, boolean once, Runnable positiveRun, Runnable negativeRun) {
                        super.onTipsDialogView(title, isFirst, tag, permissionsDeniedForever, once, positiveRun, negativeRun);
                    }
                };

            }
        });
        // The save flow uses the same permission handling but shares nothing, so shareSuccess is
        // not triggered. The file name is "shareLayout_" followed by the current epoch
        // milliseconds, so saves made in different milliseconds get distinct names.
        sharSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                ArrayList<String> permissions = new ArrayList<>();
                Collections.addAll(permissions, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE);
                String[] permissionArr = permissions.toArray(new String[]{});
                new UsesPermission(getActivity(), mContext, permissionArr) {
                    @Override
                    protected void onTrue(ArrayList<String> permissionsGranted) {
                        super.onTrue(permissionsGranted);
                        dismiss();
                        try {
                            Bitmap viewBitmap = BitmapUtils.createViewBitmap(shareLayout);
                            BitmapUtils.saveMyBitmap(mContext, "shareLayout_" + System.currentTimeMillis(), viewBitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFalse(ArrayList<String> permissionsGranted, ArrayList<String> permissionsDenied, ArrayList<String> permissionsDeniedForever) {
                        super.onFalse(permissionsGranted, permissionsDenied, permissionsDeniedForever);
                        dismiss();
                        ToastUtil.getInstance().show(mContext, "请先开启相应权限");
                    }

                    @Override
                    protected String onTips(int tag, ArrayList<String> permissionsDeniedForever, boolean once) {
                        if (tag == 0) {
                            return mContext.getString(R.string.common_writePermissionHint);
                        }
                        return "";
                    }

                    @Override
                    protected void onTipsDialogView(String title, boolean isFirst, int tag, ArrayList<String> permissionsDeniedForever, boolean once, Runnable positiveRun, Runnable negativeRun) {
                        super.onTipsDialogView(title, isFirst, tag, permissionsDeniedForever, once, positiveRun, negativeRun);
                    }
                };
            }
        });

        // Cancel just closes the sheet without asking for any permission.
        shareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                dismiss();
            }
        });

    }

    @Override
    public void shareSuccess(Platform platform) {
        try {
            AliQtTracker.trackShareClick("资讯详情页", "", "", title + "", 7, "资讯", "海报", ShareDialog.convertShareTypeName(platform.getName()));
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("content_name", title);
            jSONObject.put("content_id", "");
            jSONObject.put("content_classify", "");
            jSONObject.put("content_key", "");
            jSONObject.put("button_name", "");
            jSONObject.put("publish_time", "");
            jSONObject.put("source", "");
            jSONObject.put("journalist_name", author);//记者
            jSONObject.put("editor_name", editer);//编辑
            jSONObject.put("forward_type", platform.getName());
            AppLog.onEventV3("content_transmit_type", jSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All six values must be set before initData runs, because the card is filled from them only
     * once.
     */
    public void setInfo(String img, String title, String title2, String url, String author, String editer) {
        this.img = img;
        this.title = title;
        this.title2 = title2;
        this.url = url;
        this.author = author;
        this.editer = editer;
    }


    /**
     * The remaining ShareListener callbacks, including shareFail, are intentionally empty; this
     * sheet only reacts to a successful share.
     */
    @Override
    public void collectNews() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void copyLink() {

    }

    @Override
    public void feedbackNews() {

    }

    @Override
    public void fontsize(int size) {

    }

    @Override
    public void card() {

    }

    @Override
    public void shareFail() {

    }
}
