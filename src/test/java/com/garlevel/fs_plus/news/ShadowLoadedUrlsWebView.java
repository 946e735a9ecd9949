package com.garlevel.fs_plus.news;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's web view keeps only the last URL it was given; a page that loads its address and then talks to
 * it through javascript: URLs needs the whole sequence, which this keeps.
 */
@Implements(WebView.class)
public class ShadowLoadedUrlsWebView extends ShadowWebView {
    static final List<String> LOADED = new ArrayList<>();

    @Implementation
    @Override
    protected void loadUrl(String url) {
        LOADED.add(url);
        super.loadUrl(url);
    }
}
