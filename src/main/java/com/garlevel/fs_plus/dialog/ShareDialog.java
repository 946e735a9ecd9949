/*
 * Shows a bottom-sheet share panel and sends news content to social platforms through ShareSDK. A
 * caller picks one of the show overloads, which set which tiles are visible and store the title,
 * text, image and link in fields; a tap in onClick then fetches the platform and calls share(int,
 * Platform), which builds the ShareParams for that platform. Outcomes come back through
 * paListener, which toasts, re-enables the buttons and dismisses the sheet before forwarding to
 * the ShareListener. The static shareBy* methods share without the dialog and use their own
 * listeners. Every share path also posts a signed record through addMemberShare.
 */
package com.garlevel.fs_plus.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bytedance.applog.tracker.Tracker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mob.MobSDK;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.MD5;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.interfaces.ShareListener;
import com.garlevel.fs_plus.utils.BehaviorUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.widget.SeekbarWithIntervals;
import com.garlevel.utilcode.util.MLog;

import java.util.HashMap;

public class ShareDialog extends BottomSheetDialog implements View.OnClickListener {
    /**
     * Codes passed to OnShareChooseListener.onChoose. Only 1 to 4 match the int codes that share()
     * switches on; there 5 means QZone and 6 means WeChat favourites, not card or album.
     */
    public static int TYPE_WECHAT = 1;
    public static int TYPE_WECHAT_MOMENTS = 2;
    public static int TYPE_QQ = 3;
    public static int TYPE_SINA_WEIBO = 4;
    public static int TYPE_CARD = 5;
    public static int TYPE_ALBUM = 6;


    /**
     * Maps a ShareSDK platform NAME to the label the app shows. The QQ name comes back unchanged,
     * and any name not listed, null included, comes back as an empty string.
     */
    public static String convertShareTypeName(String name) {
        if (Wechat.NAME.equals(name)) {
            name = "微信好友";
        } else if (WechatMoments.NAME.equals(name)) {
            name = "朋友圈";
        } else if (QQ.NAME.equals(name)) {
            // QQ keeps its platform name
        } else if (SinaWeibo.NAME.equals(name)) {
            name = "微博";
        } else {
            name = "";
        }
        return name;
    }

    /**
     * Kept as an Activity rather than a Context because updateUI needs runOnUiThread.
     */
    private Activity mContext;
    /**
     * Receives font size, card, refresh, copy-link, favourite, report and share result callbacks.
     * It is set only by the five-argument show, so the direct-share show(..., int type) reuses
     * whatever an earlier call stored.
     */
    private ShareListener listener;
    /**
     * Cleared in dismiss, so the caller must set it again before each showing if it wants onChoose
     * calls.
     */
    private OnShareChooseListener mChooseListener;
    private LinearLayout lvSocial, tvQq, tvWechat, tvMoments, tvSina, tvCard, tvRefresh, tvCopyLink, tvCard1,lvFav,lvReport;
    private LinearLayout llShareCantainer;
    private TextView tvFav;
    private ImageView card1,card2,card3,card4,card5,imgFav;
    private TextView tvCancel, tvCollection, tvZone, tvTopTitle;
    /**
     * Share payload for the dialog path, filled by show with defaults applied and title and
     * content cut to 40 characters.
     */
    private String title, content, imgUrl, url;
    /**
     * Weibo text: title, content and url joined by single spaces, with empty parts left out.
     */
    private String weiboTitle;
    /**
     * When both are non-empty, a WeChat friend share (code 1) is sent as a mini program instead of
     * a web page.
     */
    private String wxUserName, wxPath;
    /**
     * Per-platform strings appended to url before sharing. Weibo's suffix reaches only
     * addMemberShare, not the shared text.
     */
    private String suffixWechat, suffixMoments, suffixSina, suffixQq;
    /**
     * When true, share code 1 rewrites the imgUrl field through resizeImageSize before a mini
     * program share.
     */
    private boolean needResizeImgSize;

    /**
     * setContentView must run before initView, because every findViewById there looks in this
     * layout.
     */
    public ShareDialog(Activity  context) {
        super(context, R.style.ShareDialog);
        mContext = context;
        setContentView(R.layout.dialog_share);
        initView();
        initListener();
    }

    /**
     * Returns this so it can be chained before a show call.
     */
    public ShareDialog setShareChooseListener(OnShareChooseListener listener) {
        mChooseListener = listener;
        return this;
    }

    /**
     * 设置微信小程序分享信息
     *
     * @param userName       小程序的 userName
     * @param path           小程序的页面路径
     * @param resizeImgSize  是否需要给分享图片追加缩放参数
     */
    public ShareDialog setWxMiniProgramInfo(String userName, String path, boolean resizeImgSize) {
        // These values persist on the instance. The eleven-argument show overwrites them and
        // resets needResizeImgSize to false.
        this.wxUserName = userName;
        this.wxPath = path;
        this.needResizeImgSize = resizeImgSize;

        return this;
    }

