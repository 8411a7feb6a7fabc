package com.belsaro.ui.features.connection.connecting

import com.belsaro.ui.utils.Event

// Forwards each unhandled error event to the error action once.
internal class ConnectingErrorObserver(
    private val fragment: LinkItemConnectingFragment,
) : Function1<Event<*>?, Unit> {
        /**
         * Handled events give null and are skipped, as does the null the search screen's reset
         * leaves; content that is not a Throwable fails the
         * cast.
         */
        override fun invoke(event: Event<*>?) {
            (event?.contentIfNotHandled as Throwable?)?.let { error ->
                fragment.launchOnce(ConnectingErrorAction(fragment, error))
            }
        }
}
