/*
 * Flow collector that runs a stored callback each time a Unit value is emitted, ignoring the value
 * itself and returning at once without suspending.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

public final class ActionCollector implements FlowCollector {

    public final Function0 callback;

    public ActionCollector(Function0 function0) {
        this.callback = function0;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object it, Continuation continuation) {
        // The cast throws ClassCastException if a non-null value other than a Unit is emitted.
        it = (Unit) it;
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
