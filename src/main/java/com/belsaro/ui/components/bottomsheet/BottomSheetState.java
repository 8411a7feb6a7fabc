/*
 * Four bottom sheet states with ordinals 0 to 3 in the declared order.
 */
package com.belsaro.ui.components.bottomsheet;

public enum BottomSheetState {
    HIDDEN_DUE_TO_CLOSING_KEYBOARD,
    VISIBLE,
    DISMISSING,
    DISMISSED
}
