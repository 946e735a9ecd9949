/*
 * Stores and reads typed key-value data in Android SharedPreferences files, where each SpEnum
 * constant pairs a preferences file name with a key inside it. The set and get calls take an
 * SpEnum and hand its file and key to put and read. Those two choose the typed Editor put call or
 * typed getter from the runtime type of the value or default. setUser writes many profile fields
 * into the "user" file through one editor and also passes the user id to AppLog. Every write in
 * the class ends in SharedPreferencesCompat.apply, which calls Editor.apply through reflection and
 * falls back to commit.
 */
package com.garlevel.fs_plus.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.UserInfoModel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 通用的把数据缓存到本地的工具类
 */
public class SharedPreferencesUtils {

    /**
     * 保存用户数据
     *
     * @param context
     * @param mUser   用户数据
     * @return
     */
    public static boolean setUser(Context context, UserInfoModel mUser) {
        // A null user returns false before any storage access, so nothing is written and AppLog is
        // not updated.
        if (mUser == null) {
            return false;
        }
        if (context == null) {
            return false;
        }

        // LoginNickName is used here only for its file name "user"; every key written below lives
        // in that same file, so one editor collects them all and they are saved together by the
        // single apply at the end.
        SharedPreferences.Editor editor = context.getSharedPreferences(SpEnum.LoginNickName.getFileName(), Context.MODE_PRIVATE).edit();

        editor.putString(SpEnum.LoginId.getObjectName(), String.valueOf(mUser.getId()));
        // If the getter returns a null object reference, String.valueOf stores the four-letter
        // text "null" rather than an empty value.
        editor.putString(SpEnum.LoginHeadPortraitPendantPath.getObjectName(), String.valueOf(mUser.getHeadPortraitPendantPath()));
        // Android treats putString with a null value like remove, so a null phone, photo, nickname
        // or background deletes the stored key instead of writing text.
        editor.putString(SpEnum.LoginPhone.getObjectName(), mUser.getPhonenumber());
        editor.putString(SpEnum.LoginHeadImg.getObjectName(), mUser.getPhoto());
        editor.putString(SpEnum.LoginNickName.getObjectName(), mUser.getNickname());
        editor.putString(SpEnum.LoginBackground.getObjectName(), mUser.getBackground());
        // Concatenating with "" always yields a String: a number such as sex 1 becomes "1", and a
        // null object becomes "null". Readers of these keys must therefore pass a String default
        // to get.
        editor.putString(SpEnum.LoginSex.getObjectName(), mUser.getSex() + "");
        editor.putString(SpEnum.LoginDistrict.getObjectName(), mUser.getDistrict() + "");
        editor.putString(SpEnum.LoginIntroDuction.getObjectName(), mUser.getIntroduction() + "");
        editor.putString(SpEnum.LoginBirthday.getObjectName(), mUser.getBirthday() + "");
        editor.putString(SpEnum.LoginInner.getObjectName(), mUser.getFoshanplus() + "");
        // Stored as an int, unlike the fields around it, so it must be read back with an Integer
        // default; a String default makes getString hit an int and throw ClassCastException.
        editor.putInt(SpEnum.LoginIM.getObjectName(), mUser.getImStatus());
        editor.putString(SpEnum.LoginShareUrl.getObjectName(), mUser.getShareUrl() + "");
        // A null or empty token is skipped, so the token saved earlier under this key stays in
        // place.
        if (!TextUtils.isEmpty(mUser.getToken())) {
            editor.putString(SpEnum.LoginToken.getObjectName(), mUser.getToken());
        }
        SharedPreferencesCompat.apply(editor);

        // Runs after the apply call, which may still be writing in the background.
        AppLog.setUserUniqueID(String.valueOf(mUser.getId()));

        return true;
    }


