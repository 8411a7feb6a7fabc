package com.belsaro.ui.features.connection.authentication.authmethodselect

import androidx.lifecycle.ViewModel
import com.belsaro.ui.features.common.LinkItemNavState

/**
 * ViewModel for the `AuthMethodSelectBottomSheet`
 */
internal class AuthMethodSelectViewModel constructor(

    /**
     * The composable viewState responsible for managing the `AuthMethodSelectBottomSheet`
     */
    val authMethodSelectBottomSheetState: AuthMethodSelectState,

    /**
     * Bottom Sheets State Variables
     */
    val linkItemNavBottomSheetsState: LinkItemNavState
) : ViewModel()