    /**
     * Looks up all tiles and gives each one the same fixed width.
     */
    private void initView() {
        llShareCantainer = findViewById(R.id.ll_share_cantainer);
        tvTopTitle = findViewById(R.id.tv_top_title);
        lvSocial = findViewById(R.id.lv_social);
        tvCard = findViewById(R.id.ll_card);
        tvWechat = findViewById(R.id.ll_wechat);
        tvCollection = findViewById(R.id.tv_collection);
        tvMoments = findViewById(R.id.ll_moments);
        tvQq = findViewById(R.id.ll_qq);
        tvZone = findViewById(R.id.tv_zone);
        tvSina = findViewById(R.id.ll_sina);
        tvCancel = findViewById(R.id.tv_cancel);
        llCustom = findViewById(R.id.ll_custom);
        llFont = findViewById(R.id.ll_font);
        tvRefresh = findViewById(R.id.ll_refresh);
        tvCopyLink = findViewById(R.id.ll_copy_link);
        tvCard1 = findViewById(R.id.ll_card1);
        lvFav = findViewById(R.id.ll_fav);
        imgFav = findViewById(R.id.img_fav);
        tvFav = findViewById(R.id.tv_fav);
        lvReport = findViewById(R.id.ll_report);
        seekbarWithIntervals = findViewById(R.id.seekbarWithIntervals);
        card1 = findViewById(R.id.card1);
        card2 = findViewById(R.id.card2);
        card3 = findViewById(R.id.card3);
        card4 = findViewById(R.id.card4);
        card5 = findViewById(R.id.card5);
        // One fifth of the first value from CommonUtils.getScreenSize, so five tiles fill a row.
        // For example, 1080 gives 216 per tile.
        int width = (int) (CommonUtils.getScreenSize(getContext())[0] / 5f);
        tvCard.getLayoutParams().width = width;
        tvWechat.getLayoutParams().width = width;
        tvMoments.getLayoutParams().width = width;
        tvQq.getLayoutParams().width = width;
        tvSina.getLayoutParams().width = width;
        tvRefresh.getLayoutParams().width = width;
        tvCopyLink.getLayoutParams().width = width;
        tvCard1.getLayoutParams().width = width;
        lvReport.getLayoutParams().width = width;
        lvFav.getLayoutParams().width = width;
    }

