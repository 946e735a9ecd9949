package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class AppColor implements Serializable {
    public String value; // "GREY" turns the app grey

    public String getValue() {
        return value;
    }
}
