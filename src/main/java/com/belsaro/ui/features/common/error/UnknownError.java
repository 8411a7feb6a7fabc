package com.belsaro.ui.features.common.error;

public final class UnknownError extends ErrorState {
    /**
     * Holds no per-use state, so the shared INSTANCE serves every use.
     */
    public static final UnknownError INSTANCE = new UnknownError();

    public UnknownError() {
        super(null, null, null, 0, 0, null, 247);
    }
}
