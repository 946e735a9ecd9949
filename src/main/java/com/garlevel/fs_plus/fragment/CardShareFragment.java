/*
 * Builds a poster-style share card dialog. setInfo stores an image URL, two titles, a link, an
 * author, an editor and a source, and initData later lays them out, loads the picture and draws a
 * QR code for the link. Each of the three share buttons first asks for the storage permissions,
 * then renders the whole shareLayout view into one bitmap. It either hands a cached file of that
 * bitmap to ShareDialog for a moments or chat share, or saves it to the album. Because the
 * fragment passes itself as the ShareListener, a successful share returns to shareSuccess, which
 * sends two analytics events, and an optional choose listener learns which target was picked.
 */
package com.garlevel.fs_plus.fragment;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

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
import com.garlevel.fs_plus.utils.GlideRoundTransform;
import com.garlevel.fs_plus.utils.HCUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import ecomm.lib_comm.permission.UsesPermission;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class CardShareFragment extends BaseDialogFragment implements ShareListener {
    ImageView shareImg;
    TextView shareTitle;
    TextView shareTitle2;
    ImageView shareQr;
    View shareWechat;
    View shareWechatFriend;
    View sharSave;
    View shareCancel;
    /**
     * The container that every share button renders to a bitmap, so whatever it shows is exactly
     * what gets shared or saved.
     */
    View shareLayout;

    TextView authorTv;
    TextView editTv;

    /**
     * These fields are filled only by setInfo and read once in initData, so setInfo has to be
     * called before the dialog's view is built.
     */
    private String img;
    private String title;
    private String title2;
    private String url;
    private String author;
    private String editer;
    /**
     * Shown in the author line only when no author is given.
     */
    private String src;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_card_share;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the no-title style and the
        // FullDialog theme to take effect.
        setStyle(STYLE_NO_TITLE, R.style.FullDialog);
    }

    @Override
    public void onDestroyView() {
        // Clearing the listener here means any later permission callback finds it null and reports
        // no choice.
        mChooseListener = null;
        super.onDestroyView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        shareLayout = mRootView.findViewById(R.id.shareLayout);
        shareImg = mRootView.findViewById(R.id.shareImg);
        shareTitle = mRootView.findViewById(R.id.shareTitle);
        shareTitle2 = mRootView.findViewById(R.id.shareTitle2);
        shareQr = mRootView.findViewById(R.id.shareQr);
        shareWechat = mRootView.findViewById(R.id.btnShareMoment);
        shareWechatFriend = mRootView.findViewById(R.id.btnShareWechat);
        sharSave = mRootView.findViewById(R.id.btnDownloadImg);
        shareCancel = mRootView.findViewById(R.id.btnShareCancel);

        authorTv = mRootView.findViewById(R.id.authorTv);
        editTv = mRootView.findViewById(R.id.editTv);

        shareTitle.setText(title);
        shareTitle2.setText(title2);
        // With an author the line shows a prefixed author name; otherwise it falls back to the
        // publication source, which may itself be null or empty.
        if (!TextUtils.isEmpty(author)) {
            authorTv.setText("记者 " + author);
        } else {
            authorTv.setText(src);
        }
        // An empty editor leaves the editor line blank.
        if (!TextUtils.isEmpty(editer)) {
            editTv.setText("编辑 " + editer);
        } else {
            editTv.setText("");
        }
        // 宽高比 16 : 10
        int marginDp = 40;
        // Width is the screen width minus 40dp, and height is 0.625 of the width, which is 10/16.
        // On a 1080px-wide screen at density 3, 40dp is 120px, giving 960 by 600.
        int size = CommonUtils.getScreenSize(getContext())[0] - CommonUtils.dip2px(mContext, marginDp);
        shareImg.getLayoutParams().width = size;
        shareImg.getLayoutParams().height = (int) (size * 0.625f);

        shareImg.setTag(R.id.image_radius, 4);
        HCUtils.loadWebImg(getContext(), shareImg, img, GlideRoundTransform.CornerType.TOP);
        // The load is still started, but an empty image URL collapses the picture with GONE, so
        // the card keeps its titles and QR code with no blank area.
        if (TextUtils.isEmpty(img)) {
            shareImg.setVisibility(View.GONE);
        }
        // The QR code is built once from url here, so a url set after the view exists is not
        // reflected.
        Bitmap qrBitmap = CodeUtils.createImage(url, 256, 256, null);
        shareQr.setImageBitmap(qrBitmap);

        shareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Write and read storage permissions are requested together; all three share
                // buttons use the same pair because each writes the rendered card to a file.
                ArrayList<String> permissions = new ArrayList<>();
                Collections.addAll(permissions, WRITE_EXTERNAL_STORAGE,
                        READ_EXTERNAL_STORAGE);
                String[] p = permissions.toArray(new String[0]);
                // The instance is never stored; constructing it is all this click does, and the
                // outcome is delivered to onTrue or onFalse below.
                new UsesPermission(getActivity(), mContext, p) {
                    @Override
                    protected void onTrue(ArrayList<String> hasPermissions) {
                        super.onTrue(hasPermissions);
                        // The dialog is dismissed first. Then shareLayout is drawn into a bitmap
                        // and written to the cache, and the file path goes to ShareDialog.
                        dismiss();
                        try {
                            // 分享朋友圈
                            Bitmap bitmap = BitmapUtils.createViewBitmap(shareLayout);
                            String filePath = BitmapUtils.saveBitmapToCache(mContext, bitmap);
                            // Passing CardShareFragment.this routes the share result back to
                            // shareSuccess or shareFail of this class.
                            ShareDialog.shareByWechatMomentImg((Activity) mContext, title, title2, filePath, url, CardShareFragment.this);

                            // The choose listener is optional and may have been cleared by
                            // onDestroyView, hence the null check; it is told the moments type.
                            if (mChooseListener != null)
                                mChooseListener.onChoose(ShareDialog.TYPE_WECHAT_MOMENTS);
                        } catch (Exception exception) {
                            // Any failure while rendering, saving or sharing is only printed; no
                            // message reaches the user.
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFalse(ArrayList<String> falsePermissions, ArrayList<String> scopePermissions, ArrayList<String> allPermissions) {
                        super.onFalse(falsePermissions, scopePermissions, allPermissions);
                        // On denial the dialog closes and a toast asks the user to enable the
                        // permissions; nothing is rendered.
                        dismiss();
                        ToastUtil.getInstance().show(mContext, "请先开启相应权限");
                    }

                    @Override
                    protected String onTips(int type, ArrayList<String> permission, boolean isMark) {
                        // Only tip type 0 gets the write-permission hint text; every other type
                        // returns an empty string.
                        if (type == 0)
                            return mContext.getString(R.string.common_writePermissionHint);
                        return "";
                    }

                    @Override
                    protected void onTipsDialogView(String msg, boolean isDialog, int type, ArrayList<String> permission, boolean isMark, Runnable true01, Runnable runnable) {
                        super.onTipsDialogView(msg, isDialog, type, permission, isMark, true01, runnable);
                    }
                };
            }
        });

        shareWechatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                ArrayList<String> permissions = new ArrayList<>();
                Collections.addAll(permissions, WRITE_EXTERNAL_STORAGE,
                        READ_EXTERNAL_STORAGE);
                String[] p = permissions.toArray(new String[0]);
                new UsesPermission(getActivity(), mContext, p) {
                    @Override
                    protected void onTrue(ArrayList<String> hasPermissions) {
                        super.onTrue(hasPermissions);
                        dismiss();
                        try {
                            // 分享VX
                            Bitmap bitmap = BitmapUtils.createViewBitmap(shareLayout);
                            String filePath = BitmapUtils.saveBitmapToCache(mContext, bitmap);
                            // The flow is the same as the moments button, but it goes through the
                            // chat-share entry point and reports TYPE_WECHAT.
                            ShareDialog.shareByWechatImg((Activity) mContext, title, title2, filePath, url, CardShareFragment.this);
                            if (mChooseListener != null)
                                mChooseListener.onChoose(ShareDialog.TYPE_WECHAT);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFalse(ArrayList<String> falsePermissions, ArrayList<String> scopePermissions, ArrayList<String> allPermissions) {
                        super.onFalse(falsePermissions, scopePermissions, allPermissions);
                        dismiss();
                        ToastUtil.getInstance().show(mContext, "请先开启相应权限");
                    }

                    @Override
                    protected String onTips(int type, ArrayList<String> permission, boolean isMark) {
                        if (type == 0)
                            return mContext.getString(R.string.common_writePermissionHint);
                        return "";
                    }

                    @Override
                    protected void onTipsDialogView(String msg, boolean isDialog, int type, ArrayList<String> permission, boolean isMark, Runnable true01, Runnable runnable) {
                        super.onTipsDialogView(msg, isDialog, type, permission, isMark, true01, runnable);
                    }
                };
            }
        });

        sharSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                ArrayList<String> permissions = new ArrayList<>();
                Collections.addAll(permissions, WRITE_EXTERNAL_STORAGE,
                        READ_EXTERNAL_STORAGE);
                String[] p = permissions.toArray(new String[0]);
                new UsesPermission(getActivity(), mContext, p) {
                    @Override
                    protected void onTrue(ArrayList<String> hasPermissions) {
                        super.onTrue(hasPermissions);
                        dismiss();
                        try {
                            Bitmap bitmap = BitmapUtils.createViewBitmap(shareLayout);
                            // The album save needs no cache path or ShareDialog. The name carries
                            // the current time in milliseconds, so repeated saves get different
                            // names, and TYPE_ALBUM is reported.
                            BitmapUtils.saveMyBitmap(mContext, "shareLayout_" + System.currentTimeMillis(), bitmap);
                            if (mChooseListener != null)
                                mChooseListener.onChoose(ShareDialog.TYPE_ALBUM);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFalse(ArrayList<String> falsePermissions, ArrayList<String> scopePermissions, ArrayList<String> allPermissions) {
                        super.onFalse(falsePermissions, scopePermissions, allPermissions);
                        dismiss();
                        ToastUtil.getInstance().show(mContext, "请先开启相应权限");
                    }

                    @Override
                    protected String onTips(int type, ArrayList<String> permission, boolean isMark) {
                        if (type == 0)
                            return mContext.getString(R.string.common_writePermissionHint);
                        return "";
                    }

                    @Override
                    protected void onTipsDialogView(String msg, boolean isDialog, int type, ArrayList<String> permission, boolean isMark, Runnable true01, Runnable runnable) {
                        super.onTipsDialogView(msg, isDialog, type, permission, isMark, true01, runnable);
                    }
                };
            }
        });

        shareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismiss();
            }
        });

        // This event is sent each time the view is initialised, whether or not the user later
        // shares.
        BehaviorUtil.onEvent(mContext, "main_news_poster", "main_news_poster_action", "main_news_poster_action");
    }

    /**
     * Parameters map by position: targetImgUrl becomes img, content_url becomes url and pubSource
     * becomes src. Call this before the dialog is shown.
     */
    public void setInfo(String targetImgUrl, String title, String title2, String content_url, String author, String editer, String pubSource) {
        this.img = targetImgUrl;
        this.title = title;
        this.title2 = title2;
        this.url = content_url;
        this.author = author;
        this.editer = editer;
        this.src = pubSource;
    }

    private ShareDialog.OnShareChooseListener mChooseListener;

    /**
     * The listener can be set at any time and is cleared again in onDestroyView.
     */
    public void setOnShareChooseListener(ShareDialog.OnShareChooseListener listener) {
        this.mChooseListener = listener;
    }

    /**
     * Only shareSuccess does work; shareFail and the other ShareListener callbacks are left empty
     * here.
     */
    @Override
    public void shareFail() {

    }

    @Override
    public void collectNews() {

    }

    @Override
    public void fontsize(int i) {

    }

    @Override
    public void card() {

    }

    @Override
    public void copyLink() {

    }

    @Override
    public void feedbackNews() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void shareSuccess(Platform platform) {
        // QT
        try {
            // This local title shadows the field, so the content name further down uses this.title
            // to get the card's headline.
            String title = "资讯详情页";
            String shareName = ShareDialog.convertShareTypeName(platform.getName());
            String dataModule = "海报";
            // Empty strings and the fixed 7 fill the remaining tracker slots; the share name comes
            // from converting the platform's name.
            AliQtTracker.trackShareClick(title, "", "", "", 7, "资讯", dataModule, shareName);
            // device
            JSONObject map = new JSONObject();
            // Fields the card does not know are sent as empty strings. Journalist and editor come
            // from setInfo, and a null author or editor drops that key, because JSONObject.put
            // with a null value removes the mapping.
            map.put("content_name", this.title);
            map.put("content_id", "");
            map.put("content_classify", "");
            map.put("content_key", "");
            map.put("button_name", "");
            map.put("publish_time", "");
            map.put("source", "");
            map.put("journalist_name", this.author);
            map.put("editor_name", this.editer);
            map.put("forward_type", "生成海报");
            AppLog.onEventV3("content_transmit_type", map);
        } catch (Exception exception) {
            // A JSONException from put or a tracker failure is printed and swallowed, so a
            // tracking error does not propagate out of the share callback.
            exception.printStackTrace();
        }
    }
}
