/*
 * Static accessors for seven of the shared ButtonColors constants, one palette each. Every call
 * returns the same instance, so comparing the result with the constant by == holds. PILL and the
 * aliases have no accessor here.
 */
package com.belsaro.ui.components;

public abstract class ButtonTypes {
    public static ButtonColors primaryType() {
        return ButtonColors.PRIMARY;
    }

    public static ButtonColors secondaryType() {
        return ButtonColors.SECONDARY;
    }

    public static ButtonColors dangerType() {
        return ButtonColors.DANGER;
    }

    public static ButtonColors warningType() {
        return ButtonColors.WARNING;
    }

    public static ButtonColors successType() {
        return ButtonColors.SUCCESS;
    }

    public static ButtonColors ghostType() {
        return ButtonColors.GHOST;
    }

    public static ButtonColors disabledType() {
        return ButtonColors.DISABLED;
    }
}
