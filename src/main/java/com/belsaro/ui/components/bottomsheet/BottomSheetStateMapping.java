/*
 * Fills the array once, when the class is first loaded; with the enum as declared, DISMISSED has
 * ordinal 3, so entry 3 holds 1, and VISIBLE, ordinal 1, holds 4.
 */
package com.belsaro.ui.components.bottomsheet;

/* Maps BottomSheetState ordinals to switch case indices. */
public abstract class BottomSheetStateMapping {
    public static final int[] $SwitchMap$com$belsaro$ui$components$bottomsheet$BottomSheetState;

    static {
        int[] ordinals = new int[BottomSheetState.values().length];
        // Each store is wrapped on its own, so a constant missing at run time leaves only its slot
        // at 0 and the other stores still run.
        try {
            ordinals[BottomSheetState.DISMISSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[BottomSheetState.HIDDEN_DUE_TO_CLOSING_KEYBOARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[BottomSheetState.DISMISSING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[BottomSheetState.VISIBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$belsaro$ui$components$bottomsheet$BottomSheetState = ordinals;
    }
}
