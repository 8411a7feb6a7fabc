/*
 * Exposes a state flow whose values reach the downstream collector through a
 * NonNullCheckFlowCollector. The source's suspension result is forwarded unchanged, so the wrapper
 * behaves like the source apart from that filter.
 */
package com.belsaro.ui.features.connection.authentication.useraction.selection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

// Wraps the source flow, passing each value through NonNullCheckFlowCollector before it reaches the collector
public final class SelectionStateFlow implements Flow {

    public final Flow source;

    public SelectionStateFlow(MutableStateFlow source) {
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // A fresh NonNullCheckFlowCollector is made for every collect call rather than shared
        // between collectors.
        Object result = source.collect(new NonNullCheckFlowCollector(collector), continuation);
        // Forwarding COROUTINE_SUSPENDED keeps the caller suspended until the source resumes it;
        // any other outcome is reported as Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
