// Stand-in for QuickTracking's SpmAgent, which follows page positions inside a WebView. Keeps the
// attached WebView (nothing is injected into it).
package com.quick.qt.spm;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class SpmAgent {
    private static WeakReference<WebView> attached;

    public static void attach(WebView webView) {
        attached = new WeakReference<>(webView);
    }

    public static void detach() {
        attached = null;
    }

    public static WebView getAttached() {
        return attached == null ? null : attached.get();
    }
}