    /**
     * Every tile routes to onClick. The seek bar reports a font size only when the finger is
     * lifted.
     */
    private void initListener() {
        tvCard.setOnClickListener(this);
        tvWechat.setOnClickListener(this);
        tvCollection.setOnClickListener(this);
        tvQq.setOnClickListener(this);
        tvSina.setOnClickListener(this);
        tvMoments.setOnClickListener(this);
        tvZone.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvRefresh.setOnClickListener(this);
        tvCopyLink.setOnClickListener(this);
        tvCard1.setOnClickListener(this);
        lvFav.setOnClickListener(this);
        lvReport.setOnClickListener(this);

        seekbarWithIntervals.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Fires once per drag with the final progress, so the listener never sees the
                // values in between.
                Tracker.onStopTrackingTouch(seekBar);
                Log.v("seekBar", "seekBar " + seekBar.getProgress());
                if (listener != null) {
                    listener.fontsize(seekBar.getProgress());
                }
            }
        });
    }

    /**
     * Dispatches by view id. Social tiles report a TYPE_ code to the chooser, check that the
     * platform and its app exist, then call share. Action tiles dismiss the sheet and call the
     * matching ShareListener method.
     */
    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // Disables the share buttons and cancel for any tap, so a second tap can't start another
        // share. They are enabled again by updateUI, by the toast branches, or by the next show().
        setEnabled(false);
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.ll_wechat:
                BehaviorUtil.onEvent(mContext, "news_share", "news_share_action", "news_share_item_wechat");
                if (null != mChooseListener) {
                    mChooseListener.onChoose(TYPE_WECHAT);
                }
                // A null platform means ShareSDK can't serve it yet. submitPrivacyGrantResult
                // submits the grant and asks the user to tap again, and the method returns without
                // sharing.
                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                if (null == platform) {
                    submitPrivacyGrantResult(mContext, true);
                    return;
                }
                // If the WeChat package is not installed, a toast is shown and the buttons are
                // re-enabled, so the user can pick another platform.
                if (ClickUtils.isApkAvailable(mContext, "com.tencent.mm")) {
                    share(1, platform);
                } else {
                    ToastUtil.getInstance().show(mContext, mContext.getResources().getString(R.string.no_valid_wechat));
                    setEnabled(true);
                }
                break;
            // Both card tiles behave the same way. The chooser is called before dismiss, because
            // dismiss clears it.
            case R.id.ll_card:
            case R.id.ll_card1:
                if (null != listener) {
                    listener.card();
                }
                if (null != mChooseListener) {
                    mChooseListener.onChoose(TYPE_CARD);
                }
                dismiss();
                break;
            case R.id.ll_moments:
                if (null != mChooseListener) {
                    mChooseListener.onChoose(TYPE_WECHAT_MOMENTS);
                }
                platform = ShareSDK.getPlatform(WechatMoments.NAME);
                if (null == platform) {
                    submitPrivacyGrantResult(mContext, true);
                    return;
                }
                if (ClickUtils.isApkAvailable(mContext, "com.tencent.mm")) {
                    share(2, platform);
                } else {
                    ToastUtil.getInstance().show(mContext, mContext.getResources().getString(R.string.no_valid_wechat));
                    setEnabled(true);
                }
                break;
            // Favourites tap reports no code to the chooser and shares with code 6.
            case R.id.tv_collection:
                platform = ShareSDK.getPlatform(WechatFavorite.NAME);
                if (null == platform) {
                    submitPrivacyGrantResult(mContext, true);
                    return;
                }
                if (ClickUtils.isApkAvailable(mContext, "com.tencent.mm")) {
                    share(6, platform);
                } else {
                    ToastUtil.getInstance().show(mContext, mContext.getResources().getString(R.string.no_valid_wechat));
                    setEnabled(true);
                }
                break;
            case R.id.ll_qq:
                BehaviorUtil.onEvent(mContext, "news_share", "news_share_action", "news_share_item_qq");
                if (null != mChooseListener) {
                    mChooseListener.onChoose(TYPE_QQ);
                }
                platform = ShareSDK.getPlatform(QQ.NAME);
                if (null == platform) {
                    submitPrivacyGrantResult(mContext, true);
                    return;
                }
                if (ClickUtils.isApkAvailable(mContext, "com.tencent.mobileqq")) {
                    share(3, platform);
                } else {
                    ToastUtil.getInstance().show(mContext, mContext.getResources().getString(R.string.no_valid_qq));
                    setEnabled(true);
                }
                break;
            case R.id.ll_sina:
                BehaviorUtil.onEvent(mContext, "news_share", "news_share_action", "news_share_item_sina");
                if (null != mChooseListener) {
                    mChooseListener.onChoose(TYPE_SINA_WEIBO);
                }
                platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (null == platform) {
                    submitPrivacyGrantResult(mContext, true);
                    return;
                }
                if (ClickUtils.isApkAvailable(mContext, "com.sina.weibo")) {
                    share(4, platform);
                } else {
                    ToastUtil.getInstance().show(mContext, mContext.getResources().getString(R.string.no_valid_webo));
                    setEnabled(true);
                }
                break;
            // QZone checks for no installed app and shares with code 5. No chooser code is
            // reported.
            case R.id.tv_zone:
                platform = ShareSDK.getPlatform(QZone.NAME);
                if (null == platform) {
                    submitPrivacyGrantResult(mContext, true);
                    return;
                }
                share(5, platform);
                break;
            // Action tiles dismiss first, then call the listener, so the listener runs with the
            // sheet already closing.
            case R.id.ll_refresh:
                dismiss();
                if (null != listener) {
                    listener.refresh();
                }
                break;
            case R.id.ll_copy_link:
                dismiss();
                if (null != listener) {
                    listener.copyLink();
                }
                break;
            case R.id.ll_fav:
                dismiss();
                if (null != listener) {
                    listener.collectNews();
                }
                break;
            case R.id.ll_report:
                dismiss();
                if (null != listener) {
                    listener.feedbackNews();
                }
                break;
        }
    }

    /**
     * Toggles only the social share tiles and cancel. Card, refresh, copy-link, favourite and
     * report tiles stay clickable.
     */
    private void setEnabled(boolean enabled) {
        tvWechat.setEnabled(enabled);
        tvMoments.setEnabled(enabled);
        tvQq.setEnabled(enabled);
        tvSina.setEnabled(enabled);
        tvCancel.setEnabled(enabled);
        tvZone.setEnabled(enabled);
    }

    /**
     * Declared after the constructor but still assigned in initView, since Java initialises fields
     * before the constructor body runs.
     */
    private SeekbarWithIntervals seekbarWithIntervals;
    private View llCustom, llFont;


    /**
     * Boolean convenience form: hasCard controls both card tiles through the int overload, where 1
     * means visible.
     */
    public void show(String title, String content, String imgUrl, String url,
                     final ShareListener listener, boolean hasCustom, boolean hasCard) {
        show(title, content, imgUrl, url, listener, hasCustom, hasCard? 1:0, hasCard? 1:0);
    }

    /**
     * Stores mini program info and per-platform URL suffixes, then shows with the custom area,
     * both card tiles and dark styling all off.
     */
    public void show(String title, String content, String imgUrl, String url,
                     String wxUserName, String wxPath, String suffixWechat, String suffixMoments, String suffixSina, String suffixQq,
                     final ShareListener listener) {
        this.wxUserName = wxUserName;
        this.wxPath = wxPath;
        this.suffixWechat = suffixWechat;
        this.suffixMoments = suffixMoments;
        this.suffixSina = suffixSina;
        this.suffixQq = suffixQq;
        this.needResizeImgSize = false;
        show(title, content, imgUrl, url, listener, false, false, false);
    }

    /**
     * Only the value 1 shows a card tile; any other int hides it. Social, font and favourite rows
     * keep whatever visibility earlier calls gave them.
     */
    public void show(String title, String content, String imgUrl, String url,
                     final ShareListener listener, boolean hasCustom, int hasCard,int hasCard1) {
        tvTopTitle.setVisibility(View.VISIBLE);
        if (hasCustom) {
            llCustom.setVisibility(View.VISIBLE);
        } else {
            llCustom.setVisibility(View.GONE);
        }
        if (hasCard==1) {
            tvCard.setVisibility(View.VISIBLE);
        } else {
            tvCard.setVisibility(View.GONE);
        }
        if (hasCard1==1) {
            tvCard1.setVisibility(View.VISIBLE);
        } else {
            tvCard1.setVisibility(View.GONE);
        }
        show(title, content, imgUrl, url, listener);
    }

    /**
     * With hasCard true, the second card tile shows only when the custom area is hidden. For
     * example, hasCustom=true with hasCard=true shows only tvCard.
     */
    public void show(String title, String content, String imgUrl, String url,
                     final ShareListener listener, boolean hasCustom, boolean hasCard,boolean isDark) {
        tvTopTitle.setVisibility(View.VISIBLE);
        if (hasCustom) {
            llCustom.setVisibility(View.VISIBLE);
        } else {
            llCustom.setVisibility(View.GONE);
        }
        if (hasCard) {
            tvCard.setVisibility(View.VISIBLE);
            if (!hasCustom) {
                tvCard1.setVisibility(View.VISIBLE);
            }else{
                tvCard1.setVisibility(View.GONE);
            }
        } else {
            tvCard.setVisibility(View.GONE);
            tvCard1.setVisibility(View.GONE);
        }
        // Applies dark colours and icons. Nothing here restores the light ones, so they stay on
        // this instance after later calls with isDark false.
        if(isDark){
            llShareCantainer.setBackgroundResource(R.drawable.shape_top_round_black);
            ((TextView) findViewById(R.id.tv_top_title)).setTextColor(0xffcacaca);
            ((TextView) findViewById(R.id.tv_card)).setTextColor(0xff999999);
            ((TextView) findViewById(R.id.tv_wechat)).setTextColor(0xff999999);
            ((TextView) findViewById(R.id.tv_moments)).setTextColor(0xff999999);
            ((TextView) findViewById(R.id.tv_sina)).setTextColor(0xff999999);
            ((TextView) findViewById(R.id.tv_qq)).setTextColor(0xff999999);
            ((TextView) findViewById(R.id.tv_cancel)).setTextColor(0xffdddddd);
            ((TextView) findViewById(R.id.tv_cancel)).setBackgroundResource(R.drawable.shape_round_22_black);

            card1.setImageResource(R.drawable.dark_ssdk_oks_classic_card);
            card2.setImageResource(R.drawable.dark_ssdk_oks_classic_wechat);
            card3.setImageResource(R.drawable.dark_ssdk_oks_classic_wechatmoments);
            card4.setImageResource(R.drawable.dark_ssdk_oks_classic_sinaweibo);
            card5.setImageResource(R.drawable.dark_ssdk_oks_classic_qq);
        }
        show(title, content, imgUrl, url, listener);
    }

    /**
     * Hides the top title. hasCard1 picks exactly one of the two card tiles, and isFav switches
     * the favourite tile's label and icon.
     */
    public void showWithFont(String title, String content, String imgUrl, String url,
                             final ShareListener listener, boolean hasFont, boolean hasCard1, boolean hasFav, boolean isFav,boolean hasSocial) {
        tvTopTitle.setVisibility(View.GONE);
        if (hasSocial) {
            lvSocial.setVisibility(View.VISIBLE);
        } else {
            lvSocial.setVisibility(View.GONE);
        }
        if (hasFont) {
            llFont.setVisibility(View.VISIBLE);
        } else {
            llFont.setVisibility(View.GONE);
        }
        if (hasCard1) {
            tvCard.setVisibility(View.GONE);
            tvCard1.setVisibility(View.VISIBLE);
        } else {
            tvCard.setVisibility(View.VISIBLE);
            tvCard1.setVisibility(View.GONE);
        }
        if (hasFav) {
            lvFav.setVisibility(View.VISIBLE);
        } else {
            lvFav.setVisibility(View.GONE);
        }
        // Sets the label and icon for the current favourite state so the same tile toggles it.
        if (isFav) {
            tvFav.setText("取消收藏");
            imgFav.setImageResource(R.drawable.ssdk_oks_classic_fav_t);
        } else {
            tvFav.setText("收藏");
            imgFav.setImageResource(R.drawable.ssdk_oks_classic_fav);
        }
        show(title, content, imgUrl, url, listener);
    }

    /**
     * hasCustom shows or hides both card tiles together. Other rows keep their earlier visibility.
     */
    public void showWithPoster(String title, String content, String imgUrl, String url,
                               final ShareListener listener, boolean hasCustom) {
        if (hasCustom) {
            tvCard.setVisibility(View.VISIBLE);
            tvCard1.setVisibility(View.VISIBLE);
        } else {
            tvCard.setVisibility(View.GONE);
            tvCard1.setVisibility(View.GONE);
        }
        show(title, content, imgUrl, url, listener);

    }

    /**
     * Final step of every dialog show overload. It fills empty values with defaults: the app name,
     * an empty string, a fixed logo URL and an empty url. It trims, stores the fields and
     * listener, builds weiboTitle, and shows the sheet.
     */
    public void show(String title, String content, String imgUrl, String url,
                     final ShareListener listener) {
        if (TextUtils.isEmpty(title)) {
            title = mContext.getResources().getString(R.string.app_name);
        }
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = "https://content.foshanplus.com/foshanlogo.png";
        }
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // Length is counted in UTF-16 chars. A 50-char title keeps chars 0 to 39.
        if (title.length() > 40) {
            title = title.substring(0, 40);
        }
        if (content.length() > 40) {
            content = content.substring(0, 40);
        }
        ShareDialog.this.title = title;
        ShareDialog.this.content = content;
        ShareDialog.this.imgUrl = imgUrl;
        ShareDialog.this.url = url;
        ShareDialog.this.listener = listener;
        // Example: title "A", content "", url "u" gives "A u". Title "A", content "B", url ""
        // gives "A B".
        weiboTitle = title + (TextUtils.isEmpty(content) ? "" : " " + content) + (TextUtils.isEmpty(url) ? "" : " " + url);
        // Calls the no-argument override, which also re-enables the buttons.
        this.show();
    }

    /**
     * Shares at once without showing the sheet. Empty content becomes the app name and an empty
     * url becomes the logo URL, unlike the five-argument show. The listener field is not changed
     * here.
     */
    public void show(String title, String content, String imgUrl, String url, int type) {
        if (TextUtils.isEmpty(title)) {
            title = mContext.getResources().getString(R.string.app_name);
        }
        if (TextUtils.isEmpty(content)) {
            content = mContext.getResources().getString(R.string.app_name);
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = "https://content.foshanplus.com/foshanlogo.png";
        }
        if (TextUtils.isEmpty(url)) {
            url = "https://content.foshanplus.com/foshanlogo.png";
        }
        if (title.length() > 40) {
            title = title.substring(0, 40);
        }
        if (content.length() > 40) {
            content = content.substring(0, 40);
        }
        ShareDialog.this.title = title;
        ShareDialog.this.content = content;
        ShareDialog.this.imgUrl = imgUrl;
        ShareDialog.this.url = url;
        weiboTitle = title + (TextUtils.isEmpty(content) ? "" : " " + content) + (TextUtils.isEmpty(url) ? "" : " " + url);
        // type 0 maps to share code 1, type 1 to code 2, and type 2 to code 4. Any other type
        // stores the fields and does nothing more.
        Platform platform;
        // 0: 微信好友, 1: 朋友圈, 2: 微博
        switch (type) {
            case 0:
                platform = ShareSDK.getPlatform(Wechat.NAME);
                if (null == platform) {
                    submitPrivacyGrantResult(mContext, true);
                    return;
                }
                if (ClickUtils.isApkAvailable(mContext, "com.tencent.mm")) {
                    share(1, platform);
                } else {
                    ToastUtil.getInstance().show(mContext, mContext.getResources().getString(R.string.no_valid_wechat));
                    setEnabled(true);
                }
                break;
            case 1:
                platform = ShareSDK.getPlatform(WechatMoments.NAME);
                if (null == platform) {
                    submitPrivacyGrantResult(mContext, true);
                    return;
                }
                if (ClickUtils.isApkAvailable(mContext, "com.tencent.mm")) {
                    share(2, platform);
                } else {
                    ToastUtil.getInstance().show(mContext, mContext.getResources().getString(R.string.no_valid_wechat));
                    setEnabled(true);
                }
                break;
            case 2:
                platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (null == platform) {
                    submitPrivacyGrantResult(mContext, true);
                    return;
                }
                if (ClickUtils.isApkAvailable(mContext, "com.sina.weibo")) {
                    share(4, platform);
                } else {
                    ToastUtil.getInstance().show(mContext, mContext.getResources().getString(R.string.no_valid_webo));
                    setEnabled(true);
                }
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // Cancels the app's custom toast so it does not overlap the sheet, then enables the
        // buttons, which a previous tap may have left disabled.
        App.cancelCustomToast();
        setEnabled(true);
    }

    @Override
    public void dismiss() {
        // Cleared before super.dismiss, so onChoose callbacks can't fire after the sheet closes.
        mChooseListener = null;
        super.dismiss();
    }

    /**
     * Shares a web page to WeChat friends without the dialog. It applies the same defaults and
     * 40-char trim as the dialog path, and its listener only forwards outcomes, with no toast.
     */
    public static void shareByWechat(Context context, String title, String content, String imgUrl, String url, final ShareListener listener) {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        if (null == platform) {
            submitPrivacyGrantResult(context, true);
            return;
        }
        if (TextUtils.isEmpty(title)) {
            title = context.getResources().getString(R.string.app_name);
        }
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = "https://content.foshanplus.com/foshanlogo.png";
        }
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        if (title.length() > 40) {
            title = title.substring(0, 40);
        }
        if (content.length() > 40) {
            content = content.substring(0, 40);
        }
        // onError and onCancel both map to shareFail. A null listener turns every outcome into a
        // no-op.
        PlatformActionListener paListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (listener == null) {
                    return;
                }
                listener.shareSuccess(platform);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (listener == null) {
                    return;
                }
                listener.shareFail();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (listener == null) {
                    return;
                }
                listener.shareFail();
            }
        };
        Platform.ShareParams params = new Platform.ShareParams();

        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setImageUrl(imgUrl);
        params.setTitle(title);
        params.setText(content);
        params.setUrl(url);
        // The installed-app check comes after the platform and params are built. A missing app
        // gives only a toast, and listener is not told.
        if (ClickUtils.isApkAvailable(context, "com.tencent.mm")) {
            platform.setPlatformActionListener(paListener);
            platform.share(params);
            // Recorded right after the share call, before any outcome is known, with type "image".
            addMemberShare(context, platform, "image", url);
        } else {
            ToastUtil.getInstance().show(context, context.getResources().getString(R.string.no_valid_wechat));
        }
    }

    /**
     * Same as shareByWechat but sent as a mini program of type 0 pointing at userName and path.
     */
    public static void shareByWechatMini(Context context, String userName, String path,
                                         String title, String content, String imgUrl, String url,
                                         boolean needResizeImgSize,
                                         final ShareListener listener) {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        if (null == platform) {
            submitPrivacyGrantResult(context, true);
            return;
        }
        if (TextUtils.isEmpty(title)) {
            title = context.getResources().getString(R.string.app_name);
        }
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = "https://content.foshanplus.com/foshanlogo.png";
        }
        // Resizing runs after the default logo URL is applied, so the default image is padded as
        // well.
        if (needResizeImgSize) {
            imgUrl = resizeImageSize(imgUrl);
        }
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        if (title.length() > 40) {
            title = title.substring(0, 40);
        }
        if (content.length() > 40) {
            content = content.substring(0, 40);
        }
        PlatformActionListener paListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (listener == null) {
                    return;
                }
                listener.shareSuccess(platform);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (listener == null) {
                    return;
                }
                listener.shareFail();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (listener == null) {
                    return;
                }
                listener.shareFail();
            }
        };
        Platform.ShareParams params = new Platform.ShareParams();

        params.setShareType(Platform.SHARE_WXMINIPROGRAM);
        // Mini program type 0 is passed to ShareSDK unchanged.
        params.setWxMiniProgramType(0);

        params.setImageUrl(imgUrl);
        params.setTitle(title);
        params.setText(content);
        params.setUrl(url);

        //小程序userName
        params.setWxUserName(userName);

        params.setWxPath(path);
        if (ClickUtils.isApkAvailable(context, "com.tencent.mm")) {
            platform.setPlatformActionListener(paListener);
            platform.share(params);
            addMemberShare(context, platform, "image", url);
        } else {
            ToastUtil.getInstance().show(context, context.getResources().getString(R.string.no_valid_wechat));
        }
    }

    /**
     * Shares a local image file to WeChat friends. No title or content trimming is done, and url
     * is used only in the addMemberShare record.
     */
    public static void shareByWechatImg(Context context, String title, String content, String imgPath, String url, final ShareListener listener) {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        if (null == platform) {
            submitPrivacyGrantResult(context, true);
            return;
        }
        if (TextUtils.isEmpty(title)) {
            title = context.getResources().getString(R.string.app_name);
        }
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        PlatformActionListener paListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (listener == null) {
                    return;
                }
                listener.shareSuccess(platform);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (listener == null) {
                    return;
                }
                listener.shareFail();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (listener == null) {
                    return;
                }
                listener.shareFail();
            }
        };
        Platform.ShareParams params = new Platform.ShareParams();

        params.setShareType(Platform.SHARE_WEBPAGE);

        params.setImagePath(imgPath);
        params.setTitle(title);
        params.setText(content);
        // The share type ends up as SHARE_IMAGE because this call comes last.
        params.setShareType(Platform.SHARE_IMAGE);
        if (ClickUtils.isApkAvailable(context, "com.tencent.mm")) {
            platform.setPlatformActionListener(paListener);
            platform.share(params);
            addMemberShare(context, platform, "image", url);
        } else {
            ToastUtil.getInstance().show(context, context.getResources().getString(R.string.no_valid_wechat));
        }
    }

    /**
     * Web page share to WeChat Moments. There is no 40-char trim and no url default, so url goes
     * through as given.
     */
    public static void shareByWechatMoment(Context context, String title, String content, String imgUrl, String url, final ShareListener listener) {
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        if (null == platform) {
            submitPrivacyGrantResult(context, true);
            return;
        }
        if (TextUtils.isEmpty(title)) {
            title = context.getResources().getString(R.string.app_name);
        }
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = "https://content.foshanplus.com/foshanlogo.png";
        }
        PlatformActionListener paListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (listener == null) {
                    return;
                }
                listener.shareSuccess(platform);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (listener == null) {
                    return;
                }
                listener.shareFail();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (listener == null) {
                    return;
                }
                listener.shareFail();
            }
        };
        Platform.ShareParams params = new Platform.ShareParams();

        params.setShareType(Platform.SHARE_WEBPAGE);

        params.setImageUrl(imgUrl);
        params.setTitle(title);
        params.setText(content);
        params.setUrl(url);
        if (ClickUtils.isApkAvailable(context, "com.tencent.mm")) {
            platform.setPlatformActionListener(paListener);
            platform.share(params);
            // Recorded with type "text", unlike the friend share's "image".
            addMemberShare(context, platform, "text", url);
        } else {
            ToastUtil.getInstance().show(context, context.getResources().getString(R.string.no_valid_wechat));
        }
    }

    /**
     * Local image share to WeChat Moments. It has the same shape as shareByWechatImg but uses the
     * Moments platform.
     */
    public static void shareByWechatMomentImg(Context context, String title, String content, String imgPath, String url, final ShareListener listener) {
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        if (null == platform) {
            submitPrivacyGrantResult(context, true);
            return;
        }
        if (TextUtils.isEmpty(title)) {
            title = context.getResources().getString(R.string.app_name);
        }
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        PlatformActionListener paListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (listener == null) {
                    return;
                }
                listener.shareSuccess(platform);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (listener == null) {
                    return;
                }
                listener.shareFail();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (listener == null) {
                    return;
                }
                listener.shareFail();
            }
        };
        Platform.ShareParams params = new Platform.ShareParams();

        params.setShareType(Platform.SHARE_WEBPAGE);

        params.setImagePath(imgPath);
        params.setTitle(title);
        params.setText(content);
        params.setShareType(Platform.SHARE_IMAGE);
        if (ClickUtils.isApkAvailable(context, "com.tencent.mm")) {
            platform.setPlatformActionListener(paListener);
            platform.share(params);
            addMemberShare(context, platform, "image", url);
        } else {
            ToastUtil.getInstance().show(context, context.getResources().getString(R.string.no_valid_wechat));
        }
    }

    /**
     * Weibo takes one text field, so the title, content and url are folded into it.
     */
    public static void shareBySina(Context context, String title, String content, String imgUrl, String url, final ShareListener listener) {
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        if (null == platform) {
            submitPrivacyGrantResult(context, true);
            return;
        }
        if (TextUtils.isEmpty(title)) {
            title = context.getResources().getString(R.string.app_name);
        }
        // Example: title "A", content "B", url "u" gives "A B u". Empty parts add no space.
        title += (TextUtils.isEmpty(content) ? "" : " " + content) + (TextUtils.isEmpty(url) ? "" : " " + url);
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = "https://content.foshanplus.com/foshanlogo.png";
        }
        PlatformActionListener paListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (listener == null) {
                    return;
                }
                listener.shareSuccess(platform);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (listener == null) {
                    return;
                }
                listener.shareFail();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (listener == null) {
                    return;
                }
                listener.shareFail();
            }
        };
        Platform.ShareParams params = new Platform.ShareParams();

        params.setText(title);
        params.setImageUrl(imgUrl);
        if (ClickUtils.isApkAvailable(context, "com.sina.weibo")) {
            platform.setPlatformActionListener(paListener);
            platform.share(params);
            addMemberShare(context, platform, "text", url);
        } else {
            ToastUtil.getInstance().show(context, context.getResources().getString(R.string.no_valid_webo));
        }
    }

    /**
     * QQ share: url becomes the title link. Content has no default here and is passed as given.
     */
    public static void shareByQq(Context context, String title, String content, String imgUrl, String url, final ShareListener listener) {
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        if (null == platform) {
            submitPrivacyGrantResult(context, true);
            return;
        }
        if (TextUtils.isEmpty(title)) {
            title = context.getResources().getString(R.string.app_name);
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = "https://content.foshanplus.com/foshanlogo.png";
        }
        PlatformActionListener paListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (listener == null) {
                    return;
                }
                listener.shareSuccess(platform);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (listener == null) {
                    return;
                }
                listener.shareFail();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (listener == null) {
                    return;
                }
                listener.shareFail();
            }
        };
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setTitleUrl(url);
        params.setText(content);
        params.setImageUrl(imgUrl);
        if (ClickUtils.isApkAvailable(context, "com.tencent.mobileqq")) {
            platform.setPlatformActionListener(paListener);
            platform.share(params);
            addMemberShare(context, platform, "text", url);
        } else {
            ToastUtil.getInstance().show(context, context.getResources().getString(R.string.no_valid_qq));
        }
    }

    /**
     * Builds params from the stored fields by code: 1 WeChat, 2 Moments, 3 QQ, 4 Weibo, 5 QZone, 6
     * WeChat favourites. It attaches paListener, records the share and dismisses. An unknown code
     * sends nothing but still records and dismisses.
     */
    private void share(int type, Platform platform) {
        if (null == platform) {
            submitPrivacyGrantResult(mContext, true);
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        // Starts from the stored url. Only codes 1 to 4 append their suffix, and the result is
        // also what addMemberShare records.
        String suffixUrl = url;
        switch (type) {
            // QQ uses titleUrl for the link, with the QQ suffix appended when set.
            case 3:
                if (!TextUtils.isEmpty(suffixQq)) {
                    suffixUrl = suffixUrl + suffixQq;
                }
                params.setTitle(title);
                params.setTitleUrl(suffixUrl);
                params.setText(content);
                params.setImageUrl(imgUrl);
                platform.setPlatformActionListener(paListener);
                platform.share(params);
                break;
            case 1:
                if (!TextUtils.isEmpty(suffixWechat)) {
                    suffixUrl = suffixUrl + suffixWechat;
                }

                // Both mini program values are needed. With only one set, this falls back to a
                // plain web page share.
                if (!TextUtils.isEmpty(wxUserName) && !TextUtils.isEmpty(wxPath)) {
                    params.setShareType(Platform.SHARE_WXMINIPROGRAM);
                    params.setWxMiniProgramType(0);

                    //小程序userName
                    params.setWxUserName(wxUserName);

                    params.setWxPath(wxPath);

                    // Reassigns the imgUrl field, so later shares reuse the resized URL.
                    // resizeImageSize leaves a URL that already has the target parameter
                    // unchanged, so it is never added twice.
                    if (needResizeImgSize) {
                        imgUrl = resizeImageSize(imgUrl);
                    }
                } else {
                    params.setShareType(Platform.SHARE_WEBPAGE);
                }

                params.setImageUrl(imgUrl);
                params.setTitle(title);
                params.setText(content);
                params.setUrl(suffixUrl);
                platform.setPlatformActionListener(paListener);
                platform.share(params);
                break;
            case 2:
                if (!TextUtils.isEmpty(suffixMoments)) {
                    suffixUrl = suffixUrl + suffixMoments;
                }
                params.setShareType(Platform.SHARE_WEBPAGE);
                params.setTitle(title);
                params.setText(content);
                params.setImageUrl(imgUrl);
                params.setUrl(suffixUrl);
                platform.setPlatformActionListener(paListener);
                platform.share(params);
                break;
            // QZone fills site and siteUrl from title and url, with no suffix.
            case 5:
                params.setTitle(title);
                params.setTitleUrl(url);
                params.setText(content);
                params.setSite(title);
                params.setSiteUrl(url);
                params.setImageUrl(imgUrl);
                platform.setPlatformActionListener(paListener);
                platform.share(params);
                break;
            case 6:
                params.setShareType(Platform.SHARE_WEBPAGE);
                params.setImageUrl(imgUrl);
                params.setTitle(title);
                params.setText(content);
                params.setUrl(url);
                platform.setPlatformActionListener(paListener);
                platform.share(params);
                break;
            // The Weibo text is weiboTitle from show, which holds the url without suffixSina.
            case 4:
                if (!TextUtils.isEmpty(suffixSina)) {
                    suffixUrl = suffixUrl + suffixSina;
                }

                Platform.ShareParams spParams = new Platform.ShareParams();
                spParams.setText(weiboTitle);
                spParams.setImageUrl(imgUrl);
                platform.setPlatformActionListener(paListener);
                platform.share(spParams);
                break;
        }
        // Runs for every code right after the share call, before the outcome arrives, always with
        // type "text".
        addMemberShare(mContext, platform, "text", suffixUrl);
        // Closing here also clears mChooseListener. paListener's updateUI may call dismiss again
        // later.
        dismiss();
    }

    /**
     * ShareSDK may call back off the main thread, so the toast, button reset and dismiss are
     * posted to the Activity's UI thread.
     */
    private void updateUI(final int resId) {
        mContext.runOnUiThread(() -> {
            ToastUtil.getInstance().show(mContext, mContext.getResources().getString(resId));
            setEnabled(true);
            dismiss();
        });
    }

    /**
     * 分享回调
     */
    private PlatformActionListener paListener = new PlatformActionListener() {
        // Each outcome queues the UI update first and then forwards it to listener. Error and
        // cancel both become shareFail.
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            updateUI(R.string.share_ok);
            if (listener == null) {
                return;
            }
            listener.shareSuccess(platform);
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            updateUI(R.string.share_error);
            if (listener == null) {
                return;
            }
            listener.shareFail();
        }

        @Override
        public void onCancel(Platform platform, int i) {
            updateUI(R.string.share_cancel);
            if (listener == null) {
                return;
            }
            listener.shareFail();
        }
    };

    /**
     * 每使用一次分享功能，就调用一次该接口
     */
    private static void addMemberShare(Context c, Platform platform, String type, String url) {
        // Posts one record per share attempt. Token comes from App, and shareType is the
        // platform's ShareSDK name.
        String token = App.getToken();
        String shareType = platform.getName();
        String t = "" + System.currentTimeMillis();
        // sign is MD5(MD5(url) + MD5(t)), where t is the current time in milliseconds as a decimal
        // string, so each call carries a different signature.
        String sign = MD5.Md5(MD5.Md5(url) + MD5.Md5(t));
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.with(c)
                .setApiCode("addMemberShare")
                .addParam("token", token)
                .addParam("type", type)
                .addParam("shareType", shareType)
                .addParam("url", url)
                .addParam("t", t)
                .addParam("sign", sign)
                .addParam("shareRedPacket", true)
                .setListener(new HttpRequest.OnNetworkListener() {
                    // Both callbacks are empty, so a failed record has no effect on the share or
                    // the UI.
                    @Override
                    public void onFail(BaseResponse baseResponse, String s) {

                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {

                    }
                }).post(new DefaultResponse());
    }

    /**
     * Shows a toast asking the user to tap again, and passes the grant flag to MobSDK. Every
     * caller passes true.
     */
    private static void submitPrivacyGrantResult(Context c, boolean opened) {
        ToastUtil.getInstance().show(c, "分享异常，请点击重新尝试");
        MobSDK.submitPolicyGrantResult(opened);
    }

    /**
     * 注意imgUrl可能已经带有处理参数：已是目标参数则不变，带有其他处理参数则替换，否则追加
     */
    private static String resizeImageSize(String imgUrl) {
        // Empty or null input is returned as is, so the string checks below never see null.
        if (TextUtils.isEmpty(imgUrl)) {
            return imgUrl;
        }
        String key = "x-oss-process=";
        String newKey = "x-oss-process=image/resize,m_pad,h_400,w_500,color_FFFFFF";
        String mLog = "ShareDialog";

        // Already has the target parameter: no change.
        if(imgUrl.contains(newKey)) {
            MLog.d(mLog, "resizeImageSize, not need resize, url: " +imgUrl);
        } else if(imgUrl.contains(key)) {
            MLog.d(mLog, "resizeImageSize, change oss process, origin url: " +imgUrl);
            int temp = imgUrl.indexOf(key);
            // Cuts the URL where the existing parameter starts and puts the target one in its
            // place, dropping everything after it. Example:
            // "a.png?x-oss-process=image/resize,w_100&v=2" becomes
            // "a.png?x-oss-process=image/resize,m_pad,h_400,w_500,color_FFFFFF". A match at index
            // 0 leaves the URL as it was.
            if(temp > 0) {
                imgUrl = imgUrl.substring(0, temp) + newKey;
            }
            MLog.d(mLog, "resizeImageSize, change oss process, new url: " +imgUrl);
        } else {
            MLog.d(mLog, "resizeImageSize, add oss process, origin url: " +imgUrl);
            // Adds '?' for a URL without a query, otherwise '&'. Example: "a.png" becomes
            // "a.png?x-oss-process=..." and "a.png?v=1" becomes "a.png?v=1&x-oss-process=...".
            imgUrl += (imgUrl.contains("?") ? "&" : "?");
            imgUrl += newKey;
            MLog.d(mLog, "resizeImageSize, add oss process, new url: " +imgUrl);
        }

        return imgUrl;
    }

    /**
     * Receives a TYPE_ constant when a social or card tile is tapped, before the share starts.
     */
    public interface OnShareChooseListener {
        void onChoose(int type);
    }
}
