package com.garlevel.fs_plus;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;

/**
 * Renders what a person sees, an activity's window and a dialog over it, into a PNG under the build
 * folder (target/ by default, the run's -Dbuild.dir otherwise). Needs @GraphicsMode(NATIVE) for real pixels.
 */
public final class Screens {
    private Screens() {}

    /** The activity's decor view, laid out at the display size when it hasn't been yet. */
    public static Bitmap capture(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        View decor = activity.getWindow().getDecorView();
        layOut(decor, dm.widthPixels, dm.heightPixels, true);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The activity with the dialog's window over it, dimmed behind and placed by the window's gravity. */
    public static Bitmap capture(Activity activity, Dialog dialog) {
        Bitmap bitmap = capture(activity);
        Canvas canvas = new Canvas(bitmap);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
            canvas.drawColor(Color.argb(Math.round(255 * lp.dimAmount), 0, 0, 0));
        }
        View decor = window.getDecorView();
        layOut(decor, lp.width > 0 ? lp.width : bitmap.getWidth(), bitmap.getHeight(), lp.height == WindowManager.LayoutParams.MATCH_PARENT);
        int gravity = lp.gravity == Gravity.NO_GRAVITY ? Gravity.CENTER : lp.gravity;
        int x = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? 0
                : (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? bitmap.getWidth() - decor.getWidth()
                : (bitmap.getWidth() - decor.getWidth()) / 2;
        int y = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? 0
                : (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? bitmap.getHeight() - decor.getHeight()
                : (bitmap.getHeight() - decor.getHeight()) / 2;
        canvas.translate(x, y);
        decor.draw(canvas);
        return bitmap;
    }

    /** Saves the activity's screen as &lt;build folder&gt;/&lt;name&gt;.png, e.g. "start/launcher". */
    public static File shoot(Activity activity, String name) throws IOException {
        return save(capture(activity), file(name));
    }

    public static File shoot(Activity activity, Dialog dialog, String name) throws IOException {
        return save(capture(activity, dialog), file(name));
    }

    public static File save(Bitmap bitmap, File out) throws IOException {
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) throw new IOException("PNG encoding failed");
        }
        return out;
    }

    /** Number of distinct colours in a coarse sample grid; 1 means a blank image. */
    public static int distinctColours(Bitmap bitmap) {
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        for (int y = 0; y < bitmap.getHeight(); y += 2)
            for (int x = 0; x < bitmap.getWidth(); x += 2) seen.add(bitmap.getPixel(x, y));
        return seen.size();
    }

    /** The drawable resource an image view shows, to tell a control's states apart. */
    public static int art(View image) {
        return org.robolectric.Shadows.shadowOf(((android.widget.ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /**
     * Taps the view as a person would: fails when it is not shown or has no width or height (a 0 px target
     * nobody can hit), then clicks it and runs what the click posted on the main looper.
     */
    public static void tap(View view) {
        if (view == null || !view.isShown()) throw new AssertionError("not shown: " + view);
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new AssertionError("0 px target " + view.getWidth() + "x" + view.getHeight() + ": " + view);
        }
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** &lt;build folder&gt;/&lt;name&gt;.png: the build folder is the one holding the test classes. */
    static File file(String name) {
        File buildDir = new File("target");
        java.net.URL self = Screens.class.getClassLoader().getResource(Screens.class.getName().replace('.', '/') + ".class");
        if (self != null && "file".equals(self.getProtocol())) {
            try {
                File f = new File(self.toURI());
                for (int i = Screens.class.getName().split("\\.").length; i > 0; i--) f = f.getParentFile();
                buildDir = f.getParentFile();   // <build>/test-classes/com/garlevel/fs_plus/Screens.class -> <build>
            } catch (URISyntaxException e) {
                // keep target/
            }
        }
        return new File(buildDir, name + ".png");
    }

    private static void layOut(View view, int width, int height, boolean fullHeight) {
        if (view.getWidth() > 0 && view.getHeight() > 0 && !view.isLayoutRequested()) return;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, fullHeight ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
