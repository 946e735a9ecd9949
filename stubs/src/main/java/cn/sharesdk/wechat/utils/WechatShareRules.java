// Part of the ShareSDK stand-in: what a WeChat share (friends, moments, favorites) needs.
package cn.sharesdk.wechat.utils;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;

/**
 * Returns null when a WeChat share has what its share type needs, else the name of the first
 * missing field; only friends sharing allows mini-programs.
 */
public final class WechatShareRules {
    private WechatShareRules() {
    }

    public static String check(Platform.ShareParams p, boolean miniProgramAllowed) {
        switch (p.getShareType()) {
            case Platform.SHARE_WEBPAGE:
                if (TextUtils.isEmpty(p.getUrl())) return "url";
                return TextUtils.isEmpty(p.getTitle()) ? "title" : null;
            case Platform.SHARE_IMAGE:
                return TextUtils.isEmpty(p.getImagePath()) && TextUtils.isEmpty(p.getImageUrl()) ? "image" : null;
            case Platform.SHARE_TEXT:
                return TextUtils.isEmpty(p.getText()) ? "text" : null;
            case Platform.SHARE_WXMINIPROGRAM:
                if (!miniProgramAllowed) return "a share type this platform takes";
                if (TextUtils.isEmpty(p.getWxUserName())) return "wxUserName";
                if (TextUtils.isEmpty(p.getWxPath())) return "wxPath";
                return TextUtils.isEmpty(p.getTitle()) ? "title" : null;
            default:
                return "share type";
        }
    }
}
