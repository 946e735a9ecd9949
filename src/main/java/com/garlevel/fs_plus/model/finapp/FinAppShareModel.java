/*
 * Describes the share payload a mini program sends to the host, nested from app fields to share
 * params to app info to an H5 block; the share handler builds it from JSON with Gson and uses only
 * the H5 block's fields. Every level is Serializable.
 */
package com.garlevel.fs_plus.model.finapp;

import java.io.Serializable;

public class FinAppShareModel implements Serializable {

    public String userId;
    public String appId;
    public String appTitle;
    public String appAvatar;
    public String appType;
    public String cryptInfo;
    /**
     * Null when the JSON has no params object, and the handler then skips sharing altogether.
     */
    public FinAppShareParamsModel params;

    public static class FinAppShareParamsModel implements Serializable {

        //分享的标题
        public String title;
        //分享的描述
        public String desc;
        //分享的图片
        public String imageUrl;
        //分享的路径
        public String path;
        public FinAppShareAppInfoModel appInfo;

        public static class FinAppShareAppInfoModel implements Serializable {

            public FinAppShareH5Model h5;

            public static class FinAppShareH5Model implements Serializable {

                //分享的标题
                public String title;
                //分享的描述
                public String desc;
                //分享的图片
                public String imageUrl;
                //分享的链接
                public String url;

                //分享跳转到微信小程序的路径
                public String wxPath;
                //微信小程序的原始id
                public String wxUserName;
            }
        }
    }
}
