/*
 * Turns a state flow into a Flow of Boolean by collecting the source through an MfaFlowFilter
 * built from the downstream collector and the MfaViewModel. The coroutine result of that
 * collection is handed straight back to the caller.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

// Wraps the source flow, passing each value through MfaFlowFilter before it reaches the collector
public final class MfaStatusFlow implements Flow<Boolean> {

    public final Flow source;
    public final MfaViewModel mapper;

    public MfaStatusFlow(MutableStateFlow source, MfaViewModel mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // A new filter is created on every collect call, so separate collectors never share one
        // wrapper.
        Object result = source.collect(new MfaFlowFilter(collector, mapper), continuation);
        // Passing the COROUTINE_SUSPENDED marker back unchanged lets the caller's coroutine
        // suspend and later resume; returning Unit here instead would report collection as
        // finished.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
