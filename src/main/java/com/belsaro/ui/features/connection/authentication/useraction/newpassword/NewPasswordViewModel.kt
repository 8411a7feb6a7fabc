package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import androidx.lifecycle.ViewModel
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.data.network.responses.NewPasswordUserActionData
import com.belsaro.data.network.responses.UserAction
import com.belsaro.data.network.responses.UserActionType
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState
import com.belsaro.ui.global.AppState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow

/**
 * Requires the account to carry a NEW_PASSWORD user action whose data is
 * NewPasswordUserActionData; construction throws otherwise.
 */
internal class NewPasswordViewModel(
    screenEventManager: ConnectionEventLogger,
    trackEventManager: LinkEventTracker,
    progressInterruptionBottomSheetState: ProgressInterruptionState,
    appState: AppState
) : ViewModel() {

    val progressInterruptionState = progressInterruptionBottomSheetState
    val appState = appState
    val screenEventManager = screenEventManager
    val trackEventManager = trackEventManager
    val authenticationResponse = appState.account.value
    val newPasswordItem: UserAction = authenticationResponse?.userActions?.firstOrNull { it.type == UserActionType.NEW_PASSWORD }
        ?: error("Selection user action must be set")
    /**
     * With no session token, the password starts as an empty string.
     */
    val password: String = appState.sessionToken ?: ""
    val passwordFlow = MutableStateFlow(password)
    val passwordHolder = NewPasswordStatusFlow(passwordFlow)
    val newPasswordData: NewPasswordUserActionData = (newPasswordItem.data as NewPasswordUserActionData).let {
        // The error message is only kept while a session token is present
        it.withErrorMessage(if (appState.sessionToken != null) it.errorMessage else null)
    }

    /**
     * Replaces "$item" with the data partner name, and throws if no item or partner is selected
     * while the consent text is set. Without consent text the description is empty.
     */
    val description: String = appState.config.profile?.passwordResetText?.let {
        it.replace("\$item", appState.selectedItem.value?.dataPartner!!.name)
    } ?: ""

    /**
     * Continue is enabled once the trimmed password is longer than one character.
     */
    @Suppress("UNCHECKED_CAST")
    val continueEnabled: Flow<Boolean> = passwordHolder as Flow<Boolean>

    /**
     * The text under the field: the consent's password reset text.
     */
    val footerText: String
        get() = description

    fun onPasswordChange(value: String) = PasswordChangeFunction(this)(value)

    fun onScreenShown() = TrackScreenFunction(this)()

    /**
     * The progress interruption sheet was dismissed: the new password screen is shown again.
     */
    fun dismissProgressInterruption() = TrackScreenFunction(this)()
}
