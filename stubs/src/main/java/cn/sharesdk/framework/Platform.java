// Stand-in for ShareSDK's Platform. There is no network and no client app: a share completes through
// onComplete when the params hold what the platform needs (see checkShare in each platform), else it
// fails through onError. Sign-in (showUser) completes only for the user id the run gives in the system
// property "standin.sharesdk.user.<platform name>", else it fails. Callbacks arrive on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_WXMINIPROGRAM = 11;

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Sign-ins live only in this static map for the life of the process, while ShareSDK keeps the
     * authorisation it obtains stored across launches.
     */
    private static final HashMap<String, String> AUTHORIZED = new HashMap<>();

    private PlatformActionListener listener;

    public abstract String getName();

    /** Returns null when the params are enough for this platform, else what is missing. */
    protected abstract String checkShare(ShareParams params);

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(final ShareParams params) {
        ShareSDK.lastSharePlatform = getName();
        ShareSDK.lastShareParams = params;
        final String missing = params == null ? "share params" : checkShare(params);
        final PlatformActionListener l = listener;
        MAIN.post(() -> {
            if (l == null) return;
            if (missing == null) {
                HashMap<String, Object> res = new HashMap<>();
                res.put("platform", getName());
                l.onComplete(this, ACTION_SHARE, res);
            } else {
                l.onError(this, ACTION_SHARE, new IllegalArgumentException(getName() + ": missing " + missing));
            }
        });
    }

    public boolean isAuthValid() {
        synchronized (AUTHORIZED) {
            return AUTHORIZED.containsKey(getName());
        }
    }

    /**
     * removeCookie is ignored, since the stub keeps no web cookies; only the in-memory sign-in is
     * dropped.
     */
    public void removeAccount(boolean removeCookie) {
        synchronized (AUTHORIZED) {
            AUTHORIZED.remove(getName());
        }
    }

    /**
     * The account argument is ignored, so the result is always the user set for this platform by
     * the run, while ShareSDK fetches the given account, with null meaning the signed-in user.
     */
    public void showUser(String account) {
        final String userId = System.getProperty("standin.sharesdk.user." + getName());
        final PlatformActionListener l = listener;
        if (!TextUtils.isEmpty(userId)) {
            synchronized (AUTHORIZED) {
                AUTHORIZED.put(getName(), userId);
            }
        }
        MAIN.post(() -> {
            if (l == null) return;
            if (TextUtils.isEmpty(userId)) {
                l.onError(this, ACTION_USER_INFOR, new IllegalStateException(getName() + ": not authorized"));
            } else {
                HashMap<String, Object> res = new HashMap<>();
                res.put("id", userId);
                l.onComplete(this, ACTION_USER_INFOR, res);
            }
        });
    }

    protected static boolean has(String s) {
        return !TextUtils.isEmpty(s);
    }

    public static class ShareParams {
        private String title, text, url, titleUrl, imageUrl, imagePath, site, siteUrl, wxUserName, wxPath;
        private int shareType;
        private int wxMiniProgramType;

        public void setTitle(String title) { this.title = title; }
        public void setText(String text) { this.text = text; }
        public void setUrl(String url) { this.url = url; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }
        public void setSite(String site) { this.site = site; }
        public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }
        public void setWxUserName(String wxUserName) { this.wxUserName = wxUserName; }
        public void setWxPath(String wxPath) { this.wxPath = wxPath; }
        public void setShareType(int shareType) { this.shareType = shareType; }
        public void setWxMiniProgramType(int wxMiniProgramType) { this.wxMiniProgramType = wxMiniProgramType; }

        public String getTitle() { return title; }
        public String getText() { return text; }
        public String getUrl() { return url; }
        public String getTitleUrl() { return titleUrl; }
        public String getImageUrl() { return imageUrl; }
        public String getImagePath() { return imagePath; }
        public String getSite() { return site; }
        public String getSiteUrl() { return siteUrl; }
        public String getWxUserName() { return wxUserName; }
        public String getWxPath() { return wxPath; }
        public int getShareType() { return shareType; }
        public int getWxMiniProgramType() { return wxMiniProgramType; }
    }
}
