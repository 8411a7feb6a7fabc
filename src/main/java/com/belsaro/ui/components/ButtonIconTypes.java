/*
 * Maps four icon ranks to ButtonSize constants, from primary as LARGE down to quaternary as
 * XSMALL, returning the shared enum values.
 */
package com.belsaro.ui.components;

public abstract class ButtonIconTypes {
    public static ButtonSize primaryIconType() {
        return ButtonSize.LARGE;
    }

    public static ButtonSize secondaryIconType() {
        return ButtonSize.MEDIUM;
    }

    public static ButtonSize tertiaryIconType() {
        return ButtonSize.SMALL;
    }

    public static ButtonSize quaternaryIconType() {
        return ButtonSize.XSMALL;
    }
}
