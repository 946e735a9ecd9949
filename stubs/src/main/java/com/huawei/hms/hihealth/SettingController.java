// Stand-in for Huawei Health Kit's SettingController. The authorization screen is not there: the
// Intent it gives opens nothing of its own; whatever result comes back is read by
// parseHealthKitAuthResultFromIntent, which grants access when a result came back and the run allows
// it (system property "standin.huawei.health.grant", default true).
package com.huawei.hms.hihealth;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;

public class SettingController {
    public static final String ACTION_AUTH = "com.huawei.hms.hihealth.action.AUTH";

    SettingController() {
    }

    public Task<Boolean> getHealthAppAuthorization() {
        if (HuaweiHiHealth.authorized) return Task.forResult(Boolean.TRUE);
        return Task.forException(new Exception(String.valueOf(HiHealthStatusCodes.HEALTH_APP_NOT_AUTHORIZED)));
    }

    public Intent requestAuthorizationIntent(String[] scopes, boolean enableHealthAuth) {
        Intent intent = new Intent(ACTION_AUTH);
        intent.putExtra("scopes", scopes);
        return intent;
    }

    public HealthKitAuthResult parseHealthKitAuthResultFromIntent(Intent data) {
        boolean granted = data != null && Boolean.parseBoolean(System.getProperty("standin.huawei.health.grant", "true"));
        if (granted) HuaweiHiHealth.authorized = true;
        return new HealthKitAuthResult(granted);
    }
}
