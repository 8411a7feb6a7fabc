/*
 * Exposes a state flow whose values are collected through a PasswordLengthCollector wrapped around
 * the downstream collector. The suspension result of the source collection is forwarded to the
 * caller unchanged.
 */
package com.belsaro.ui.features.connection.authentication.useraction.newpassword;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

// Wraps the source flow, passing each value through PasswordLengthCollector before it reaches the collector
public final class NewPasswordStatusFlow implements Flow {

    public final Flow source;

    public NewPasswordStatusFlow(MutableStateFlow source) {
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Each collect call builds its own PasswordLengthCollector, so concurrent collectors keep
        // separate wrappers.
        Object result = source.collect(new PasswordLengthCollector(collector), continuation);
        // The suspension marker must be returned as is so the calling coroutine suspends; Unit is
        // returned only when the source collection finished without suspending.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
