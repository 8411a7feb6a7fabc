/*
 * Holds what the login help sheet needs: loggers for screen views and user actions, a custom-tab
 * launcher, and the recovery URLs, which must be assigned to urls before either button is tapped.
 */
package com.belsaro.ui.features.connection.authentication.login.bottomsheets.loginhelp

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.features.connection.authentication.login.PresentSheet
import com.belsaro.ui.utils.CustomTabLauncher

internal class LoginHelpState(
    val screenEventManager: ConnectionEventLogger,
    val trackEventManager: LinkEventTracker,
    val browser: CustomTabLauncher,
) : BottomSheetController() {

    lateinit var urls: PresentSheet
}
