package com.mycompany.classroom.library.view.webview;

import android.content.Context;

import java.util.Map;

/**
 * the abstract things web or server shall do,  just like 'openPage' and 'openFile'
 */
public interface WebHandler {

    /**
     * Return true when the method was handled, false when it is unknown.
     */
    boolean handle(Context context, String method, Map<String, String> params);
}
