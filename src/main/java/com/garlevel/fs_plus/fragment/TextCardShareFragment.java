/*
 * Shows a bottom sheet with a text share card made of two titles, a reporter/editor line and a QR
 * code of the article URL. The sheet offers moments sharing, friend sharing, saving to the album,
 * or closing. setInfo must supply the content before initData builds the views. Each share or save
 * action first asks for storage permissions, then closes the sheet, renders shareLayout into a
 * bitmap and either shares it as a cached file or saves it. The sharing helpers call back into
 * this fragment as its ShareListener, and shareSuccess reports the share to two tracking services.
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
import com.garlevel.fs_plus.utils.BehaviorUtil;
import com.garlevel.fs_plus.utils.BitmapUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import ecomm.lib_comm.permission.UsesPermission;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

/**
 * Only shareSuccess of the ShareListener callbacks does any work. The menu-style callbacks stay
 * empty because this card offers no such actions.
 */
public class TextCardShareFragment extends BaseBottomSheetDialogFragment implements ShareListener {
    /**
     * The card container. Whatever it draws when the user taps an action becomes the shared or
     * saved image.
     */
    View shareLayout;
    TextView shareTitle;
    TextView shareTitle2;
    ImageView shareQr;
    View shareWechat;
    View shareWechatFriend;
    View sharSave;
    View shareCancel;
    TextView authorTv;
    TextView editTv;
    /**
     * Filled only by setInfo and read when the views are built and when a share succeeds.
     */
    private String img, title, title2, url, author, editer, src;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_text_card_share;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        setPh(0);

        // The views come from mRootView, so the layout from getLayoutRes must already be inflated
        // at this point.
        shareLayout = mRootView.findViewById(R.id.shareLayout);
        shareTitle = (TextView) mRootView.findViewById(R.id.shareTitle);
        shareTitle2 = (TextView) mRootView.findViewById(R.id.shareTitle2);
        shareQr = (ImageView) mRootView.findViewById(R.id.shareQr);
        shareWechat = mRootView.findViewById(R.id.shareWechat);
        shareWechatFriend = mRootView.findViewById(R.id.shareWechatFriend);
        sharSave = mRootView.findViewById(R.id.sharSave);
        shareCancel = mRootView.findViewById(R.id.shareCancel);
        authorTv = (TextView) mRootView.findViewById(R.id.authorTv);
        editTv = (TextView) mRootView.findViewById(R.id.editTv);


        // The titles are crossed: title2 fills shareTitle and title fills shareTitle2.
        shareTitle.setText(title2);
        shareTitle2.setText(title);
        // With author "A" the line reads "记者 A". With an empty author it shows src as it stands.
        authorTv.setText(!TextUtils.isEmpty(author) ? "记者 " + author : src);
        // The editor line is left blank when there is no editor name.
        editTv.setText(!TextUtils.isEmpty(editer) ? "编辑 " + editer : "");
        int[] screenSize = CommonUtils.getScreenSize(getContext());
        int w = screenSize[0];
        int h = CommonUtils.dip2px(mContext, 40);

        //二维码
        Bitmap mbp = CodeUtils.createImage(url, 256, 256, null);
        shareQr.setImageBitmap(mbp);

