// Stand-in for Huawei Health Kit's DataController. Today's step sum is the one the run sets (system
// property "standin.huawei.health.steps", default 0); without access the read fails with NO_PERMISSION.
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.data.SampleSet;

import java.util.Collections;

public class DataController {
    DataController() {
    }

    public Task<SampleSet> readTodaySummation(DataType dataType) {
        if (!HuaweiHiHealth.authorized) {
            return Task.forException(new Exception(String.valueOf(HiHealthStatusCodes.NO_PERMISSION)));
        }
        long steps = Long.getLong("standin.huawei.health.steps", 0L);
        SamplePoint point = new SamplePoint(dataType);
        point.setFieldValue(dataType.getFields().get(0), steps);
        return Task.forResult(new SampleSet(Collections.singletonList(point)));
    }
}
