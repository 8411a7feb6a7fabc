package com.belsaro.ui.features.common.error;

public final class HttpErrorResponse extends ErrorState {
    public HttpErrorResponse(String body, int code) {
        // For example, code 404 and body "x" give "Response code: 404", then a newline, then
        // "Response body: x".
        super(null, null, null, 0, 0, "Response code: " + code + "\nResponse body: " + body, 127);
    }
}
