package com.belsaro.ui.features.connection.connecting

import com.belsaro.data.network.responses.ErrorMapping

// Marks the connection as pending and moves on to the next screen.
internal class ConnectionPendingAction(private val fragment: LinkItemConnectingFragment) : Function0<Unit> {
        override fun invoke() {
            // The route is stored before navigating so the next screen can read the pending
            // status.
            fragment.sharedViewModel.selectedRoute = ErrorMapping.ConnectionStatus.CONNECTION_PENDING.raw
            fragment.navigateToNextScreen()
        }
}
