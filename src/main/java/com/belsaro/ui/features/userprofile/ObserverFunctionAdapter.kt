/*
 * Wraps a one-argument function as a LiveData Observer and passes each value to it.
 */
package com.belsaro.ui.features.userprofile

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(
	private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

	override fun onChanged(it: Any?) = function.invoke(it)

	override fun getFunctionDelegate(): Function<*>
		= function

	/**
	 * Adapters that wrap equal functions are equal, with a matching hashCode, so the same function
	 * identifies one observer.
	 */
	override fun equals(other: Any?): Boolean =
		other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

	override fun hashCode(): Int = function.hashCode()
}
