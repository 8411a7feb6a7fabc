package com.belsaro

import android.content.Context
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belsaro.di.ClientAppHolder
import com.belsaro.ui.utils.Event

/**
 * Core entrypoint of Link
 */
public class BelsaroLink private constructor() {

    public companion object {

        public const val version: String = "5.5.2"
        internal var isRunning = false
        private val _closeSdkEvent = MutableLiveData<Event<Unit>>()
        internal val closeSdkEvent: LiveData<Event<Unit>> = _closeSdkEvent

        /**
         * Launch Link using the provided configuration. Does nothing while Link is already running.
         */
        @MainThread
        public fun start(context: Context, config: LinkConfig) {
            // A second call is ignored until BelsaroMainActivity.onDestroy resets isRunning, so
            // only one Link session runs at a time.
            if (isRunning) return
            isRunning = true
            // The config is loaded before the activity starts because BelsaroMainActivity reads
            // InternalLinkConfig from Koin.
            ClientAppHolder.load(context, InternalLinkConfig(config))
            BelsaroMainActivity.startOnTop(context)
        }

        /**
         * Force close Link
         */
        @MainThread
        public fun close() {
            // Every open BelsaroMainActivity observes this event and finishes.
            _closeSdkEvent.value = Event(Unit)
        }
    }
}
