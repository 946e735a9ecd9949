// Stand-in for Huawei Health Kit's ConsentsController: withdrawing access.
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;

public class ConsentsController {
    ConsentsController() {
    }

    public Task<Void> cancelAuthorization(boolean deleteData) {
        HuaweiHiHealth.authorized = false;
        return Task.forResult(null);
    }
}
