/*
 * Shared error state for an invalid DDS config, passing true, the OK action text and a fixed
 * reason to ErrorState.
 */
package com.belsaro.ui.features.common.error;

import com.belsaro.R;

public final class InvalidDdsConfigError extends ErrorState {
    public static final InvalidDdsConfigError INSTANCE = new InvalidDdsConfigError();

    public InvalidDdsConfigError() {
        super(true, R.string.arg_general_action_ok, "Reason: invalid DDS config");
    }
}
