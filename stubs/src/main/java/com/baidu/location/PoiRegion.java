// Stand-in for Baidu location's PoiRegion (the named area the fix lies in).
package com.baidu.location;

public class PoiRegion {
    private final String name;

    public PoiRegion(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
