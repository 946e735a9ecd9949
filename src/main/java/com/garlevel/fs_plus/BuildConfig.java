package com.garlevel.fs_plus;

/** Build constants (the version matches the manifest's versionCode/versionName). */
public final class BuildConfig {
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";

    private BuildConfig() {
    }
}
