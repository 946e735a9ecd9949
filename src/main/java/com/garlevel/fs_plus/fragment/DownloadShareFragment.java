/*
 * Builds a bottom-sheet invitation poster from the logged-in user's stored nickname, id, avatar
 * and share link, and offers four actions on it. initData fills the poster card, sizes it from the
 * screen width, renders a QR code of the share URL and wires the buttons. Two buttons open
 * ShareDialog with the title fields and URL. Save and image-share first request storage
 * permissions and then snapshot shareLayout into a bitmap. The fragment is also the ShareListener
 * for the image share, so shareSuccess reports completed shares to two analytics trackers.
 */
package com.garlevel.fs_plus.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import ecomm.lib_comm.permission.UsesPermission;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class DownloadShareFragment extends BaseBottomSheetDialogFragment implements ShareListener {
    /**
     * Views looked up by id in initData; none of them is usable before it runs.
     */
    RelativeLayout shareLayout;
    ImageView ivHead;
    ImageView shareQr;
    TextView shareTitle;
    TextView shareTitle2;
    View shareWechat;
    View shareWechatFriend;
    View sharSave;
    View shareImg;
    View shareCancel;

    /**
     * Share link used for the QR code and all share actions; initData overwrites it from
     * preferences and then appends tracking parameters, so it holds the final link only after
     * initData.
     */
    String url = "https://content.newsapp.example/download.html";
    /**
     * Title and subtitle handed to ShareDialog and the tracker; empty until initData sets them.
     */
    String sTitle1 = "";
    String sTitle2 = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_download_share;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setPh(0);
        shareLayout = mRootView.findViewById(R.id.shareLayout);
        ivHead = mRootView.findViewById(R.id.iv_head);
        shareTitle = mRootView.findViewById(R.id.shareTitle);
        shareTitle2 = mRootView.findViewById(R.id.shareTitle2);
        shareQr = mRootView.findViewById(R.id.shareQr);
        shareWechat = mRootView.findViewById(R.id.shareWechat);
        shareWechatFriend = mRootView.findViewById(R.id.shareWechatFriend);
        sharSave = mRootView.findViewById(R.id.sharSave);
        shareImg = mRootView.findViewById(R.id.shareImg);
        shareCancel = mRootView.findViewById(R.id.shareCancel);

        // Each preference read falls back to an empty string, so a logged-out user yields an empty
        // nickname, id and avatar rather than null.
        String nickName = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.LoginNickName, "");
        String loginId = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.LoginId, "");
        String loginHeadImg = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.LoginHeadImg, "");

        // A stored share link wins; an empty or missing one falls back to the default download
        // page.
        url = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.LoginShareUrl, "");
        if (TextUtils.isEmpty(url)) {
            url = "https://content.newsapp.example/download.html";
        }
        // Appends the tracking query with the right separator: a link that already has a query,
        // such as ".../d.html?a=1", gets "&" plus the params, and a bare link gets "?".
        url = url + (url.contains("?") ? "&" : "?") + AliQtTracker.getShareParams(9);
        // Shows the id with a space after its third character, so "1234567" becomes "123 4567";
        // ids shorter than three characters are shown unchanged, which keeps substring in range.
        String loginId2 = "邀请码：" + (loginId.length() >= 3 ? loginId.substring(0, 3) + " " + loginId.substring(3) : loginId);

        // sTitle2 is a fixed prompt for the share dialog, while the poster's second line shows the
        // invite code instead.
        sTitle1 = nickName + " 邀请你下载佛山+";
        sTitle2 = "快打开下载吧～";
        shareTitle.setText(nickName + " 邀请你下载佛山+");
        shareTitle2.setText(loginId2);

        // Card width is the screen width minus 24dp; at 1080px wide and density 3 the padding is
        // 72px, giving a 1008px card.
        int screenPadding = CommonUtils.dip2px(mContext, 24.0F);
        int cardWidth = CommonUtils.getScreenSize(getContext())[0] - screenPadding;

        // The background is read from the assets folder through getImageFromAssetsFile below, not
        // from drawables.
        Bitmap bgBitmap = getImageFromAssetsFile(getContext(), "bg_my_donwload.jpg");
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bgBitmap);
        shareLayout.setBackground(bitmapDrawable);
        // keep the poster's aspect ratio
        shareLayout.getLayoutParams().width = cardWidth;
        // Height follows width by a fixed factor: the 1008px card above becomes (int)(1008 ×
        // 1.3786666) = 1389px.
        shareLayout.getLayoutParams().height = (int) (cardWidth * 1.3786666f);

        // The same default head icon is passed for both fallback slots of the loader.
        HCUtils.loadWebImg(getContext(), ivHead, loginHeadImg, R.drawable.icon_my_head_default, R.drawable.icon_my_head_default);

        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share_poster_logo);
        // The QR encodes the final url, tracking params included, at 512×512 with the poster logo
        // bitmap passed in.
        Bitmap mBitmap = CodeUtils.createQrCodeBitmapNoFrame(url, 512, 512, logoBitmap);
        shareQr.setImageBitmap(mBitmap);

        // The two chat buttons differ only in the tracked channel label and the last argument to
        // show (1 here, 0 for the friend button).
        shareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                AliQtTracker.trackShareClick("我的页", "", "", sTitle1, 5, "下载", "", "朋友圈");
                ShareDialog shareDialog = new ShareDialog((Activity) mContext);
                shareDialog.show(sTitle1, sTitle2, null, url, 1);
            }
        });
        shareWechatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                AliQtTracker.trackShareClick("我的页", "", "", sTitle1, 5, "下载", "", "微信好友");
                ShareDialog shareDialog = new ShareDialog((Activity) mContext);
                shareDialog.show(sTitle1, sTitle2, null, url, 0);
            }
        });
        // Saving needs storage access, so the snapshot is taken only inside the permission
        // callbacks of UsesPermission.
        sharSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                ArrayList<String> permissionStringArrayList = new ArrayList<>();
                Collections.addAll(permissionStringArrayList,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                );
                String[] permissionStrings = permissionStringArrayList.toArray(new String[0]);

                // The anonymous subclass customizes the permission flow; onTrue receives the
                // permissions already granted, and onFalse receives those denied, not found or not
                // requested.
                new UsesPermission(getActivity(), mContext, permissionStrings) {

                    @Override
                    protected void onTrue(ArrayList<String> alreadyOk) {
                        super.onTrue(alreadyOk);

                        // The sheet is dismissed first; the snapshot is then taken from the
                        // shareLayout reference this fragment still holds.
                        dismiss();
                        try {
                            Bitmap viewBitmap = BitmapUtils.createViewBitmap(shareLayout);
                            // Suffixing the current time in milliseconds keeps repeated saves from
                            // reusing one file name.
                            BitmapUtils.saveMyBitmap(mContext, "shareLayout_" + System.currentTimeMillis(), viewBitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // This runs after the try block, so the save click is reported even when
                        // saving failed.
                        AliQtTracker.trackShareClick("我的页", "", "", sTitle1, 5, "下载", "", "保存图片");
                    }

                    @Override
                    protected void onFalse(ArrayList<String> denied, ArrayList<String> notFound, ArrayList<String> notRequest) {
                        super.onFalse(denied, notFound, notRequest);

                        // Denial also closes the sheet and asks the user, via a toast, to enable
                        // the permissions.
                        dismiss();

                        ToastUtil.getInstance().show(mContext, "请先开启相应权限");
                    }

                    @Override
                    protected String onTips(int requestCode, ArrayList<String> permissionArrayList, boolean isNeverAskAgain) {
                        // Only request code 0 gets the write-permission hint; any other code
                        // yields an empty tip.
                        switch (requestCode) {
                            case 0:
                                return mContext.getString(R.string.common_writePermissionHint);
                            default:
                                return "";
                        }
                    }

                    @Override
                    protected void onTipsDialogView(String tips, boolean isNeverAsk, int requestCode, ArrayList<String> permissionArrayList, boolean isNeverAskAgain, final Runnable onY, final Runnable onN) {
                        super.onTipsDialogView(tips, isNeverAsk, requestCode, permissionArrayList, isNeverAskAgain, onY, onN);
                    }
                };
            }
        });
        // Unlike saving, this tracking event fires before permissions are asked, so it counts taps
        // rather than completed shares.
        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                AliQtTracker.trackShareClick("我的页", "", "", sTitle1, 5, "下载", "", "图片分享");
                ArrayList<String> permissionStringArrayList = new ArrayList<>();
                Collections.addAll(permissionStringArrayList,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                );
                String[] permissionStrings = permissionStringArrayList.toArray(new String[0]);

                new UsesPermission(getActivity(), mContext, permissionStrings) {

                    @Override
                    protected void onTrue(ArrayList<String> alreadyOk) {
                        super.onTrue(alreadyOk);

                        dismiss();
                        try {
                            Bitmap viewBitmap = BitmapUtils.createViewBitmap(shareLayout);
                            // The poster is written to the cache and the returned uri string is
                            // shared as an image along with the link; this fragment is passed as
                            // the listener, so a completed share lands in shareSuccess.
                            String uri = BitmapUtils.saveBitmapToCache(mContext, viewBitmap);
                            ShareDialog.shareByWechatImg((Activity) mContext, "title", "title2", uri, url, DownloadShareFragment.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFalse(ArrayList<String> denied, ArrayList<String> notFound, ArrayList<String> notRequest) {
                        super.onFalse(denied, notFound, notRequest);

                        dismiss();

                        ToastUtil.getInstance().show(mContext, "请先开启相应权限");
                    }

                    @Override
                    protected String onTips(int requestCode, ArrayList<String> permissionArrayList, boolean isNeverAskAgain) {
                        switch (requestCode) {
                            case 0:
                                return mContext.getString(R.string.common_writePermissionHint);
                            default:
                                return "";
                        }
                    }

                    @Override
                    protected void onTipsDialogView(String tips, boolean isNeverAsk, int requestCode, ArrayList<String> permissionArrayList, boolean isNeverAskAgain, final Runnable onY, final Runnable onN) {
                        super.onTipsDialogView(tips, isNeverAsk, requestCode, permissionArrayList, isNeverAskAgain, onY, onN);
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
        // Logged each time initData runs, independent of any button.
        BehaviorUtil.onEvent(mContext, "my_share", "my_share_action", "my_share_action");
    }

    @Override
    public void shareSuccess(Platform platform) {
        try {
            // Uses the fixed title without the nickname and maps the platform name to a display
            // name for the tracker, while the raw platform name goes into forward_type below.
            AliQtTracker.trackShareClick("我的页", "", "", "邀请你下载佛山+", 7, "下载", "下载", ShareDialog.convertShareTypeName(platform.getName()));

            // JSONObject.put with a null value removes the key, so the event carries only
            // content_name, content_classify and forward_type.
            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put("content_name", "邀请你下载佛山+");
            mJSONObject.put("content_id", null);
            mJSONObject.put("content_classify", "下载");
            mJSONObject.put("content_key", null);
            mJSONObject.put("button_name", null);
            mJSONObject.put("publish_time", null);
            mJSONObject.put("source", null);
            mJSONObject.put("journalist_name", null);
            mJSONObject.put("editor_name", null);
            mJSONObject.put("forward_type", platform.getName());
            AppLog.onEventV3("content_transmit_type", mJSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The remaining ShareListener callbacks are empty, so a failed share or any other listener
     * event causes no action here.
     */
    @Override
    public void shareFail() {

    }

    @Override
    public void copyLink() {

    }

    @Override
    public void collectNews() {

    }

    @Override
    public void feedbackNews() {

    }

    @Override
    public void fontsize(int size) {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void card() {

    }

    /**
     * Reads an asset as a bitmap; on an IOException it prints the trace and returns null, and
     * decodeStream itself returns null for data it cannot decode.
     */
    private Bitmap getImageFromAssetsFile(Context context, String fileName) {
        Bitmap image = null;
        AssetManager am = context.getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;

    }
}
