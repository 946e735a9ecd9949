// Stand-in for AndroidPicker's ImagePicker (com.github.gzuliyujiang.imagepicker): the activity hands
// its results and permission answers on to the picker, which finishes the pick it started. No caller
// starts a pick, so there is never one in flight and both hand-ons end at once.
package com.github.gzuliyujiang.imagepicker;

import android.app.Activity;
import android.content.Intent;

public final class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Results of requests the picker did not make belong to the activity.
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Answers to requests the picker did not make belong to the activity.
    }
}
