/*
 * Wraps a ResultNullHandler as a LiveData Observer and casts each value to Event<Unit> before
 * passing it on, so a null or non-Event value throws. Equality and hash follow the wrapped
 * handler, so two adapters over one handler compare equal.
 */
package com.belsaro

import androidx.lifecycle.Observer
import com.belsaro.ui.utils.Event
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to its function delegate.
 */
class ObserverAdapter(private val delegate: ResultNullHandler) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        delegate.invoke(value as Event<Unit>)
    }

    override fun getFunctionDelegate(): Function<*> = delegate
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                delegate == other.functionDelegate

    override fun hashCode(): Int = delegate.hashCode()
}
