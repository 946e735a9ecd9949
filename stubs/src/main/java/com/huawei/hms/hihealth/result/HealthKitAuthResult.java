// Stand-in for Huawei Health Kit's authorization result.
package com.huawei.hms.hihealth.result;

public class HealthKitAuthResult {
    private final boolean success;

    public HealthKitAuthResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
