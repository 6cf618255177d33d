/*
 * Base activity for screens made of a TitleBar and a WebLayout. Calling setContentView(int) with a
 * layout that holds the title_bar and web_layout ids looks up both views and installs the web and
 * chrome clients. Pages load by GET, or by POST with a UTF-8 body. Lifecycle calls and activity
 * results are forwarded to the web layout, and back navigation steps through web history before
 * leaving. When custom titles are off, the two nested clients copy page titles into the title bar.
 */
package com.mycompany.classroom.library.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.mycompany.classroom.library.R;
import com.mycompany.classroom.library.utils.LogUtils;
import com.mycompany.classroom.library.view.TitleBar;
import com.mycompany.classroom.library.view.webview.MyWebView;
import com.mycompany.classroom.library.view.webview.WebLayout;

import java.io.UnsupportedEncodingException;

/**
 * Base activity hosting a title bar and a web layout
 */
public class BaseWebActivity extends BaseActivity {

    private static final String TAG = BaseWebActivity.class.getSimpleName();

    private WebLayout mWebLayout;

    private TitleBar mTitleBar;

    /**
     * Read only by the title-bar back button; the hardware back key always checks web history
     * first.
     */
    private boolean mHistoryBack = false;

    /**
     * True keeps the title the activity sets; false lets page titles replace it.
     */
    private boolean mCustomTitle = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void findViews() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mWebLayout = (WebLayout) findViewById(R.id.web_layout);
    }

    /**
     * Both views must be found before initViews installs the clients; only this int overload does
     * so.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        findViews();
        initViews();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes to the title bar rather than the window title, so it must run after
        // setContentView(int).
        mTitleBar.setTitle(title);
    }

    public void setTitleBackgroundColor(int color) {
        mTitleBar.setBackgroundColor(color);
    }

    public void setCustomTitle(boolean customTitle) {
        this.mCustomTitle = customTitle;
    }

    /**
     * 添加标题栏返回按钮 and 设置H5历史记录返回
     */
    public Button addTitleBack() {
        return mTitleBar.addBackButton(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With history back on, the click goes through this class's onBackPressed and
                // steps back through web history; otherwise it calls BaseActivity.onBackPressed
                // directly and leaves the page history unused.
                if (mHistoryBack) {
                    onBackPressed();
                } else {
                    BaseWebActivity.super.onBackPressed();
                }
            }
        });
    }

    private void initViews() {
        // Both clients receive this activity so they can read mCustomTitle and update the title
        // bar.
        mWebLayout.setWebViewClient(new WebViewClient(this));
        mWebLayout.setWebChromeClient(new WebChromeClient(this));
    }

    /**
     * load url
     *
     * @param url target url
     */
    public void loadUrl(String url) {
        this.loadUrl(url, null);
    }

    /**
     * load url with post data
     *
     * @param url      target url
     * @param postData post data
     */
    public void loadUrl(String url, String postData) {
        LogUtils.d(TAG, "url:" + url);
        // A null or empty postData means GET; otherwise the body is sent as POST, e.g. "a=1&b=2"
        // as its 7 UTF-8 bytes.
        if (TextUtils.isEmpty(postData)) {
            getWebView().loadUrl(url);
        } else {
            try {
                getWebView().postUrl(url, postData.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // If encoding fails, the error is logged and no page is loaded.
                LogUtils.w(TAG, e);
            }
        }
    }

    /**
     * get my web view
     *
     * @return my web view
     */
    public MyWebView getWebView() {
        return mWebLayout.getWebView();
    }

    /**
     * reload web page
     */
    public void reload() {
        getWebView().reload();
    }

    /**
     * set history back. when webview can go back or not.
     *
     * @param enable if you want to go to the previous page of history or not
     */
    public void setHistoryBack(boolean enable) {
        this.mHistoryBack = enable;
    }

    /**
     * show web view's load progress or not
     *
     * @param showProgress true when you want show progress or false when you don't want to show progress
     */
    public void setShowProgress(boolean showProgress) {
        this.mWebLayout.setShowProgress(showProgress);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebLayout.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebLayout.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers an activity destroyed before setContentView(int) assigned the layout.
        if (mWebLayout != null) {
            mWebLayout.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mWebLayout.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Each press pops one history entry; only when none is left does BaseActivity's logic run,
        // including its exit prompt for the last activity.
        if (getWebView().canGoBack()) {
            getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }

    public static class WebViewClient extends WebLayout.WebViewClient {

        private BaseWebActivity mWebActivity;

        public WebViewClient(BaseWebActivity activity) {
            // Built in initViews, after findViews has assigned mWebLayout.
            super(activity.mWebLayout);
            mWebActivity = activity;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // onReceivedTitle also sets the title, so whichever callback fires last decides the
            // shown title.
            if (!mWebActivity.mCustomTitle) {
                mWebActivity.setTitle(view.getTitle());
            }
        }
    }

    public static class WebChromeClient extends WebLayout.WebChromeClient {

        private BaseWebActivity mWebActivity;

        public WebChromeClient(BaseWebActivity activity) {
            super(activity.mWebLayout);
            mWebActivity = activity;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Applies titles as soon as the page reports them, before the page finishes loading.
            if (!mWebActivity.mCustomTitle) {
                mWebActivity.setTitle(title);
            }
        }
    }
}
