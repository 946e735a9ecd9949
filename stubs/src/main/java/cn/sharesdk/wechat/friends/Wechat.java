// Stand-in for ShareSDK's Wechat platform (see cn.sharesdk.framework.Platform for how it answers).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatShareRules;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String checkShare(ShareParams params) {
        return WechatShareRules.check(params, true);
    }
}
