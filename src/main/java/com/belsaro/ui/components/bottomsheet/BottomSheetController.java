/*
 * Keeps a bottom sheet's status in two observable flows, with state starting at DISMISSED and
 * keyboardHidden at false, plus a plain skipAnimation flag that each method sets before it
 * publishes a new state.
 */
package com.belsaro.ui.components.bottomsheet;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class BottomSheetController {
    public final MutableStateFlow<Boolean> keyboardHidden = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public boolean skipAnimation = true;
    public final MutableStateFlow<BottomSheetState> state = StateFlowKt.MutableStateFlow(BottomSheetState.DISMISSED);

    public final void hideDueToKeyboard(boolean hide) {
        // The flag is written before the flows change, so an observer reacting to the new state
        // already reads the updated value.
        this.skipAnimation = true;
        this.keyboardHidden.setValue(Boolean.valueOf(hide));
        this.state.setValue(BottomSheetState.HIDDEN_DUE_TO_CLOSING_KEYBOARD);
    }

    public void onHidden() {
    }

    public final void dismiss() {
        this.skipAnimation = true;
        this.state.setValue(BottomSheetState.DISMISSING);
    }

    /**
     * Same as dismiss except that it leaves skipAnimation false; both publish DISMISSING.
     */
    public final void dismissImmediately() {
        this.skipAnimation = false;
        this.state.setValue(BottomSheetState.DISMISSING);
    }
}
