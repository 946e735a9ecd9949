// Stand-in for Aliyun mobile push's PushServiceFactory. There is no push server, so the device id
// is the one the run gives (system property "standin.aliyunpush.deviceId"), else a fixed stand-in id.
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static final CloudPushService SERVICE =
            () -> System.getProperty("standin.aliyunpush.deviceId", "standin-aliyun-device");

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
