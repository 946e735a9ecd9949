package com.norrotia.imagepicker;

/**
 * Handed to the video preview fragment that a VideoPreviewController supplies, so that it can
 * report its playback state back to the picker.
 */
public interface OnPreviewVideoStateChangeListener {
}
