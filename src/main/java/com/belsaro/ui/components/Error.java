/*
 * A badge variant with no data; INSTANCE is shared, and equality is by identity only.
 */
package com.belsaro.ui.components;

public final class Error extends BadgeState {
    public static final Error INSTANCE = new Error();

    public Error() {
        super(0);
    }
}
