// Stand-in for Bytedance AppLog's auto-track hooks, which the app calls beside the real work. The
// hooks record nothing (auto-track is off in this app); loadUrl does what the call it wraps does.
package com.bytedance.applog.tracker;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

public class Tracker {
    public static void onClick(View view) {
    }

    public static void onClick(DialogInterface dialog, int which) {
    }

    public static void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onCheckedChanged(CompoundButton button, boolean checked) {
    }

    public static void onStopTrackingTouch(SeekBar seekBar) {
    }

    public static void onMenuItemClick(MenuItem item) {
    }

    public static void loadUrl(WebView webView, String url) {
        if (webView != null) webView.loadUrl(url);
    }

    public static void onProgressChanged(WebChromeClient client, WebView view, int progress) {
    }

    public static void onResume(Fragment fragment) {
    }

    public static void onPause(Fragment fragment) {
    }

    public static void onHiddenChanged(Fragment fragment, boolean hidden) {
    }

    public static void setUserVisibleHint(Fragment fragment, boolean isVisibleToUser) {
    }
}
