// Stand-in for AndroidPicker's ImagePicker (com.github.gzuliyujiang.imagepicker): the crop screen's
// settings a PickCallback may change.
package com.github.gzuliyujiang.imagepicker;

public class ActivityBuilder {
    boolean multiTouchEnabled;
    CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;

    /** Pinch to zoom the crop area. */
    public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
        this.multiTouchEnabled = multiTouchEnabled;
        return this;
    }

    public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
        this.guidelines = guidelines;
        return this;
    }
}
