/*
 * Adapts error events to a callback: each event goes to the fragment's navigationId value, cast to
 * ErrorHandler, with the flag set to true.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.ui.global.ErrorHandler
import com.belsaro.ui.utils.Event

internal class ErrorMessageHandler(
    private val linkItemLoginFragment: LinkItemLoginFragment
) : Function1<Event<Throwable?>, Unit> {

    override fun invoke(event: Event<Throwable?>) {
        val errorHandler = linkItemLoginFragment.navigationId.value as ErrorHandler
         errorHandler.handleErrorEvent(event,  true)
    }
}
