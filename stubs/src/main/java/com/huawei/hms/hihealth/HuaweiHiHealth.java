// Stand-in for Huawei Health Kit's entry point. There is no Huawei Health app: whether the user grants
// access and today's step count come from the run (see SettingController and DataController).
package com.huawei.hms.hihealth;

import android.app.Activity;

public class HuaweiHiHealth {
    /** Whether the user has granted step access in this process (set by the auth result / cancel). */
    static volatile boolean authorized = Boolean.getBoolean("standin.huawei.health.authorized");

    public static SettingController getSettingController(Activity activity) {
        return new SettingController();
    }

    public static ConsentsController getConsentsController(Activity activity) {
        return new ConsentsController();
    }

    public static DataController getDataController(Activity activity) {
        return new DataController();
    }

    public static boolean isAuthorized() {
        return authorized;
    }
}
