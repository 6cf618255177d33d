package com.mycompany.classroom.library.view.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView whose pages can ask the app for things: a page calls
 * {@code window.WebHandler.handle("openPage", "{\"pageUrl\": \"...\"}")}, with the parameters as
 * a JSON object of strings, and the WebHandler set here runs it on the UI thread.
 */
public class MyWebView extends WebView {

    /**
     * The name pages reach the bridge under.
     */
    public static final String JS_INTERFACE_NAME = "WebHandler";

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void setWebHandler(WebHandler webHandler) {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsBridge(this, webHandler), JS_INTERFACE_NAME);
    }

    /**
     * Pages call this on a background thread, so each call is posted to the UI thread.
     */
    public static class JsBridge {

        private final WebView mWebView;
        private final WebHandler mWebHandler;

        JsBridge(WebView webView, WebHandler webHandler) {
            mWebView = webView;
            mWebHandler = webHandler;
        }

        @JavascriptInterface
        public void handle(final String method, String params) {
            Map<String, String> map = params == null ? null
                    : new Gson().<Map<String, String>>fromJson(params, new TypeToken<Map<String, String>>() {}.getType());
            final Map<String, String> paramMap = map == null ? new HashMap<String, String>() : map;
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebHandler.handle(mWebView.getContext(), method, paramMap);
                }
            });
        }
    }
}
