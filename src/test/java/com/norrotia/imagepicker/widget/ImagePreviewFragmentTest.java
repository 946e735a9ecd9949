/*
 * Robolectric tests, with native graphics, that build an ImagePreviewFragment for a photo inside a
 * bare FragmentActivity and check which of its two image views is shown. The first test writes a
 * real 200 x 100 red PNG to the cache, waits for the zoomable view to draw it, checks how it is
 * fitted, and checks that a click reaches the listener given to newInstance. The second passes a
 * GIF MIME type and only checks which view is visible, so its file is never written.
 */
package com.norrotia.imagepicker.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norrotia.imagepicker.R;
import com.norrotia.imagepicker.model.Photo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The preview page of the image picker shows a picked photo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePreviewFragmentTest {

    @Test
    public void showsThePickedPhotoFittedIntoTheZoomableView() throws Exception {
        // setup() takes the activity through create and resume, so commitNow can attach the
        // fragment and build its view at once.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File file = new File(activity.getCacheDir(), "picked.png");
        Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A one-slot array lets the lambda count clicks, since a lambda can only capture
        // effectively final locals.
        int[] clicks = new int[1];
        ImagePreviewFragment fragment = ImagePreviewFragment.newInstance(v -> clicks[0]++,
                new Photo(Uri.fromFile(file), "image/png"));

        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        View picture = root.findViewById(R.id.iv_picture);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.gifView).getVisibility());

        // decoding runs off the main thread; wait until the view draws the photo
        Bitmap shown = null;
        // Polls up to 100 times, about two seconds of sleeps, until the centre pixel of a fresh
        // render is red. Each pass idles the main looper so that work posted back to it runs
        // before the view is drawn again.
        for (int i = 0; i < 100 && (shown == null || shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) != Color.RED); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown = render(picture);
        }
        // The loop always runs at least once, so shown is set here; if it ran out without a red
        // centre, this check fails on the last render.
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // 200 x 100 fitted to the view's width leaves the top edge empty in a taller view
        assertTrue(picture.getHeight() > picture.getWidth() / 2);
        // Row 1 at mid-width must be fully transparent, which shows the picture was not stretched
        // over the whole height of the view.
        assertEquals(0, Color.alpha(shown.getPixel(shown.getWidth() / 2, 1)));

        // Exactly one click must reach the listener that was passed to newInstance.
        picture.performClick();
        assertEquals(1, clicks[0]);
    }

    @Test
    public void gifGoesToThePlainImageView() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A null listener is passed because this test never clicks.
        ImagePreviewFragment fragment = ImagePreviewFragment.newInstance(null,
                new Photo(Uri.fromFile(new File(activity.getCacheDir(), "anim.gif")), "image/gif"));

        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.iv_picture).getVisibility());
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.gifView).getVisibility());
    }

    /**
     * Draws the view into an ARGB bitmap of the view's size. Math.max keeps the size at least 1 x
     * 1, because createBitmap rejects a zero width or height, as a view has before layout.
     */
    private static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
