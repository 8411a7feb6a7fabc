/*
 * Error state for a failed HTTP call that offers try-again text and puts the code and body on two
 * detail lines.
 */
package com.belsaro.ui.features.common.error;

import com.belsaro.R;

public final class HttpErrorResponse extends ErrorState {
    public HttpErrorResponse(String body, int code) {
        super(true, R.string.arg_account_error_action_try_again, "Response code: " + code + "\nResponse body: " + body);
    }
}
