// Stand-in for zxing-library (com.uuzuche.lib_zxing, forked): makes QR code pictures (optionally
// with a logo in the middle) and reads codes from pictures, with the served ZXing core.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public final class CodeUtils {
    private CodeUtils() {
    }

    /** A w x h QR code of {@code text} with the usual quiet border, and {@code logo} (may be null) in its middle. */
    public static Bitmap createImage(String text, int w, int h, Bitmap logo) {
        return qrCode(text, w, h, logo, 1);
    }

    /** As createImage, without the quiet border around the code. */
    public static Bitmap createQrCodeBitmapNoFrame(String text, int w, int h, Bitmap logo) {
        return qrCode(text, w, h, logo, 0);
    }

    /** The code read from {@code bitmap}, or null when none is found. */
    public static Result parseCode(Bitmap bitmap, Map<DecodeHintType, ?> hints) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new MultiFormatReader().decode(binary, hints);
        } catch (ReaderException e) {
            return null;
        }
    }

    private static Bitmap qrCode(String text, int w, int h, Bitmap logo, int margin) {
        if (text == null || text.isEmpty() || w <= 0 || h <= 0) return null;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A logo hides part of the code, so it gets the highest error correction.
        hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, w, h, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        if (margin == 0) matrix = trim(matrix, w, h);
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        if (logo != null) {
            float size = Math.min(w, h) / 5f;
            float left = (w - size) / 2f;
            float top = (h - size) / 2f;
            new Canvas(bitmap).drawBitmap(logo, null, new RectF(left, top, left + size, top + size), null);
        }
        return bitmap;
    }

    /** Scales the code's own modules up to fill w x h (the writer centres a smaller code in white). */
    private static BitMatrix trim(BitMatrix matrix, int w, int h) {
        int[] rect = matrix.getEnclosingRectangle();
        if (rect == null) return matrix;
        BitMatrix out = new BitMatrix(w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (matrix.get(rect[0] + x * rect[2] / w, rect[1] + y * rect[3] / h)) out.set(x, y);
            }
        }
        return out;
    }
}
