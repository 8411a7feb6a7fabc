/*
 * Adapts a lambda into a LiveData Observer that forwards every changed value, null included, to
 * it.
 */
package com.belsaro.ui.features.search.payrollproviders.popular

import androidx.lifecycle.Observer

private class CallbackObserver(
    private val callback: (callbackValue: Any?) -> Unit
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        callback(value)
    }
}
