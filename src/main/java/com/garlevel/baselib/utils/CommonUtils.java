/*
 * Static helpers for screen metrics, device and app identity, image compression and Base64
 * reading, version comparison, the soft keyboard and the clipboard. The class holds no fields
 * beyond constants. The only value it persists is the fallback device key in the "device"
 * preferences. Compression decodes an image in two passes, downsamples it, scales it to the size
 * cap and writes a JPEG. The output goes to the directory that getDiskCachePath picks, or to the
 * process temp dir, under a name built with DateUtils and StringUtils.
 */
package com.garlevel.baselib.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class CommonUtils {

    /** Manifest meta-data naming the distribution channel. */
    private static final String CHANNEL_META_KEY = "CHANNEL";
    /** ANDROID_ID shared by many devices of one old build; never used as a device key. */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";
    /**
     * Preferences file and key that hold the generated device key; renaming either makes
     * getDeviceKey create a new key on installs that already have one.
     */
    private static final String DEVICE_SP = "device";
    private static final String DEVICE_SP_KEY = "deviceKey";
    /** Longest side of a compressed image, in pixels. */
    private static final int COMPRESS_MAX_SIDE = 1280;
    /**
     * JPEG quality on Bitmap.compress's 0 to 100 scale.
     */
    private static final int COMPRESS_QUALITY = 80;

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * @return {width, height} in pixels
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int getStatusBarHeight(Context context) {
        // Looks the framework dimension up by name; 0 is returned when the platform does not
        // define it.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The user's font scale, e.g. 1.0 for the system default.
     */
    public static float getFontSize(Context context) {
        return context.getResources().getConfiguration().fontScale;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * versionName of the installed app, "" if unknown.
     */
    public static String getAppVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * versionCode of the installed app, 0 if unknown.
     */
    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic package info; the exception becomes null, which
            // getAppVersion and getAppVersionCode turn into "" and 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The distribution channel from the manifest meta-data "CHANNEL", "" if none is set.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                // Bundle.get is used instead of getString because a numeric manifest meta-data
                // value is stored as a number; toString turns it back into text.
                Object value = metaData.get(CHANNEL_META_KEY);
                if (value != null) {
                    return value.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A stable key for this device: ANDROID_ID, or else a random id made once and kept in the
     * app's preferences.
     */
    public static String getDeviceKey(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty id, or the one known shared value, falls through to the stored random key.
        if (!TextUtils.isEmpty(androidId) && !BROKEN_ANDROID_ID.equals(androidId)) {
            return androidId;
        }
        SharedPreferences sp = context.getSharedPreferences(DEVICE_SP, Context.MODE_PRIVATE);
        String key = sp.getString(DEVICE_SP_KEY, null);
        if (TextUtils.isEmpty(key)) {
            // Created on first need as the 32 hex characters of a random UUID without its dashes;
            // apply writes it asynchronously, and later calls read it back until the app's data is
            // cleared.
            key = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(DEVICE_SP_KEY, key).apply();
        }
        return key;
    }

    public static String getRandomString(int length) {
        return StringUtils.getRandomString(length);
    }

    /**
     * The external cache dir when storage is mounted, otherwise the internal one.
     */
    public static String getDiskCachePath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.getExternalCacheDir() != null) {
            // getExternalCacheDir can return null even while storage is mounted, which is why it
            // is checked above before use.
            return context.getExternalCacheDir().getPath();
        }
        return context.getCacheDir().getPath();
    }

    /**
     * Writes a JPEG copy of the image, at most 1280 px on its longer side, into the cache dir
     * and returns its path; the original path when the file cannot be read as an image.
     */
    public static String getCompressImgPath(Context context, String imgPath) {
        return compress(imgPath, new File(getDiskCachePath(context)));
    }

    /**
     * Same as {@link #getCompressImgPath(Context, String)}, into the process's temp dir.
     */
    public static String getCompressImgPath(String imgPath) {
        // Falls back to the working directory "." when the temp dir property is not set.
        return compress(imgPath, new File(System.getProperty("java.io.tmpdir", ".")));
    }

    private static String compress(String imgPath, File dir) {
        // A null, empty or non-file path comes back unchanged, and so do the failure cases below,
        // so callers can always use the returned value as an image path.
        if (TextUtils.isEmpty(imgPath) || !new File(imgPath).isFile()) {
            return imgPath;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The first pass reads only the dimensions without allocating pixels; a file that cannot
        // be decoded leaves them non-positive.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return imgPath;
        }
        int sample = 1;
        // Doubles the power-of-two sample while halving once more would still leave the longer
        // side at 1280 or more: a 5000 px side gives 5000 / 2 = 2500, so sample becomes 2, then
        // 5000 / 4 = 1250 stops the loop, and the decode is about 2500 px.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= COMPRESS_MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
        if (bitmap == null) {
            return imgPath;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Sampling only gets within a factor of two of the cap, so this scales to it exactly: 2500
        // px times 0.512 is 1280, with the other side kept in proportion. Images already within
        // 1280 are not scaled.
        if (longer > COMPRESS_MAX_SIDE) {
            float scale = COMPRESS_MAX_SIDE / (float) longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap can hand back the same object when the size does not change;
            // recycling it then would free the bitmap still in use.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The second-precision timestamp plus 5 random characters makes two compressions in the
        // same second unlikely to share a file name.
        File out = new File(dir, "compress_" + DateUtils.getDateYMDHMS() + StringUtils.getRandomString(5) + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, fos);
            return out.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return imgPath;
        } finally {
            // Runs after the JPEG is written or the write has failed, releasing the pixels in both
            // cases.
            bitmap.recycle();
        }
    }

    /**
     * The file's bytes as Base64 (no line breaks), "" when it cannot be read.
     */
    public static String getImg(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        File file = new File(path);
        // The buffer is sized from File.length(); a missing file has length 0, then
        // FileInputStream throws and the method returns "".
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            int n;
            // read may return fewer bytes than requested, so the loop continues until the buffer
            // is full or the stream ends.
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        // NO_WRAP gives one line of Base64 without newlines.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Whether the server's version is newer than the current one, comparing dotted numbers part
     * by part ("1.10.0" is newer than "1.9.3"; a missing part counts as 0).
     */
    public static boolean needUpdate(String currentVersion, String serverVersion) {
        if (TextUtils.isEmpty(currentVersion) || TextUtils.isEmpty(serverVersion)) {
            return false;
        }
        String[] current = currentVersion.trim().split("\\.");
        String[] server = serverVersion.trim().split("\\.");
        int length = Math.max(current.length, server.length);
        for (int i = 0; i < length; i++) {
            int c = i < current.length ? parseVersionPart(current[i]) : 0;
            int s = i < server.length ? parseVersionPart(server[i]) : 0;
            // The first differing part decides. Current "2.0" against server "1.9.9" stops at 2
            // versus 1 and returns false. "1.2" against "1.2.0" never differs and also returns
            // false.
            if (s != c) {
                return s > c;
            }
        }
        return false;
    }

    private static int parseVersionPart(String part) {
        // Keeps only the leading digits of a part: "3-beta" gives 3, and "rc1" gives "", which
        // counts as 0.
        String digits = part.replaceAll("\\D.*$", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            // A run of digits too long for an int throws here and counts as 0.
            return 0;
        }
    }

    public static void hideKeyboard(View view, Context context) {
        if (view == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The keyboard is closed through the view's window token, so the view has to be
            // attached to the window being addressed.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // Focus is taken first because showSoftInput acts on the view that holds input focus.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // The window may not have focus yet right after a dialog's show(), so ask once it has.
        view.post(() -> {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * Copies the text to the clipboard.
     */
    public static void clipData(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // "text" is only the clip's description label, not its content.
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * The clipboard's text, "" when it holds none.
     */
    public static String getClipData(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // coerceToText also turns an item that holds a URI or an intent into text.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    public static void clearClipboard(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return;
        }
        // clearPrimaryClip exists only from API 28; earlier versions overwrite the clip with empty
        // text instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cm.clearPrimaryClip();
        } else {
            cm.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }
}