    /**
     * 保存数据
     *
     * @param context
     * @param pEnum
     * @param object
     * @return
     */
    public static int set(Context context, SpEnum pEnum, Object object) {
        // Null becomes an empty string so that put stores "" instead of reaching object.toString()
        // on null.
        if (object == null) {
            object = "";
        }
        put(context, pEnum.getFileName(), pEnum.getObjectName(), object);
        // Returns 0 on every path, including when put swallowed a failure.
        return 0;
    }

    /**
     * 获取数据
     *
     * @param context
     * @param pEnum
     * @param defaultObject
     * @return
     */
    public static Object get(Context context, SpEnum pEnum, Object defaultObject) {
        // A null context falls back to the application context from App.
        if (context == null) {
            context = App.getmContext();
        }
        return read(context, pEnum.getFileName(), pEnum.getObjectName(), defaultObject);
    }

    /**
     * 获取数据
     *
     * @param pEnum
     * @param objectName
     * @param defaultObject
     * @return
     */
    public static Object get(Context context, SpEnum pEnum, String objectName, Object defaultObject) {
        if (context == null) {
            context = App.getmContext();
        }
        // Only the enum's file name is used; the key comes from the caller, so constants with an
        // empty key, such as COMMUNITY_VOTE_INFO, can serve keys built at run time.
        return read(context, pEnum.getFileName(), objectName, defaultObject);
    }


    /**
     * 读取数据的方法 我们需要拿到默认值的具体类型 然后根据类型调用不同的读取方法
     *
     * @param context
     * @param fileName        文件名字
     * @param objectName      对象名字
     * @param defaultObject 默认值: 当找不到字段名或者类型不匹配的时候 返回的值
     * @return Object 根据传递的参数返回相应类型的值
     */

