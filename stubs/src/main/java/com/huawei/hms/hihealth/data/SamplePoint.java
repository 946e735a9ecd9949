// Stand-in for Huawei Health Kit's SamplePoint (one sampled value set).
package com.huawei.hms.hihealth.data;

import java.util.HashMap;
import java.util.Map;

public class SamplePoint {
    private final DataType dataType;
    private final Map<Field, Object> values = new HashMap<>();

    public SamplePoint(DataType dataType) {
        this.dataType = dataType;
    }

    public DataType getDataType() {
        return dataType;
    }

    public void setFieldValue(Field field, Object value) {
        values.put(field, value);
    }

    public Object getFieldValue(Field field) {
        return values.get(field);
    }
}
