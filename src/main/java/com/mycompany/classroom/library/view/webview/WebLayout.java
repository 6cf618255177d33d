/*
 * Inflates web_layout and keeps its MyWebView and progress bar. The nested WebViewClient and
 * WebChromeClient, built with this layout and installed through the two setters, drive
 * showProgress from page start, progress and finish events. On a file input they store the page's
 * callback and open a system chooser under one of two request codes. The hosting Activity must
 * pass on its onActivityResult so the chosen file reaches the page, and its onResume, onPause and
 * onDestroy so the WebView follows its lifecycle.
 */
package com.mycompany.classroom.library.view.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.mycompany.classroom.library.R;
import com.mycompany.classroom.library.common.RequestCode;

/**
 * A MyWebView with a progress bar over its top edge, shown while a page loads when
 * setShowProgress is on, and the file chooser that pages open through their file inputs.
 */
public class WebLayout extends FrameLayout {

    private MyWebView mWebView;
    private ProgressBar mProgressBar;
    private boolean mShowProgress = true;

    /**
     * The page waiting for a chosen file: one of the two is set while the chooser is open.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * The callback used from Android 5 on; mUploadMessage is used below it.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    public WebLayout(Context context) {
        this(context, null);
    }

    public WebLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflated layout must hold a MyWebView with id web_view, or the cast fails.
        LayoutInflater.from(context).inflate(R.layout.web_layout, this);
        mWebView = (MyWebView) findViewById(R.id.web_view);
        mProgressBar = (ProgressBar) findViewById(R.id.progress);
    }

    public MyWebView getWebView() {
        return mWebView;
    }

    public void setWebViewClient(WebViewClient client) {
        mWebView.setWebViewClient(client);
    }

    public void setWebChromeClient(WebChromeClient client) {
        mWebView.setWebChromeClient(client);
    }

    public void setShowProgress(boolean showProgress) {
        mShowProgress = showProgress;
        // Turning this off hides the bar at once; turning it back on shows nothing until the next
        // progress event.
        if (!showProgress) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public void onResume() {
        mWebView.onResume();
    }

    public void onPause() {
        mWebView.onPause();
    }

    public void onDestroy() {
        // Takes the WebView out of the hierarchy before destroying it; the layout cannot load
        // pages after this.
        removeView(mWebView);
        mWebView.destroy();
    }

    /**
     * Hands the chosen file, or none when the chooser was cancelled, back to the waiting page.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled chooser or one without data gives null, which is still handed to the page so
        // its file input gets an answer.
        Uri result = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        // The request code picks which callback gets the result; each is cleared after use so it
        // is answered once, and other codes are ignored.
        if (requestCode == RequestCode.WEBVIEW_FILECHOOSER && mUploadMessage != null) {
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == RequestCode.WEBVIEW_FILECHOOSER_ANDROID5 && mFilePathCallback != null) {
            // The single chosen file is wrapped in a one-element array; no file gives null.
            mFilePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
            mFilePathCallback = null;
        }
    }

    private void openFileChooser(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Accepts any MIME type; the cast below requires the layout's context to be an Activity.
        intent.setType("*/*");
        ((Activity) getContext()).startActivityForResult(
                Intent.createChooser(intent, getContext().getText(R.string.image_chooser)), requestCode);
    }

    private void showProgress(int progress) {
        if (mShowProgress) {
            mProgressBar.setProgress(progress);
            // For example, 40 shows the bar at 40, and 100 hides it.
            mProgressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
        }
    }

    public static class WebViewClient extends CompatWebViewClient {

        private WebLayout mWebLayout;

        public WebViewClient(WebLayout webLayout) {
            mWebLayout = webLayout;
        }

        @Override
        public void onPageStartedCompat(WebView view, String url, Bitmap favicon) {
            // Starting each page at 0 shows the bar again.
            mWebLayout.showProgress(0);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Finishing hides the bar even when no progress of 100 was reported.
            mWebLayout.showProgress(100);
        }
    }

    public static class WebChromeClient extends android.webkit.WebChromeClient {

        private WebLayout mWebLayout;

        public WebChromeClient(WebLayout webLayout) {
            mWebLayout = webLayout;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mWebLayout.showProgress(newProgress);
        }

        /**
         * Android 5 and later.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // The callback is stored before the chooser opens, and returning true tells the
            // WebView a result will come back through it.
            mWebLayout.mFilePathCallback = filePathCallback;
            mWebLayout.openFileChooser(RequestCode.WEBVIEW_FILECHOOSER_ANDROID5);
            return true;
        }

        /**
         * Below Android 5 the WebView calls this hidden method instead.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // This is not an override; it is public so the older WebView can find and call it.
            mWebLayout.mUploadMessage = uploadMsg;
            mWebLayout.openFileChooser(RequestCode.WEBVIEW_FILECHOOSER);
        }
    }
}
