/*
 * Helpers for news items. One splits a comma-separated keyword string. The other names an item's
 * kind with one of several fixed label strings, following the same type and id rules that
 * NewsIntentUtils.startActivity uses to pick a screen.
 */
package com.garlevel.fs_plus.utils;

import android.text.TextUtils;

import com.garlevel.fs_plus.model.NewsModel;

public class PocUtil {

    public static String[] getKeyWords(String keywords) {
        // A null input throws inside the try, so the result is then null rather than an array.
        String[] ss = null;
        try {
            ss = keywords.split(",");
        } catch (Exception e) {
        }
        return ss;
    }

    public static String getClassify(NewsModel news, boolean isSubscribeItem) {
        try {
            // The checks mirror the screen dispatch: a live model first, then an empty or "0" id
            // counts as a link item whatever its type. Types 0 and 9, any unlisted type, and any
            // exception such as a missing NewsPubExt all share one label. Types 7 and 8 share
            // their labels with the link and live cases.
            if (news.getLiveModel() != null) {
                return "\u76f4\u64ad\u7a3f";
            }
            int type = news.getNewsPubExt().getType();
            String id = String.valueOf(news.getNewsPubExt().getType() == 8 ? news.getNewsPubExt().getLiveId() : news.getId());
            news.getNewsPubExt().getUrl();
            if (TextUtils.isEmpty(id) || TextUtils.equals(id, "0")) {
                return "\u94fe\u63a5\u7a3f";
            }
            if (type == 0) {
                return "\u590d\u5408\u7a3f";
            }
            if (type == 1) {
                return "\u56fe\u96c6\u7a3f";
            }
            if (type == 2) {
                return "\u77ed\u89c6\u9891\u7a3f";
            }
            if (type == 7) {
                return "\u94fe\u63a5\u7a3f";
            }
            if (type == 9) {
                return "\u590d\u5408\u7a3f";
            }
            if (type == 22) {
                return "\u4e13\u9898\u7a3f";
            }
            if (type == 8) {
                return "\u76f4\u64ad\u7a3f";
            }
            // 其他类型都归为复合稿
            return "\u590d\u5408\u7a3f";
        } catch (Exception e) {
            return "\u590d\u5408\u7a3f";
        }
    }
}
