// Stand-in for ShareSDK's SinaWeibo platform (see cn.sharesdk.framework.Platform for how it answers).
// A post needs text or an image.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String checkShare(ShareParams p) {
        return has(p.getText()) || has(p.getImageUrl()) || has(p.getImagePath()) ? null : "text or image";
    }
}
