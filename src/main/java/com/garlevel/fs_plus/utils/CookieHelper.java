/*
 * Manages WebView cookie state through the shared CookieManager. deleteCookie wipes every cookie,
 * deletes two WebView database files and clears the history of the given view. initCookie tags
 * each of four hosts with the app version and channel.
 */
package com.garlevel.fs_plus.utils;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.garlevel.fs_plus.app.App;

public class CookieHelper {

    public static void deleteCookie(Context context, WebView webView) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Removal runs asynchronously and the callback ignores its result, so callers are not told
        // when the cookies are gone.
        cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean aBoolean) {

            }
        });
        // deleteDatabase reports a missing file by returning false, so the catch only handles
        // failures that actually throw.
        try {
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null view is allowed and only skips the history clearing.
        if (webView != null) webView.clearHistory();
    }

    public static void initCookie(Context context, WebView webView) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Each host gets the same two cookies. They carry no expiry, domain or path attributes, so
        // each is a session cookie scoped to that host.
        cookieManager.setCookie("https://test.cityapp.example", "fsp-version=" + App.getAppVersion());
        cookieManager.setCookie("https://test.cityapp.example", "fsp-flavor=" + App.getChannel());
        cookieManager.setCookie("https://content.cityapp.example", "fsp-version=" + App.getAppVersion());
        cookieManager.setCookie("https://content.cityapp.example", "fsp-flavor=" + App.getChannel());
        cookieManager.setCookie("https://api.cityapp.example", "fsp-version=" + App.getAppVersion());
        cookieManager.setCookie("https://api.cityapp.example", "fsp-flavor=" + App.getChannel());
        cookieManager.setCookie("https://dev.cityapp.example", "fsp-version=" + App.getAppVersion());
        cookieManager.setCookie("https://dev.cityapp.example", "fsp-flavor=" + App.getChannel());
    }

}
