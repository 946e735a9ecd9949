// Stand-in for ShareSDK's WechatMoments platform (see cn.sharesdk.framework.Platform for how it answers).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatShareRules;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String checkShare(ShareParams params) {
        return WechatShareRules.check(params, false);
    }
}