    public static Object read(Context context, String fileName, String objectName, Object defaultObject) {
        // The default's runtime type picks the getter. Example: get(ctx, SpEnum.font, 16) boxes 16
        // as an Integer and calls getInt("font", 16). A null default, or a type not listed such as
        // Double, returns null without reading anything. If the stored value has a different type
        // than the default, the getter throws ClassCastException, and read does not catch it.
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(objectName, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(objectName, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(objectName, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(objectName, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(objectName, (Long) defaultObject);
        }
        return null;
    }

    /**
     * 保存数据的方法 我们需要拿到保存数据的具体类型 然后根据类型调用不同的保存方法
     *
     * @param context
     * @param fileName   文件名字
     * @param objectName 对象名字
     * @param object     对象要保存的内容
     */
    public static void put(Context context, String fileName, String objectName, Object object) {
        // Any exception, including one from a null context, is caught and ignored, so the caller
        // gets no sign that the write failed.
        try {
            SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();

            if (object instanceof String) {
                editor.putString(objectName, (String) object);
            } else if (object instanceof Integer) {
                editor.putInt(objectName, (Integer) object);
            } else if (object instanceof Boolean) {
                editor.putBoolean(objectName, (Boolean) object);
            } else if (object instanceof Float) {
                editor.putFloat(objectName, (Float) object);
            } else if (object instanceof Long) {
                editor.putLong(objectName, (Long) object);
            } else {
                // Any other type is saved as its toString text. For example, a Double 1.5 is
                // stored as the String "1.5", so it must be read back with a String default.
                editor.putString(objectName, object.toString());
            }
            SharedPreferencesCompat.apply(editor);
        } catch (Exception e) {

        }

    }

    /**
     * 移除某个key值已经对应的值
     *
     * @param context
     * @param pEnum
     */
    private static void remove(Context context, SpEnum pEnum) {
        // Removes only this constant's key and leaves the rest of its file as it is.
        SharedPreferences sp = context.getSharedPreferences(pEnum.getFileName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(pEnum.getObjectName());
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除所有数据
     *
     * @param context
     * @param pEnum
     */
    public static void clear(Context context, SpEnum pEnum) {
        SharedPreferences sp = context.getSharedPreferences(pEnum.getFileName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Clears the whole file, not just one key. Calling this with any "config" constant erases
        // every key of every constant whose file is "config".
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询某个key是否已经存在
     *
     * @param context
     * @param pEnum
     * @return
     */
    private static boolean contains(Context context, SpEnum pEnum) {
        // True when the key exists, whatever type its value has.
        SharedPreferences sp = context.getSharedPreferences(pEnum.getFileName(), Context.MODE_PRIVATE);
        return sp.contains(pEnum.getObjectName());
    }

    /**
     * 返回所有的键值对
     *
     * @param context
     * @param pEnum
     * @return
     */
    private static Map<String, ?> getAll(Context context, SpEnum pEnum) {
        // Returns every pair in the constant's file, not only the entry for its key.
        SharedPreferences sp = context.getSharedPreferences(pEnum.getFileName(), Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    private static class SharedPreferencesCompat {
        /**
         * Looked up once, when the nested class is first used, and then reused for every write.
         */
        private static final Method sApplyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                // If SharedPreferences.Editor has no public apply method, the lookup fails and
                // null is returned, which makes every write use commit.
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {

            }
            return null;
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                // apply writes to memory at once and saves to disk in the background, so it does
                // not block the calling thread.
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {

            } catch (IllegalAccessException e) {

            } catch (InvocationTargetException e) {

            }
            // Reached when apply was not found or its reflective call threw; commit writes to disk
            // synchronously on the calling thread.
            editor.commit();
        }
    }

    /**
     * 需要保存的字段集合
     */
    public enum SpEnum {
        //config 默认标签，后期可根据需要重新命名 最后一样必须是end
        ColumnChange("config", "column_change"),              //   新闻频道更新标志，当频道更新后修改该标志值为1，频道显示后置为0
        /**
         * The district-specific constants repeat the same pattern as the ones above them, each
         * with its own key inside the shared "config" file.
         */
        ChanchengColumnChange("config", "ChanchengColumnChange"),              //   新闻频道更新标志，当频道更新后修改该标志值为1，频道显示后置为0
        NanhaiColumnChange("config", "NanhaiColumnChange"),              //   新闻频道更新标志，当频道更新后修改该标志值为1，频道显示后置为0
        ShundeColumnChange("config", "ShundeColumnChange"),              //   新闻频道更新标志，当频道更新后修改该标志值为1，频道显示后置为0
        GaomingColumnChange("config", "GaomingColumnChange"),              //   新闻频道更新标志，当频道更新后修改该标志值为1，频道显示后置为0
        SanshuiColumnChange("config", "SanshuiColumnChange"),              //   新闻频道更新标志，当频道更新后修改该标志值为1，频道显示后置为0
        MyColumn("config", "my_column"),//我的频道
        OldColumn("config", "old_column"),//上一次的编辑的改变了的频道
        DeleteColumn("config", "delete_column"),//删除的频道
        ColumnCacheVersion("config", "column_cache_version"),//缓存版本号
        ChanchengColumn("config", "Chancheng_column"),//我的频道
        ChanchengOldColumn("config", "Chancheng old_column"),//上一次的编辑的改变了的频道
        ChanchengDeleteColumn("config", "Chancheng delete_column"),//删除的频道
        NanhaiColumn("config", "Nanhai_column"),//我的频道
        NanhaiOldColumn("config", "Naihan old_column"),//上一次的编辑的改变了的频道
        NanhaiDeleteColumn("config", "Naihan delete_column"),//删除的频道
        ShundeColumn("config", "Shunde_column"),//我的频道
        ShundeOldColumn("config", "Shunde old_column"),//上一次的编辑的改变了的频道
        ShundeDeleteColumn("config", "Shunde delete_column"),//删除的频道
        GaomingColumn("config", "Gaoming_column"),//我的频道
        GaomingOldColumn("config", "Gaoming old_column"),//上一次的编辑的改变了的频道
        GaomingDeleteColumn("config", "Gaoming delete_column"),//删除的频道
        SanshuiColumn("config", "Sanshui_column"),//我的频道
        SanshuiOldColumn("config", "Sanshui old_column"),//上一次的编辑的改变了的频道
        SanshuiDeleteColumn("config", "Sanshui delete_column"),//删除的频道
        /**
         * Every constant in this group shares the "config" file, so clear called with any one of
         * them wipes them all.
         */
        startAd("config", "start_ad"),//启动广告
        startPush("config", "start_push"),//启动推送
        listCategory("config", "list_category"),//文章列表样式
        font("config", "font"),//字体
        speed("config", "speed"),
        UNREADMSGCOUNT("config", "UNREADMSGCOUNT"),//未读消息条数
        splashAD("config", "splashAD"),//闪屏广告
        RegionName("config", "RegionName"),//切换地区名称
        MainPageRegion("config", "MainPageRegion"),//主包地区名

        // user   默认标签，后期可根据需要重新命名 最后一样必须是end
        UserVo("user", "user_vo"),//用户信息
        /**
         * This and the user constants after it share the "user" file that setUser writes and clear
         * can empty as a whole.
         */
        LoginId("user", "user_info_id"),//用户信息id
        LoginNickName("user", "nick_name"),//用户昵称
        LoginIntroDuction("user", "introduction"),
        UserSameCitySwitch("user", "same_city"),
        UserShowBirthSwitch("user", "show_birthday"),
        UserShowCitySwitch("user", "show_city"),
        UserFamilliarSwitch("user", "familliar"),
        UserPersonalRecommend("user", "personalRecommend"),//是否开启内容个性推荐
        LoginHeadImg("user", "head_img"),//用户头像
        LoginPhone("user", "phone"),//用户手机
        LoginToken("user", "token"),//用户token
        LoginInner("user", "inner"),//是否内部账号(1:内部账号，3:普通账号)
        LoginIM("user", "imStatus"),//是否开通IM服务
        LoginShareUrl("user", "loginShareUrl"),//分享地址
        LoginBackground("user", "LoginBackground"),//用户背景图
        LoginSex("user", "sex"),//用户性别
        LoginDistrict("user", "district"),//地区和市区
        LoginBirthday("user", "birthday"),//生日
        USERDistrictLv1("user", "districtLv1"),//广东省
        USERDistrictLv2("user", "districtLv2"),//佛山市
        USERDistrictLv3("user", "districtLv3"),//南海
        LoginHeadPortraitPendantPath("user", "headPortraitPendantPath"),//用户头像挂件

        /**
         * Constants can appear in any order; the file each one uses comes only from its first
         * argument, so this one returns to "config".
         */
        AreaId("config", "area_id"),               //   区域ID
        SearchHistory("config", "search_history"),  //   新闻搜索历史 个数数据 格式如下   aaa,bbb,ccc,ddd,eeeeee,ffff,gg
        SearchMomentHistory("config", "search_moment_history"),//动态找历史搜索结果
        SystemMsgCount("config", "system_msg_count"),//系统消息条数
        AreaCount("config", "area_count"),
        SubscriptionCount("config", "subscription_count"),
        Agreement("config", "Agreement"),

        //用户协议
        PersimmionInit("config", "Persimmioninit"),
        PersimmionInitSensor("config", "PersimmionInitSensor"),
        PersimmionInitClipboard("config", "PersimmionInitClipboard"),
        PersimmionInitClipboardXM("config", "PersimmionInitClipboardXM"),
        PersimmionInitLocation("config", "PersimmionInitLocation"),
        PrivacyInit("config", "PrivacyInit_new"),
        CardTip("config", "CardTip"),
        PraiseTip("config", "PraiseTip"),
        Grade("config", "Grade"),
        CHANGEGrade("config", "ChangeGrade"),
        Font("config", "Font"),
        Invitation("config", "Invitation"),
        InvitationCode("config", "InvitationCode"),
        BindInvitedUser("config", "BindInviteUser"),

        /**
         * Keys only fix where a value lives; its type is fixed by whatever the first put stored,
         * so later reads must use a default of that same type.
         */
        ChannelStatistics("config", "ChannelStatistics"),//新闻每日的分享了哪些
        ReadCountSetting("config", "ReadCountSetting"),

        ADIDRECORD("config", "ADIDRECORD"),//某次的广告情况
        Clientid("config", "clientid"),//记录清理推送ID的情况
        DOUYIN_TEACH("config", "DOUYIN_TEACH"),//抖音新手教程
        MOMENT_TEACH("config", "MOMENT_TEACH"),//动态发帖新手教程
        MINE_TEACH("config", "MINE_TEACH"),//我的页面新手教程
        INDEX_TOP_TEACH("config", "INDEX_TOP_TEACH"),//顶部频道管理新手教程
        CHANGEMAINPAGE_TEACH("config", "CHANGEMAINPAGE_TEACH"),//切换区域按钮新手教程
        CHANGEMAINPAGE_TAB_TIP("config", "CHANGEMAINPAGE_TAB_TIP"),//首页底部导航栏的小红点标识
        SKIMAPP("config", "SKIMAPP"),//分享赚金币的时间戳
        SKIMAPP_CHECK("config", "SKIMAPP_CHECK"),//分享赚金币的领奖时间戳

        AddInviteUser("config", "AddInviteUser"),
        //判断分享被浏览时
        InvitationCode2("config", "InvitationCode2"),

        FSHSHOWTIP("config", "FSHSHOWTIP"),//佛山号淘词河

        IsNeedGray("config", "isNeedGray"),
        IsNewsShowLike("config", "isNewsShowLike"),
        ACCESS_FINE_LOCATION("config", "ACCESS_FINE_LOCATION"),
        NEW_VERSION_COME("config", "NEW_VERSION"),
        POPANNOUNCEMENT("config", "POPANNOUNCEMENT"),//是否需要弹公告
        KEY_LASTSUBSCRIBE_ID("config", "KEY_LASTSUBSCRIBE_ID"),

        //支付方式-微信/支付宝
        PAYMENT_Status("config", "PAYMENT_Status"),
        //UserId
        PAYMENT_UserID("config", "PAYMENT_UserID"),
        //流水号
        PAYMENT_TxSN("config", "PAYMENT_TxSN"),

        //埋点打点存储
        POC_PN("poc", "pageName"),
        /**
         * The "poc" file holds only these two keys, so clear with either one removes both.
         */
        POC_CN("poc", "channelName"),

        /**
         * The key is empty; this constant is meant for the get overload that takes an explicit
         * key, with the enum only naming the file.
         */
        COMMUNITY_VOTE_INFO("community_vote_info", ""),


        MOMENT_RECENT("moment", "MOMENT_RECENT"),
        MOMENT_ALLOW_LOCATION("moment", "MOMENT_ALLOW_LOCATION"),

        /**
         * The only constant using the "reward_config" file.
         */
        REWARD_SHARE("reward_config", "SHARE_REWARD_IMG_URL"),

        JPUSH_REGISTRATION_ID("config", "JPUSH_REGISTRATION_ID"),

        // 消息相关
        PUSH_NEWS_LIST_READ_TIMESTAMP("user_record", "pushNewsListReadTimestamp"),
        /**
         * Lives in the "user_record" file, apart from the "user" file that setUser writes.
         */
        UNREAD_PUSH_NEWS_COUNT("user_record", "unreadPushNewsCount"),

        /**
         * Holds an empty file name and an empty key; it ends the constant list rather than naming
         * stored data.
         */
        end("", ""); // 这里添加key值，头部是后台标签，尾部巨鹿去用可以便于查看

        /**
         * Key inside the file; fixed when the constant is created and never changed afterwards.
         */
        private String objectName;
        /**
         * SharedPreferences file name; constants with equal values share one file.
         */
        private String fileName;

        /**
         * The file name comes first, before the key, which matches the order used by every
         * constant above.
         */
        SpEnum(String fileName, String objectName) {
            this.fileName = fileName;
            this.objectName = objectName;
        }

        public String getObjectName() {
            return objectName;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
