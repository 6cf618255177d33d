package com.mycompany.classroom.library.exception;

import com.mycompany.classroom.library.http.bean.common.ResponseEnvelope;

/**
 * A failed server call. The message is shown to the user; when the server answered with a false
 * status, the envelope it sent is kept.
 */
public class HttpException extends Exception {

    private ResponseEnvelope mResponseEnvelope;

    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, ResponseEnvelope responseEnvelope) {
        super(message);
        mResponseEnvelope = responseEnvelope;
    }

    public ResponseEnvelope getResponseEnvelope() {
        return mResponseEnvelope;
    }
}
