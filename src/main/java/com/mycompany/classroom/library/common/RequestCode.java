/*
 * Two distinct integer request codes, WEBVIEW_FILECHOOSER and WEBVIEW_FILECHOOSER_ANDROID5.
 */
package com.mycompany.classroom.library.common;

public interface RequestCode {

    int WEBVIEW_FILECHOOSER = 0x01;
    int WEBVIEW_FILECHOOSER_ANDROID5 = 0x02;

}
