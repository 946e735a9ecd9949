/*
 * Lets a host supply a video preview fragment for a photo, wired to a playback state listener, and
 * an alert dialog built from a context and message.
 */
package com.norrotia.imagepicker.widget;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.norrotia.imagepicker.OnPreviewVideoStateChangeListener;
import com.norrotia.imagepicker.model.Photo;

public interface VideoPreviewController {

    Fragment getVideoPreviewView(Photo photo, OnPreviewVideoStateChangeListener onPreviewVideoStateChangeListener);

    Dialog getAlertDialog(Context context, String message);
}
