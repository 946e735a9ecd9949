/*
 * Static helpers that read app resources and assets through a Context. On newer API levels they
 * use the Resources overloads that take a theme, and below that the older ones. Asset helpers log
 * IOException and return null instead of throwing, and color parsing falls back to a caller's
 * default. tintDrawable applies a ColorStateList to a mutated, compat-wrapped drawable.
 */
package com.garlevel.utilcode.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 资源相关。
 */
public class ResourceUtil {
    private static final String TAG = "ResourceUtil";

    /**
     * Throws so that even reflective instantiation fails; every member is static.
     */
    private ResourceUtil() {
        throw new UnsupportedOperationException("you can't instantiate me...");
    }

    /**
     * 获得当前模块的{@link Resources}。
     */
    public static Resources getResources(Context context) {
        return context.getResources();
    }

    /**
     * 获得资源文件id对应的字符串。
     *
     * @param context Context 用于获得{@link Resources}。
     */
    public static String getString(Context context, int id) {
        return getResources(context).getString(id);
    }


    public static AssetManager getAssets(Context context) {
        return context.getAssets();
    }

    /**
     * 获得assets下的文件内容的二进制数组。
     *
     * @param context  Context 用于获得{@link AssetManager}
     * @param filePath 文件路径，如：html/theme.html
     */
    public static byte[] getAssetsFileBytes(Context context, String filePath) {
        AssetManager assets = context.getAssets();
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int len;
        // Reads in 4096-byte chunks until read returns -1 and collects them in memory, so the
        // whole asset must fit in the heap.
        byte[] buff = new byte[4096];
        try {
            inputStream = assets.open(filePath);
            while (-1 != (len = inputStream.read(buff))) {
                byteArrayOutputStream.write(buff, 0, len);
            }
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            MLog.e(TAG, "getAssetsFile", e);
            // Null, not an empty array, signals failure, so callers must check the result before
            // using it.
            return null;
        } finally {
            // Runs on success and on failure alike, so the asset stream is released either way.
            FileUtil.close(byteArrayOutputStream);
            FileUtil.close(inputStream);
        }
    }

    /**
     * 获得assets下文件内容的{@link InputStream}
     *
     * @param filePath 文件路径，如：html/theme.html
     */
    public static InputStream getAssetsFileInputStream(Context context, String filePath) {
        AssetManager assets = context.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assets.open(filePath);
        } catch (IOException e) {
            MLog.e(TAG, "getAssetsFile", e);
        }
        // Null when open failed; otherwise the caller owns the stream and must close it.
        return inputStream;
    }

    @TargetApi(23)
    @SuppressLint("NewApi")
    public static int getColor(Context context, int id) {
        // SDK_INT above LOLLIPOP_MR1 means API 23 or later, where getColor takes a Theme; null
        // applies no theme.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            return context.getResources().getColor(id, null);
        }
        return context.getResources().getColor(id);
    }

    public static int getColor(String colorCode, @ColorInt int defaultObj) {
        try {
            // parseColor throws IllegalArgumentException for a string it cannot read, e.g. the
            // five-digit "#12345", and then defaultObj is returned.
            return Color.parseColor(colorCode);
        } catch (Exception e) {
            MLog.w("BankCardItemViewHolder", e.getMessage());
            return defaultObj;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Drawable getDrawable(Context context, int id) {
        // API 21 and later use the two-argument getDrawable with no theme.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                context.getResources().getDrawable(id, null) : context.getResources().getDrawable(id);
    }

    @TargetApi(23)
    @SuppressLint("NewApi")
    public static ColorStateList getColorStateList(Context context, int id) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Same API 23 split as getColor.
            return context.getResources().getColorStateList(id, null);
        }
        return context.getResources().getColorStateList(id);
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList) {
        if (drawable == null) {
            return null;
        }
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        Drawable tempDrawable = drawable.mutate();
        final Drawable wrappedDrawable = DrawableCompat.wrap(tempDrawable);
        DrawableCompat.setTintList(wrappedDrawable, colorStateList);
        // Callers must use the returned wrapper, since the tint is set on it rather than on the
        // drawable passed in.
        return wrappedDrawable;
    }
}
