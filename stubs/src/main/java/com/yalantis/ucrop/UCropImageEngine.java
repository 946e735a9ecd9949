// Stand-in for uCrop (LuckSiege fork, com.yalantis.ucrop): how the crop screen loads pictures.
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface UCropImageEngine {
    /** Shows the picture at {@code url} in {@code imageView}. */
    void loadImage(Context context, String url, ImageView imageView);

    /** Decodes the picture at {@code url} within the size and hands it to {@code call}. */
    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call);

    interface OnCallbackListener<T> {
        void onCall(T data);
    }
}
