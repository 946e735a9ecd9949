package com.norrotia.imagepicker;

import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads a picked image into an ImageView at the given size.
 */
public interface ImageLoader {

    void bindImage(ImageView imageView, Uri uri, int width, int height);
}
