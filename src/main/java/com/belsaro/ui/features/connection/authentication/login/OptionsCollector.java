/*
 * Flow collector that copies each emitted list into a Compose MutableState only while the shared
 * UserVerificationState's enabled flag is true; lists emitted while it is false are dropped, not
 * queued.
 */
package com.belsaro.ui.features.connection.authentication.login;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class OptionsCollector implements FlowCollector {
    public final UserVerificationState gate;
    public final MutableState listState;

    public OptionsCollector(UserVerificationState userVerificationState, MutableState mutableState) {
        this.gate = userVerificationState;
        this.listState = mutableState;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        List list = (List) value;
        // enabled is read on every emission, so turning it back on affects only later lists, and
        // the state keeps the last list it accepted.
        if (this.gate.enabled) {
            this.listState.setValue(list);
        }
        return Unit.INSTANCE;
    }
}
