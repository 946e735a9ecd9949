// Stand-in for zxing-library's scan screen (com.uuzuche.lib_zxing, forked). There is no camera
// here: the picture to read comes with the starting Intent's data, or else the user picks one
// (ACTION_GET_CONTENT). It returns RESULT_OK with result_type 1 and the text in result_string, or
// result_type 2 when no code is found; RESULT_CANCELED when no picture is given.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.google.zxing.Result;
import com.uuzuche.lib_zxing.decoding.DecodeFormatManager;

import java.io.IOException;
import java.io.InputStream;

public class CaptureActivity extends Activity {
    private static final String RESULT_TYPE = "result_type";
    private static final String RESULT_STRING = "result_string";
    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_FAILED = 2;
    private static final int REQUEST_PICTURE = 0x2b1;
    private static final int MAX_SIDE = 1600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setGravity(Gravity.CENTER);
        hint.setText("扫描二维码");
        setContentView(hint);
        if (savedInstanceState != null) return;
        Uri picture = getIntent().getData();
        if (picture != null) {
            read(picture);
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(pick, REQUEST_PICTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICTURE) return;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            read(data.getData());
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /** Reads the code off the main thread, then answers. */
    private void read(final Uri picture) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Result result = CodeUtils.parseCode(decode(picture), DecodeFormatManager.ALL_HINTS);
                final Intent answer = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt(RESULT_TYPE, result != null ? RESULT_SUCCESS : RESULT_FAILED);
                bundle.putString(RESULT_STRING, result != null ? result.getText() : "");
                answer.putExtras(bundle);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK, answer);
                        finish();
                    }
                });
            }
        }, "CaptureActivity-decode").start();
    }

    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            while (Math.max(bounds.outWidth, bounds.outHeight) / Math.max(1, options.inSampleSize) > MAX_SIDE) {
                options.inSampleSize = Math.max(2, options.inSampleSize * 2);
            }
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
