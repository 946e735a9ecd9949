/*
 * Supplies the applet runtime with four host share entries for the more menu and routes a tap on
 * one of them to the matching ShareDialog call. The tapped entry's share JSON is parsed with Gson
 * into FinAppShareModel, and only its nested H5 block feeds the title, description, image and link
 * to the channel. Each channel reports back through the runtime's callback: onSuccess with null
 * when sharing succeeds, and onFailure when it fails. The other handler hooks do nothing or return
 * null or false.
 */
package com.garlevel.fs_plus.utils.finapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;

import com.syvonix.lib.applet.page.view.moremenu.MoreMenuItem;
import com.syvonix.lib.applet.page.view.moremenu.MoreMenuType;
import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig;
import com.syvonix.lib.applet.sdk.api.IAppletHandler;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.dialog.ShareDialog;
import com.garlevel.fs_plus.model.finapp.FinAppShareModel;
import com.garlevel.fs_plus.model.interfaces.ShareListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FinAppHandlerImpl implements IAppletHandler {

    /**
     * Each id is registered as a menu item id below and matched again in the click switch; the
     * values must stay distinct, since a String switch rejects duplicate case labels at compile
     * time.
     */
    private static final String SHARE_WX_FRIENDS = "ShareFriends";//好友分享
    private static final String SHARE_WX_MOMENTS = "ShareMoments";//朋友圈分享
    private static final String SHARE_SINA = "ShareSina";//新浪微博分享
    private static final String SHARE_QQ = "ShareQQ";//QQ分享
    /**
     * Context handed to every ShareDialog call.
     */
    private Context mContext;

    public FinAppHandlerImpl(Context context) {
        this.mContext = context;
    }


    @Override
    public List<MoreMenuItem> getRegisteredMoreMenuItems(String appId) {
        // A new list on each call, in the order WeChat friends, Moments, Sina Weibo, QQ; every
        // item uses ON_MINI_PROGRAM as its menu type.
        List<MoreMenuItem> items = new ArrayList<>();
        // finapp添加分享自定义按钮
        MoreMenuItem wxSharetoFriend = new MoreMenuItem(SHARE_WX_FRIENDS, "微信好友", MoreMenuType.ON_MINI_PROGRAM);
        MoreMenuItem wxSharetoMoment = new MoreMenuItem(SHARE_WX_MOMENTS, "朋友圈", MoreMenuType.ON_MINI_PROGRAM);
        MoreMenuItem sinaShareMoment = new MoreMenuItem(SHARE_SINA, "新浪微博", MoreMenuType.ON_MINI_PROGRAM);
        MoreMenuItem qqShareMoment = new MoreMenuItem(SHARE_QQ, "QQ", MoreMenuType.ON_MINI_PROGRAM);
        items.add(wxSharetoFriend);
        items.add(wxSharetoMoment);
        items.add(sinaShareMoment);
        items.add(qqShareMoment);
        return items;
    }

    /**
     * Does nothing, and never calls callback, when shareInfoJson is null or empty, when any level
     * down to h5 is missing, or when id matches none of the four entries; a null id reaching the
     * switch throws NullPointerException, as any String switch does.
     */
    @Override
    public void onRegisteredMoreMenuItemClicked(String appId, String path, String id, String shareInfoJson, Bitmap bitmap, IAppletCallback callback) {
        // 根据按钮的唯一标识分发到对应的分享渠道
        if (!TextUtils.isEmpty(shareInfoJson)) {
            // Fields missing from the JSON stay null, which the checks below guard against at
            // every level down to h5.
            FinAppShareModel shareModel = App.getGson().fromJson(shareInfoJson, FinAppShareModel.class);

            if (shareModel != null &&
                    shareModel.params != null &&
                    shareModel.params.appInfo != null &&
                    shareModel.params.appInfo.h5 != null) {
                FinAppShareModel.FinAppShareParamsModel.FinAppShareAppInfoModel.FinAppShareH5Model h5Model = shareModel.params.appInfo.h5;
                // For example, tapping the QQ entry passes id "ShareQQ", which runs shareQq with
                // the parsed h5 block.
                switch (id) {
                    case SHARE_WX_FRIENDS:
                        shareWechatFriends(h5Model, callback);
                        break;
                    case SHARE_WX_MOMENTS:
                        shareWechatMoments(h5Model, callback);
                        break;
                    case SHARE_SINA:
                        shareSina(h5Model, callback);
                        break;
                    case SHARE_QQ:
                        shareQq(h5Model, callback);
                        break;
                }
            }

        }
    }

    /**
     * Shares to WeChat as a mini-program card only when the H5 block names both wxUserName and
     * wxPath, and otherwise as a plain link; for example, wxUserName set but wxPath empty falls
     * back to the link share.
     */
    private void shareWechatFriends(FinAppShareModel.FinAppShareParamsModel.FinAppShareAppInfoModel.FinAppShareH5Model h5Model, IAppletCallback callback) {
        if (!TextUtils.isEmpty(h5Model.wxUserName) && !TextUtils.isEmpty(h5Model.wxPath)) {
            // Only shareSuccess and shareFail reach the runtime callback; the other ShareListener
            // hooks are left empty.
            ShareDialog.shareByWechatMini(mContext, h5Model.wxUserName, h5Model.wxPath, h5Model.title, h5Model.desc, h5Model.imageUrl, h5Model.url, false, new ShareListener() {
                @Override
                public void shareSuccess(Platform platform) {
                    callback.onSuccess(null);
                }

                @Override
                public void shareFail() {
                    callback.onFailure();
                }

                @Override
                public void collectNews() {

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
                public void fontsize(int progress) {

                }

                @Override
                public void refresh() {

                }
            });
        } else {
            // Link share built from title, desc, imageUrl and url only; the wx fields are not used
            // on this path.
            ShareDialog.shareByWechat(mContext, h5Model.title, h5Model.desc, h5Model.imageUrl, h5Model.url, new ShareListener() {
                @Override
                public void shareSuccess(Platform platform) {
                    callback.onSuccess(null);
                }

                @Override
                public void shareFail() {
                    callback.onFailure();
                }

                @Override
                public void collectNews() {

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
                public void fontsize(int progress) {

                }

                @Override
                public void refresh() {

                }
            });
        }
    }

    /**
     * Moments always gets a link share, even when wxUserName and wxPath are set; the outcome goes
     * to the callback as in the friends share.
     */
    private void shareWechatMoments(FinAppShareModel.FinAppShareParamsModel.FinAppShareAppInfoModel.FinAppShareH5Model h5Model, IAppletCallback callback) {
        ShareDialog.shareByWechatMoment(mContext, h5Model.title, h5Model.desc, h5Model.imageUrl, h5Model.url, new ShareListener() {
            @Override
            public void shareSuccess(Platform platform) {
                callback.onSuccess(null);
            }

            @Override
            public void shareFail() {
                callback.onFailure();
            }

            @Override
            public void collectNews() {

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
            public void fontsize(int progress) {

            }

            @Override
            public void refresh() {

            }
        });
    }

    /**
     * Sina Weibo link share from the same four H5 fields, with success and failure forwarded to
     * the callback.
     */
    private void shareSina(FinAppShareModel.FinAppShareParamsModel.FinAppShareAppInfoModel.FinAppShareH5Model h5Model, IAppletCallback callback) {
        ShareDialog.shareBySina(mContext, h5Model.title, h5Model.desc, h5Model.imageUrl, h5Model.url, new ShareListener() {
            @Override
            public void shareSuccess(Platform platform) {
                callback.onSuccess(null);
            }

            @Override
            public void shareFail() {
                callback.onFailure();
            }

            @Override
            public void collectNews() {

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
            public void fontsize(int progress) {

            }

            @Override
            public void refresh() {

            }
        });
    }

    /**
     * QQ link share from the same four H5 fields, with success and failure forwarded to the
     * callback.
     */
    private void shareQq(FinAppShareModel.FinAppShareParamsModel.FinAppShareAppInfoModel.FinAppShareH5Model h5Model, IAppletCallback callback) {
        ShareDialog.shareByQq(mContext, h5Model.title, h5Model.desc, h5Model.imageUrl, h5Model.url, new ShareListener() {
            @Override
            public void shareSuccess(Platform platform) {
                callback.onSuccess(null);
            }

            @Override
            public void shareFail() {
                callback.onFailure();
            }

            @Override
            public void collectNews() {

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
            public void fontsize(int progress) {

            }

            @Override
            public void refresh() {

            }
        });
    }

    /**
     * No action when the applet's close button is tapped.
     */
    @Override
    public void onNavigationBarCloseButtonClicked(String appId) {

    }

    /**
     * Empty body, so the callback is never invoked for this request.
     */
    @Override
    public void shareAppMessage(String appId, Bitmap bitmap, IAppletCallback callback) {

    }

    @Override
    public List<GrayAppletVersionConfig> getGrayAppletVersionConfigs(String appletId) {
        // Returns null, not an empty list, for every applet id.
        return null;
    }

    @Override
    public boolean launchApp(String appKey) {
        // Returns false for every appKey without launching anything.
        return false;
    }

    @Override
    public Map<String, String> getUserInfo() {
        // Null on every call, so no user info map is supplied.
        return null;
    }

    @Override
    public void getPhoneNumber(IAppletCallback callback) {

    }

    @Override
    public void chooseAvatar(IAppletCallback callback) {

    }

    @Override
    public boolean contact(JSONObject jsonObject) {
        // contact and feedback both return false without reading their input.
        return false;
    }

    @Override
    public boolean feedback(Bundle bundle) {
        return false;
    }

    @Override
    public Map<String, String> getWebViewCookie(String finStoreUrl) {
        // No cookies are supplied for any store URL.
        return null;
    }

    @Override
    public void getJSSDKConfig(JSONObject jsonObject, IAppletCallback callback) {

    }
}
