package com.belsaro.ui.features.connection.connecting

import androidx.lifecycle.LiveData
import com.belsaro.ui.global.GlobalViewModel
import com.belsaro.ui.utils.Event

/*
 * The names under which the connecting screen's view setup (ViewCreatedSetup) wires its
 * observers and content.
 */

/** Runs the action that matches a change of the account's connection. */
internal typealias AccountConnectionHandler = ConnectingStateObserver

/** Opens the error screen for an error of the shared view model. */
internal typealias ConnectionEventHandler = ConnectingErrorObserver

/** Shows the header for the current phase and dots. */
internal typealias ConnectingPhaseHandler = ComposeContentSetter

/** Maps the loader's circle to the phase shown in the header. */
internal typealias ThreeCirclesPhaseHandler = StepPhaseObserver

/** The Compose content of the screen: the progress interruption sheet. */
internal typealias ConnectingComposeContent = ProgressInterruptionContent

/** An Observer that hands each value to a function. */
internal typealias ObserverFunctionAdapter<T> = FunctionObserver<T>

/**
 * Nothing is left to do once the partner logo is shown.
 */
internal object PartnerLogoLoadedCallback : () -> Unit {
    override fun invoke() = Unit
}

/**
 * A logo that fails to load leaves the placeholder in place.
 */
internal object PartnerLogoFailedCallback : () -> Unit {
    override fun invoke() = Unit
}

/**
 * The errors of the shared view model's requests, as ErrorPoster posts them to its
 * resultLiveData.
 */
@Suppress("UNCHECKED_CAST")
internal val GlobalViewModel.connectionEvents: LiveData<Event<*>?>
    get() = resultLiveData as LiveData<Event<*>?>
