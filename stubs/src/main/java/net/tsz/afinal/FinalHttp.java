// Stand-in for afinal (net.tsz.afinal): file downloads, done with OkHttp on a background thread
// and reported on the main thread.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.tsz.afinal.http.AjaxCallBack;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FinalHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Saves {@code url} to the file {@code target}. With {@code isResume} a partly downloaded file
     * is continued from its end (when the server allows ranges) instead of fetched again.
     */
    public void download(String url, String target, boolean isResume, final AjaxCallBack<File> callBack) {
        final File file = new File(target);
        final long existing = isResume && file.isFile() ? file.length() : 0;
        Request.Builder request;
        try {
            request = new Request.Builder().url(url);
        } catch (IllegalArgumentException e) {
            fail(callBack, e, 0, "bad url: " + url);
            return;
        }
        if (existing > 0) request.header("Range", "bytes=" + existing + "-");
        // No handle to the call is returned, so a started download cannot be stopped, unlike
        // afinal's download, which returns an HttpHandler with a stop method.
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, e, 0, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        fail(callBack, new IOException("HTTP " + response.code()), response.code(), response.message());
                        return;
                    }
                    boolean append = existing > 0 && response.code() == 206;
                    long total = body.contentLength() < 0 ? -1 : body.contentLength() + (append ? existing : 0);
                    long done = append ? existing : 0;
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) parent.mkdirs();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Progress is posted after every buffer read (up to 8192 bytes), with
                            // no rate limit like the progress rate of afinal's callback.
                            loading(callBack, total, done);
                        }
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) callBack.onSuccess(file);
                        }
                    });
                } catch (IOException e) {
                    fail(callBack, e, response.code(), String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private void loading(final AjaxCallBack<File> callBack, final long total, final long done) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) callBack.onLoading(total, done);
            }
        });
    }

    private void fail(final AjaxCallBack<File> callBack, final Throwable t, final int code, final String msg) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) callBack.onFailure(t, code, msg);
            }
        });
    }
}
