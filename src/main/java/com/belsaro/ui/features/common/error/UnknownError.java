/*
 * Shared fallback error state that passes false, the try-again action text and a null detail, so
 * no reason text is given.
 */
package com.belsaro.ui.features.common.error;

import com.belsaro.R;

public final class UnknownError extends ErrorState {
    public static final UnknownError INSTANCE = new UnknownError();

    public UnknownError() {
        super(false, R.string.arg_account_error_action_try_again, null);
    }
}
