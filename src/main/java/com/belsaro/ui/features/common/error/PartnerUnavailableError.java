/*
 * Shared error state for when the partner system is unavailable, passing true, the OK action text
 * and a fixed reason to ErrorState.
 */
package com.belsaro.ui.features.common.error;

import com.belsaro.R;

public final class PartnerUnavailableError extends ErrorState {
    public static final PartnerUnavailableError INSTANCE = new PartnerUnavailableError();

    public PartnerUnavailableError() {
        super(true, R.string.arg_general_action_ok, "Reason: Partner system is currently unavailable.");
    }
}
