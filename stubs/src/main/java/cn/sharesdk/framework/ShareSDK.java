// Stand-in for ShareSDK's entry point: platform lookup by name. No platform is handed out until the
// privacy policy is granted through MobSDK; unknown names give null. Keeps the last share made
// through any platform so a run or test can read it.
package cn.sharesdk.framework;

import com.mob.MobSDK;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    static volatile String lastSharePlatform;
    static volatile Platform.ShareParams lastShareParams;

    public static Platform getPlatform(String name) {
        if (!MobSDK.isPolicyGranted() || name == null) {
            return null;
        }
        switch (name) {
            case Wechat.NAME: return new Wechat();
            case WechatMoments.NAME: return new WechatMoments();
            case WechatFavorite.NAME: return new WechatFavorite();
            case QQ.NAME: return new QQ();
            case QZone.NAME: return new QZone();
            case SinaWeibo.NAME: return new SinaWeibo();
            default: return null;
        }
    }

    /** Name of the platform of the last share that was handed to a platform (complete or not). */
    public static String getLastSharePlatform() {
        return lastSharePlatform;
    }

    public static Platform.ShareParams getLastShareParams() {
        return lastShareParams;
    }
}
