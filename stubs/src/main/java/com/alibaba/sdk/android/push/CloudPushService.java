// Stand-in for Aliyun mobile push's CloudPushService: only the device id the app reads.
package com.alibaba.sdk.android.push;

public interface CloudPushService {
    String getDeviceId();
}
