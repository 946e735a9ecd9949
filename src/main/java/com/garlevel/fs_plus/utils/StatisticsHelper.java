/*
 * Tracks daily app-browsing time and per-version channel reporting through SharedPreferences, and
 * sends check-in and channel requests over HttpRequest. Daily values are stored under keys made of
 * the enum's object name plus the string from TimeUtils.getNow(), so each day has its own counter
 * and reported flag. checkSkimApp adds to the counter and calls skimApp once the total reaches
 * 300; the reported flag is only set when that request succeeds, so later calls keep retrying
 * until one does. The announcement helpers remember only the last shown URL.
 */
package com.garlevel.fs_plus.utils;

import android.content.Context;
import android.text.TextUtils;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.MD5;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils.SpEnum;

/**
 * 统计类
 */
public class StatisticsHelper {
    public static void clearSkimAppData(Context mContext) {
        String today = TimeUtils.getNow();
        // Resets both today's reported flag and today's counter to 0; keys for earlier days are
        // left as they are.
        SharedPreferencesUtils.put(mContext, SpEnum.SKIMAPP_CHECK.getFileName(), SpEnum.SKIMAPP_CHECK.getObjectName() + today, 0);
        SharedPreferencesUtils.put(mContext, SpEnum.SKIMAPP.getFileName(), SpEnum.SKIMAPP.getObjectName() + today, 0);
    }

    /**
     * 完成任务
     *
     * @param mContext
     * @param taskId
     */
    public static void finishTask(Context mContext, final String taskId) {
        // Without a context, a task code or a login token nothing is sent; success and failure are
        // both ignored, so the caller gets no result.
        if (mContext != null && !TextUtils.isEmpty(taskId)&&!TextUtils.isEmpty(App.getToken())) {
            new HttpRequest<DefaultResponse>().with(mContext)
                    .setActivityApiCode("checkin/task/code")
                    .addParam("token", App.getToken())
                    .addParam("code", taskId)
                    .setListener(new HttpRequest.OnNetworkListener() {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {

                        }

                        @Override
                        public void onFail(BaseResponse baseResponse, String message) {
                        }
                    })
                    .get(new DefaultResponse());
        }
    }

    public static void skimApp(final Context mContext, final String today) {
        if (TextUtils.isEmpty(App.getToken()))
            return;
        new HttpRequest<DefaultResponse>().with(mContext)
                .setActivityApiCode("checkin/skimApp")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Marking today as reported here, and not before the request, means a
                        // failed request leaves the flag at 0 and checkSkimApp retries on its next
                        // call.
                        SharedPreferencesUtils.put(mContext, SpEnum.SKIMAPP_CHECK.getFileName(), SpEnum.SKIMAPP_CHECK.getObjectName() + today, 1);
                    }

                    @Override
                    public void onFail(BaseResponse baseResponse, String message) {
                    }
                }).get(new DefaultResponse());
    }

    /**
     * 累计当天浏览时长，达到300后上报浏览任务
     * @param mContext
     */
    public static void checkSkimApp(final Context mContext) {
        if (TextUtils.isEmpty(App.getToken()))
            return;
        final String today = TimeUtils.getNow();
        int skimApp_check = (int) SharedPreferencesUtils.read(mContext, SpEnum.SKIMAPP_CHECK.getFileName(), SpEnum.SKIMAPP_CHECK.getObjectName() + today, 0);
        if (skimApp_check == 1) {
            return;
        }
        int skimApp2 = (int)SharedPreferencesUtils.read(mContext, SpEnum.SKIMAPP.getFileName(), SpEnum.SKIMAPP.getObjectName() + today,0);
        // Each call counts as 20 units, so starting from 0 the fifteenth call of the day reaches
        // 300 and triggers the report.
        final int skimApp = skimApp2 + 20;
        SharedPreferencesUtils.put(mContext, SpEnum.SKIMAPP.getFileName(), SpEnum.SKIMAPP.getObjectName() + today,skimApp);

        if(skimApp>=300){
            skimApp(mContext, today);
        }
    }


    /**
     * 判断该公告是否已经弹出过
     *
     * @param mContext
     */
    public static boolean hasPopedThisAnnouncement(Context mContext, String url) {
        // Only one URL is stored, so once a different announcement is recorded the earlier one
        // reads as not shown again.
        String pop = (String)SharedPreferencesUtils.get(mContext, SpEnum.POPANNOUNCEMENT, "");
        return pop.equals(url);
    }


    public static void setPopAnnouncement(Context mContext, String url) {
        SharedPreferencesUtils.set(mContext, SpEnum.POPANNOUNCEMENT, url);
    }


    /**
     * 添加渠道统计
     *
     * @param mContext
     */
    public static void addChannelStatistics(final Context mContext) {
        String channel = CommonUtils.getChannel(mContext);
        final String version = CommonUtils.getAppVersion(mContext);
        String imei = CommonUtils.getDeviceKey(mContext);
        String osVersion = CommonUtils.getSystemVersion();
        String phoneType = CommonUtils.getSystemModel();
        // The sent flag is keyed by app version, so the request goes out once per installed
        // version and again after an update.
        int ChannelStatistics = (int) SharedPreferencesUtils.read(mContext, SpEnum.ChannelStatistics.getFileName(), SpEnum.ChannelStatistics.getObjectName() + version, 0);
        if (ChannelStatistics == 1) return;
        String MdImei = MD5.Md5(imei);
        String MdChannel = MD5.Md5(channel);
        // The signature is the MD5 of the concatenated MD5 hashes of the device key and the
        // channel, in that order.
        String sign = MD5.Md5(MdImei + MdChannel);
        new HttpRequest<DefaultResponse>().with(mContext)
                .setApiCode("addChannelStatistics")
                .addParam("imei", imei)
                .addParam("phoneType", phoneType)
                .addParam("channelId", channel)
                .addParam("os", "android")
                .addParam("osVersion", osVersion)
                .addParam("appVersion", version)
                .addParam("sign", sign)
                .setListener(new HttpRequest.OnNetworkListener() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Set only on success, so a failed post is repeated on the next call for
                        // the same version.
                        SharedPreferencesUtils.put(mContext, SpEnum.ChannelStatistics.getFileName(), SpEnum.ChannelStatistics.getObjectName() + version, 1);
                    }

                    @Override
                    public void onFail(BaseResponse baseResponse, String message) {

                    }
                }).post(new DefaultResponse());
    }


}
