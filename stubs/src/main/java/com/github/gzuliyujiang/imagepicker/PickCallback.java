// Stand-in for AndroidPicker's ImagePicker (com.github.gzuliyujiang.imagepicker): what a pick and
// crop reports.
package com.github.gzuliyujiang.imagepicker;

import android.net.Uri;

public abstract class PickCallback {
    /** The user refused a permission the pick needs. */
    public void onPermissionDenied(String[] permissions, String message) {
    }

    /** Adjusts the crop screen's settings before it opens. */
    public void cropConfig(ActivityBuilder builder) {
    }

    /** The cropped picture, or null. */
    public abstract void onCropImage(Uri imageUri);
}
