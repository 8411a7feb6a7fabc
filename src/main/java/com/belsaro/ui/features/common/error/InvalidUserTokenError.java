/*
 * Shared error state for an invalid user token, passing true, the OK action text and a fixed
 * reason to ErrorState.
 */
package com.belsaro.ui.features.common.error;

import com.belsaro.R;

public final class InvalidUserTokenError extends ErrorState {
    public static final InvalidUserTokenError INSTANCE = new InvalidUserTokenError();

    public InvalidUserTokenError() {
        super(true, R.string.arg_general_action_ok, "Reason: invalid userToken");
    }
}
