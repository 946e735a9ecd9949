// Stand-in for Huawei Health Kit's DataType (only the step-delta type is used).
package com.huawei.hms.hihealth.data;

import java.util.Collections;
import java.util.List;

public class DataType {
    public static final DataType DT_CONTINUOUS_STEPS_DELTA =
            new DataType("com.huawei.continuous.steps.delta", Collections.singletonList(Field.FIELD_STEPS_DELTA));

    private final String name;
    private final List<Field> fields;

    DataType(String name, List<Field> fields) {
        this.name = name;
        this.fields = fields;
    }

    public String getName() {
        return name;
    }

    public List<Field> getFields() {
        return fields;
    }
}
