// Stand-in for Huawei Health Kit's data Field.
package com.huawei.hms.hihealth.data;

public class Field {
    public static final Field FIELD_STEPS_DELTA = new Field("steps_delta");

    private final String name;

    Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
