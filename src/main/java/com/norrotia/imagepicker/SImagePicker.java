package com.norrotia.imagepicker;

/**
 * Entry point of the image picker: holds its configuration.
 */
public class SImagePicker {

    private static PickerConfig pickerConfig;

    public static synchronized PickerConfig getPickerConfig() {
        if (pickerConfig == null) {
            pickerConfig = new PickerConfig();
        }
        return pickerConfig;
    }
}