        //分享微信朋友圈
        shareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The double-brace ArrayList only collects the two storage permissions in order
                // and converts them to an array.
                final String[] permissions = new ArrayList<String>() {{
                    Collections.addAll(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE"});
                }}.toArray(new String[0]);
                new UsesPermission(getActivity(), mContext, permissions) {
                    @Override
                    protected void onTrue(ArrayList<String> authorizedPermissions) {
                        super.onTrue(authorizedPermissions);
                        // The sheet is closed first. The card is then rendered, written to the
                        // cache, and the file path is passed to the moments helper together with
                        // this fragment as the listener, so shareSuccess or shareFail receive the
                        // result.
                        dismiss();
                        try {
                            String path = BitmapUtils.saveBitmapToCache(mContext, BitmapUtils.createViewBitmap(shareLayout));
                            ShareDialog.shareByWechatMomentImg((Activity) mContext, title, title2, path, url, TextCardShareFragment.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFalse(ArrayList<String> unauthorizedPermission, ArrayList<String> forbiddenPermission, ArrayList<String> noSavPermission) {
                        super.onFalse(unauthorizedPermission, forbiddenPermission, noSavPermission);
                        // On refusal the sheet closes and a toast asks the user to grant the
                        // permissions.
                        dismiss();
                        ToastUtil.getInstance().show(mContext, "请先开启相应权限");
                    }

                    @Override
                    protected String onTips(int type, ArrayList<String> permissionList, boolean permissionListState) {
                        // The write-permission hint text is supplied only for type 0. Every other
                        // type gets an empty string.
                        return type == 0 ? mContext.getString(R.string.common_writePermissionHint) : "";
                    }

                    @Override
                    protected void onTipsDialogView(String tipsDialogLabel, boolean tipsDialogLabelState, int type, ArrayList<String> permissionList, boolean permissionListState, Runnable sureCallBack, Runnable cancelCallBack) {
                        super.onTipsDialogView(tipsDialogLabel, tipsDialogLabelState, type, permissionList, permissionListState, sureCallBack, cancelCallBack);
                    }
                };
            }
        });
        //分享微信好友
        shareWechatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                final String[] permissions = new ArrayList<String>() {{
                    Collections.addAll(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE"});
                }}.toArray(new String[0]);
                new UsesPermission(getActivity(), mContext, permissions) {
                    @Override
                    protected void onTrue(ArrayList<String> authorizedPermissions) {
                        super.onTrue(authorizedPermissions);
                        dismiss();
                        try {
                            String path = BitmapUtils.saveBitmapToCache(mContext, BitmapUtils.createViewBitmap(shareLayout));
                            // Same flow as the moments action, except the image goes to the friend
                            // share helper.
                            ShareDialog.shareByWechatImg((Activity) mContext, title, title2, path, url, TextCardShareFragment.this);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFalse(ArrayList<String> unauthorizedPermission, ArrayList<String> forbiddenPermission, ArrayList<String> noSavPermission) {
                        super.onFalse(unauthorizedPermission, forbiddenPermission, noSavPermission);
                        dismiss();
                        ToastUtil.getInstance().show(mContext, "请先开启相应权限");
                    }

                    @Override
                    protected String onTips(int type, ArrayList<String> permissionList, boolean permissionListState) {
                        return type == 0 ? mContext.getString(R.string.common_writePermissionHint) : "";
                    }

                    @Override
                    protected void onTipsDialogView(String tipsDialogLabel, boolean tipsDialogLabelState, int type, ArrayList<String> permissionList, boolean permissionListState, Runnable sureCallBack, Runnable cancelCallBack) {
                        super.onTipsDialogView(tipsDialogLabel, tipsDialogLabelState, type, permissionList, permissionListState, sureCallBack, cancelCallBack);
                    }
                };
            }
        });
        //保存相册
        sharSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                final String[] permissions = new ArrayList<String>() {{
                    Collections.addAll(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE"});
                }}.toArray(new String[0]);
                new UsesPermission(getActivity(), mContext, permissions) {
                    @Override
                    protected void onTrue(ArrayList<String> authorizedPermissions) {
                        super.onTrue(authorizedPermissions);
                        dismiss();
                        try {
                            // The file name is "shareLayout_" followed by the current epoch
                            // milliseconds, so repeated saves get distinct names. No listener is
                            // involved, so saving never triggers shareSuccess.
                            BitmapUtils.saveMyBitmap(mContext, "shareLayout_" + System.currentTimeMillis(), BitmapUtils.createViewBitmap(shareLayout));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFalse(ArrayList<String> unauthorizedPermission, ArrayList<String> forbiddenPermission, ArrayList<String> noSavPermission) {
                        super.onFalse(unauthorizedPermission, forbiddenPermission, noSavPermission);
                        dismiss();
                        ToastUtil.getInstance().show(mContext, "请先开启相应权限");
                    }

                    @Override
                    protected String onTips(int type, ArrayList<String> permissionList, boolean permissionListState) {
                        return type == 0 ? mContext.getString(R.string.common_writePermissionHint) : "";
                    }

                    @Override
                    protected void onTipsDialogView(String tipsDialogLabel, boolean tipsDialogLabelState, int type, ArrayList<String> permissionList, boolean permissionListState, Runnable sureCallBack, Runnable cancelCallBack) {
                        super.onTipsDialogView(tipsDialogLabel, tipsDialogLabelState, type, permissionList, permissionListState, sureCallBack, cancelCallBack);
                    }
                };
            }
        });
        //关闭
        shareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Closing only dismisses the sheet. It needs no permission and sends no event.
                dismiss();
            }
        });
        // The poster event is logged each time the sheet builds its views, whether or not the user
        // then shares.
        BehaviorUtil.onEvent(mContext, "main_news_poster", "main_news_poster_action", "main_news_text_poster_action");
    }

    @Override
    public void fontsize(int i) {

    }

    @Override
    public void collectNews() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void feedbackNews() {

    }

    @Override
    public void card() {

    }

    @Override
    public void copyLink() {

    }

    /**
     * Must be called before the sheet is shown, because initData reads these fields without null
     * defaults. img is stored alongside the rest of the content.
     */
    public void setInfo(String img, String title, String title2, String url, String author, String editer, String src) {
        this.img = img;
        this.title = title;
        this.title2 = title2;
        this.url = url;
        this.author = author;
        this.editer = editer;
        this.src = src;
    }

    @Override
    public void shareSuccess(Platform platform) {
        // Reports a successful share twice: first with the platform name converted by ShareDialog,
        // then as an AppLog event carrying the raw platform name. "" + title turns a null title
        // into "null". org.json drops any key whose value is null, so a missing author or editor
        // simply leaves that key out.
        try {
            AliQtTracker.trackShareClick("资讯详情页", "", "", "" + title, 7, "资讯", "海报", ShareDialog.convertShareTypeName(platform.getName()));
            JSONObject object = new JSONObject();
            object.put("content_name", title);
            object.put("content_id", "");
            object.put("content_classify", "");
            object.put("content_key", "");
            object.put("button_name", "");
            object.put("publish_time", "");
            object.put("source", "");
            object.put("journalist_name", author);
            object.put("editor_name", editer);
            object.put("forward_type",  platform.getName());
            AppLog.onEventV3("content_transmit_type", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed share is ignored, and no tracking event is sent.
     */
    @Override
    public void shareFail() {

    }

}
