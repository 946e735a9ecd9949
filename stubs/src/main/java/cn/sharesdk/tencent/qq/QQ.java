// Stand-in for ShareSDK's QQ platform (see cn.sharesdk.framework.Platform for how it answers).
// A link share needs title and titleUrl; an image share needs an image.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String checkShare(ShareParams p) {
        if (p.getShareType() == SHARE_IMAGE) {
            return has(p.getImagePath()) || has(p.getImageUrl()) ? null : "image";
        }
        if (!has(p.getTitleUrl())) return "titleUrl";
        return has(p.getTitle()) ? null : "title";
    }
}
