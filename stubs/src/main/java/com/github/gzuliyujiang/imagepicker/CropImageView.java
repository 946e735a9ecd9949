// Stand-in for AndroidPicker's ImagePicker (com.github.gzuliyujiang.imagepicker): the crop view's
// guideline modes.
package com.github.gzuliyujiang.imagepicker;

public final class CropImageView {
    private CropImageView() {
    }

    /** When the crop area's guidelines show: ON_TOUCH while it is being dragged. */
    public enum Guidelines {
        ON_TOUCH
    }
}
