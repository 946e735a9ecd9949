// Stand-in for Huawei Health Kit's status codes (the ones the stand-in controllers answer with).
package com.huawei.hms.hihealth;

public class HiHealthStatusCodes {
    public static final int NO_PERMISSION = 50005;
    public static final int HEALTH_APP_NOT_AUTHORIZED = 50030;

    public static String getStatusCodeMessage(int code) {
        switch (code) {
            case NO_PERMISSION:
                return "NO_PERMISSION";
            case HEALTH_APP_NOT_AUTHORIZED:
                return "HEALTH_APP_NOT_AUTHORIZED";
            default:
                return "UNKNOWN_STATUS_CODE";
        }
    }
}
