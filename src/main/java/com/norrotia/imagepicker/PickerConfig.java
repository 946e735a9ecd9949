/*
 * Holds the ImageLoader the picker uses to draw images. The no-argument constructor supplies one
 * backed by Glide.
 */
package com.norrotia.imagepicker;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Settings of the picker. The default image loader is Glide, which also plays GIFs.
 */
public class PickerConfig {

    private final ImageLoader imageLoader;

    public PickerConfig() {
        this(new ImageLoader() {
            @Override
            public void bindImage(ImageView imageView, Uri uri, int width, int height) {
                // Glide is told a size only when both values are positive. Otherwise it loads at
                // the size of the target view.
                if (width > 0 && height > 0) {
                    Glide.with(imageView).load(uri).override(width, height).into(imageView);
                } else {
                    Glide.with(imageView).load(uri).into(imageView);
                }
            }
        });
    }

    public PickerConfig(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
