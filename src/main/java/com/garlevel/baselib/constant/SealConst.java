/*
 * Holds the string keys shared by the senders and receivers of app-wide broadcasts and page-switch
 * events. Action strings are matched by exact, case-sensitive text, so every sender and receiver
 * must use the same constant. As listed, no two values repeat.
 */
package com.garlevel.baselib.constant;

public class SealConst {

    /**
     * 粉丝中心接收消息通知广播
     */
    public final static String UNREADMSG = "UNREADMSG";

    /**
     * 改变头挂广播
     */
    public final static String CHANGE_HEAD_DECORATION = "CHANGEHEADDECORATION";

    /**
     * 收藏页广播
     */
    public final static String SRCOLL = "SRCOLL";

    /**
     * pages filter 用于跳转 TabIndicator
     */
    public final static String PAGESELECT = "PAGESELECT";


    /**
     * 收藏视频广播
     */
    public final static String VIDEO = "VIDEO";
    /**
     * 收藏音乐广播
     */
    public final static String MUSIC = "MUSIC";
    /**
     * 收藏图片广播
     */
    public final static String IMGBACK = "IMGBACK";

    /**
     * 跳转登录广播
     */
    public final static String LOGINACTION = "FOSHANLOGINACTION";

    /**
     * Carries the same FOSHAN prefix as LOGINACTION, so its value differs from its name.
     */
    public final static String EXIT = "FOSHANEXIT";
    /**
     * 登录成功后回传广播
     */
    public final static String LOGINACTION_BACK = "LOGINACTION_BACK";


    /**
     * 切换顶部
     */
    public static final String CHANNEL = "CHANNEL";

    /**
     * 切换首页频道
     */
    public static final String INDEX_CHANNEL_CHANGE = "INDEX_CHANNEL_CHANGE";

    /**
     * 切换顶部二级
     */
    public static final String SUBCHANNEL = "SUBCHANNEL";

    /**
     * Bare name-equals-value keys; a receiver must register for exactly this text.
     */
    public static final String FINISH_TASK = "FINISH_TASK";


    /**
     * Distinct from SUBSCRIPT_CATE and SUBSCRIPT_NEWS_CATE below; they differ in spelling as well
     * as suffix.
     */
    public static final String SUBSCRIPTION = "SUBSCRIPTION";

    /**
     * 点击半天云的试用
     */
    public final static String MOVE_TAB_AI = "MOVETABAI";


    public static final String SUBSCRIPT_CATE = "SUBSCRIPT_CATE";
    public static final String SUBSCRIPT_NEWS_CATE = "SUBSCRIPT_NEWS_CATE";

    /**
     * 改变状态栏颜色
     */
    public static final String BANNERCOLOR = "BANNERCOLOR";

    /**
     * The only lowercase value here; because matching is case-sensitive, it must be used exactly
     * as written.
     */
    public static final String UPDATE_COMMUNITY_NEWS_VOTE = "update_community_news_vote";
}
