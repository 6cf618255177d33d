package com.mycompany.classroom.library.view.webview;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CompatWebViewClient extends WebViewClient {

    /**
     * Final so subclasses override onPageStartedCompat instead, which keeps the pre-Honeycomb
     * check from being skipped.
     */
    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // below API 11, stop loading when the url is overridden
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB && shouldOverrideUrlLoading(view, url)) {
            // shouldOverrideUrlLoading runs on every page start below API 11, so keep it free of
            // one-shot side effects; when it returns true, onPageStartedCompat is not called.
            view.stopLoading();
        } else {
            onPageStartedCompat(view, url, favicon);
        }
    }

    /**
     * Notify the host application that a page has started loading.
     * This method is called once for each main frame load so a page with iframes or framesets will call onPageStarted one time for the main frame.
     * Compatibility version of onPageStarted(WebView, String, Bitmap).
     * @param view The WebView that initiated the callback.
     * @param url The url of the page.
     * @param favicon The favicon for this page if it already exists in the database.
     */
    public void onPageStartedCompat(WebView view, String url, Bitmap favicon) {
    }
}
