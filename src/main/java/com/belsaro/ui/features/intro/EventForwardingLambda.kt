/*
 * Wraps a handler of intro states and delegates each invocation to it unchanged.
 */
package com.belsaro.ui.features.intro

internal class EventForwardingLambda(private val function: (IntroStateBase) -> Unit) :
    Function1<IntroStateBase, Unit> by function
