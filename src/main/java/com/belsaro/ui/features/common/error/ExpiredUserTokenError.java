/*
 * Shared error state for an expired user token, passing true, the OK action text and a fixed
 * reason string to ErrorState.
 */
package com.belsaro.ui.features.common.error;

import com.belsaro.R;

public final class ExpiredUserTokenError extends ErrorState {
    public static final ExpiredUserTokenError INSTANCE = new ExpiredUserTokenError();

    public ExpiredUserTokenError() {
        super(true, R.string.arg_general_action_ok, "Reason: expired userToken.");
    }
}
