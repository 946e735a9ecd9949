/*
 * Shows one picked photo full screen. GIFs go to a plain ImageView through the picker's configured
 * image loader, and other images go to a SubsamplingScaleImageView loaded from a file path.
 * newInstance stores the Photo in the arguments and keeps the click listener on the instance, and
 * onViewCreated reads the photo back and chooses the view. For still images, the maximum zoom
 * comes from the screen and bitmap widths. Once loading finishes, tall, narrow images are rescaled
 * to fill the display width.
 */
package com.norrotia.imagepicker.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.norrotia.imagepicker.R;
import com.norrotia.imagepicker.SImagePicker;
import com.norrotia.imagepicker.model.Photo;
import com.norrotia.imagepicker.util.PathUtils;
import com.norrotia.imagepicker.util.PhotoMetadataUtils;
import com.norrotia.imagepicker.util.SystemUtil;
import com.norrotia.imagepicker.widget.subsamplingview.ImageSource;
import com.norrotia.imagepicker.widget.subsamplingview.SubsamplingScaleImageView;

import java.io.File;

public class ImagePreviewFragment extends Fragment {
    public static final String ARGS_PHOTO = "args_photo";
    private static final int LONG_IMG_MINIMUM_LENGTH = 1500;//Bitmap图片的高度大于该值，才有可能算长图。
    private static final int LONG_IMG_ASPECT_RATIO = 3;//宽高比大于该值，则算长图。

    /**
     * Held only in a field, not in the arguments, so a fragment recreated through the empty
     * constructor has a null listener.
     */
    private OnClickListener mOnClickListener;
    private SubsamplingScaleImageView ivPicture;
    private ImageView gifView;

    public ImagePreviewFragment() {
        //Required empty public constructor
    }

    public static ImagePreviewFragment newInstance(OnClickListener onClickListener, Photo photo) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGS_PHOTO, photo);
        fragment.setArguments(args);
        fragment.setOnPhotoClickListener(onClickListener);
        return fragment;
    }


    public void setOnPhotoClickListener(OnClickListener onPhotoClickListener) {
        mOnClickListener = onPhotoClickListener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_image_preview, container, false);
        ivPicture = view.findViewById(R.id.iv_picture);
        gifView = view.findViewById(R.id.gifView);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no photo it returns early, leaving both views as the layout declares them.
        Photo photo = getArguments().getParcelable(ARGS_PHOTO);
        if (photo == null) {
            return;
        }
        // Bounds are read from the content URI and passed to the loader as the GIF's target size;
        // the still-image branch measures the file again by path.
        Point bitmapSize = PhotoMetadataUtils.getBitmapSize(photo.getContentUri(),getActivity());
        if (photo.isGif()) {
            ivPicture.setVisibility(View.GONE);
            gifView.setVisibility(View.VISIBLE);
            gifView.setOnClickListener(mOnClickListener);
            SImagePicker.getPickerConfig().getImageLoader()
                    .bindImage(gifView, photo.getContentUri(), bitmapSize.x, bitmapSize.y);
        } else {
            ivPicture.setVisibility(View.VISIBLE);
            gifView.setVisibility(View.GONE);
            ivPicture.setOnClickListener(mOnClickListener);
            // The subsampling view is given a File URI, so the content URI is first resolved to a
            // filesystem path.
            String path = PathUtils.getPath(getContext(), photo.getContentUri());
            setImageToSubImageView(path);
        }
    }

    private void setImageToSubImageView(final String path) {

        float screenWidth = getScreenSize(getContext())[0];
        int[] bitmapSize = getBitmapSize(path);

        // Example: a 1080 px screen and a 4000 px wide bitmap give 0.27, so the maximum zoom stays
        // at 2; a 300 px wide bitmap gives 3.6, which becomes the maximum zoom.
        float minimumScale = 1f * screenWidth / bitmapSize[0];

        ivPicture.setMaxScale(minimumScale<=2?2:minimumScale);
        ivPicture.setMinimumWidth((int) screenWidth);
        ivPicture.setImage(ImageSource.uri(Uri.fromFile(new File(path))));
        ivPicture.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener(){
            @Override
            public void onImageLoaded() {
                super.onImageLoaded();
                // Scaling is applied only after the view reports the image loaded, and the path's
                // bounds are read again for width and height.
                adjustPictureScale(ivPicture,getBitmapSize(path)[0],getBitmapSize(path)[1]);
            }
        });

    }

    /**
     * inJustDecodeBounds makes decodeFile read only the header, so no pixels are allocated; it
     * returns {width, height}.
     */
    private int[] getBitmapSize(String path){
        int[] bitmapWH = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        bitmapWH[0] = options.outWidth;
        bitmapWH[1] = options.outHeight;
        return bitmapWH;
    }

    private static void adjustPictureScale(SubsamplingScaleImageView scaleImageView, int bfWidth, int bfHeight) {
        // Long-image test: the height must be at least 1500, and height/width in integer division
        // must be at least 3. A 600x2400 image gives 4 and a 700x2400 image gives 3, so both
        // qualify; a 700x2000 image gives 2 and does not.
        if (bfHeight >= LONG_IMG_MINIMUM_LENGTH) {
            if (bfHeight / bfWidth >= LONG_IMG_ASPECT_RATIO) {
                // This scale makes the image width match the display width, e.g. 1080/600 = 1.8.
                // centerX is half the display width in integer arithmetic, 540 here.
                float scale = (float) SystemUtil.displaySize.x / bfWidth;
                float centerX = SystemUtil.displaySize.x / 2;
                // Both values come from SystemUtil.displaySize.x, so the adjustment is skipped
                // when that width is 0.
                if (scale != 0 && centerX != 0) {
                    // A y of 0 puts the center on the image's top edge at fit-width scale.
                    scaleImageView.setScaleAndCenter(scale, new PointF(centerX, 0));
                    // A double tap zooms to the same fit-width scale.
                    scaleImageView.setDoubleTapZoomScale(scale);
                }
            }
        }
    }


    /**
     * Returns {widthPixels, heightPixels} from the application resources' display metrics.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getApplicationContext().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeigh = dm.heightPixels;
        return new int[]{screenWidth, screenHeigh};
    }

}
