/*
 * Builds a web screen from activity_web: calls addTitleBack and setCustomTitle(false), installs
 * PhoneWebHandler as the page bridge's handler, then loads the URL passed in EXTRA_URL.
 */
package com.mycompany.classroom.phoneapp.ui.common;

import android.os.Bundle;

import com.mycompany.classroom.library.ui.BaseWebActivity;
import com.mycompany.classroom.phoneapp.R;
import com.mycompany.classroom.phoneapp.common.IntentConst;
import com.mycompany.classroom.phoneapp.common.PhoneWebHandler;

/**
 * Shows the page at EXTRA_URL under its own title.
 */
public class WebActivity extends BaseWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        addTitleBack();
        setCustomTitle(false);
        // The handler is set before loadUrl because a JavaScript interface added to a WebView is
        // only seen by pages loaded after it.
        getWebView().setWebHandler(new PhoneWebHandler());
        loadUrl(getIntent().getStringExtra(IntentConst.EXTRA_URL));
    }
}
