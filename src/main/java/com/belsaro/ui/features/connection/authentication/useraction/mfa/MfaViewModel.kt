/*
 * Builds the state of the MFA screen from the account's first MFA user action and submits the code
 * the user enters. On construction it reads the account from AppState. It then derives the
 * message, hint, icon, error text and resend rule from the action's MFA type and login flow,
 * preferring server texts over bundled resources. The entered code lives in codeInput, which also
 * feeds MfaStatusFlow, and submit hands it to GlobalViewModel. Composable getters expose
 * submitEnabled and submitting as Compose state.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.belsaro.R
import com.belsaro.LinkSession
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.data.LoginFlow
import com.belsaro.data.network.requests.UserActionRequest
import com.belsaro.data.network.responses.Account
import com.belsaro.data.network.responses.MfaUserActionData
import com.belsaro.data.network.responses.PayDistributionStatus
import com.belsaro.data.network.responses.UserActionType
import com.belsaro.data.repositories.ProfileRepository
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.GlobalViewModel
import com.belsaro.ui.global.models.DataPartnerAccount
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text

import kotlinx.coroutines.flow.MutableStateFlow
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.belsaro.analytics.trackMfaSubmitted

internal class MfaViewModel(
    savedStateHandle: SavedStateHandle,
    val progressInterruptionState: ProgressInterruptionState,
    val appState: AppState,
    val accountRepository: ProfileRepository,
    private val appConfig: LinkSession,
    val screenEventManager: ConnectionEventLogger,
    val trackEventManager: LinkEventTracker
) : ViewModel() {

    /**
     * Read once from saved state, and a missing key counts as false. While false, populateState
     * sets no error text.
     */
    private val fromConnecting = savedStateHandle.get<Boolean>("from_connecting") ?: false

    /**
     * Starts empty and is cleared again by populateState; submit sends its current value as the
     * MFA token.
     */
    val codeInput = MutableStateFlow("")
    val codeWatcher = MfaStatusFlow(codeInput, this)
    /**
     * Set only by populateState: true for an SMS code on the plain login flow when linkLiveData
     * holds a value.
     */
    val submitEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    lateinit var state: ScreenState

    /**
     * Captured once at construction, so later changes to appState.account are not seen by this
     * model.
     */
    val account: Account
    lateinit var mfaData: ResolvedMfa
    lateinit var resolvedMessage: String
    var mfaLabel: String? = null
    val uiEvents = MutableLiveData<Event<MfaUiEvent>>()

    /**
     * The account must be assigned before populateState, which reads it. This block must also stay
     * below codeInput and submitEnabled, which populateState writes. Because submitting is
     * initialised after this block, populateState must not touch it.
     */
    init {
        account = appState.account.value ?: error("Account must be set for MFA screen")
        populateState()
    }

    fun submit(accountModel: GlobalViewModel) {
        // Set first and never reset in this method, so the continue button stays in its loading
        // state after the call.
        submitting.value = true
        trackEventManager.trackMfaSubmitted(state.mfaType, resolvedMessage, mfaLabel, mfaData.context)
        // Targets the same first MFA action that populateState read; a missing account ID or
        // action throws instead of sending.
        accountModel.submitUserAction(
            accountId = account.accountId ?: error("Account ID is required user action submit"),
            userActionId = account.userActions.firstOrNull { it.type == UserActionType.MFA }?.actionId
                ?: error("User action is required"),
            request = UserActionRequest(mfaToken = codeInput.value)
        )
    }

    private fun populateState() {

        val userAction = account.userActions.firstOrNull { it.type == UserActionType.MFA }
        // A missing MFA action throws, and the cast fails if the action carries data of another
        // type.
        val actionData = userAction?.data as MfaUserActionData? ?: error("User action must be set")
        val mfaType = actionData.mfaType ?: error("MFA type has to be set for user action data")
        val message = actionData.mfaMessage
        val placeholder = actionData.placeholder
        val errorMessage = actionData.errorMessage

        // Order matters: a login_help flow wins even when pay distribution also needs a user
        // action.
        val loginFlow = when {
            account.flowId == "login_help" -> LoginFlow.LOGIN_HELP
            account.payDistributionMapping?.status == PayDistributionStatus.USER_ACTION_REQUIRED -> LoginFlow.DDS
            else -> LoginFlow.LOGIN
        }

        mfaData = ResolvedMfa(
            type = mfaType,
            message = message,
            context = loginFlow,
            placeholder = placeholder,
            errorMessage = errorMessage
        )

        // A server message wins. Otherwise the text follows the type: confirmation_with_message
        // reuses the secret question text, and any other type, such as otp_code, falls back to the
        // SMS text.
        val finalMessage = message?.formatMessage() ?: Resource(
            resId = when (mfaType) {
                "email_link_confirmation" -> R.string.arg_mfa_text_email_link_confirmation
                "email_address" -> R.string.arg_mfa_text_email_address
                "confirmation_with_message" -> R.string.arg_mfa_text_secret_question
                "email_code" -> R.string.arg_mfa_text_email_code
                "secret_question" -> R.string.arg_mfa_text_secret_question
                else -> R.string.arg_mfa_text_sms_code
            },
            args = emptyList()
        )

        // The email link and confirmation_with_message types get no hint unless the server sends
        // one.
        val finalPlaceholder = placeholder?.formatMessage() ?: when (mfaType) {
            "email_link_confirmation",
            "confirmation_with_message" -> null
            "email_address" -> Resource(R.string.arg_mfa_placeholder_email_address, emptyList())
            "email_code" -> Resource(R.string.arg_mfa_placeholder_email_code, emptyList())
            "secret_question" -> Resource(R.string.arg_mfa_placeholder_secret_question, emptyList())
            else -> Resource(R.string.arg_mfa_placeholder_sms_code, emptyList())
        }

        // Types not listed here, such as secret_question and confirmation_with_message, use the
        // general icon.
        val icon = when (mfaType) {
            "otp_code" -> R.drawable.arg_ic_mfa_otp
            "sms_code" -> R.drawable.arg_ic_mfa_phone
            "email_link_confirmation" -> R.drawable.arg_ic_mfa_email
            "email_address" -> R.drawable.arg_ic_mfa_email
            "email_code" -> R.drawable.arg_ic_mfa_email
            else -> R.drawable.arg_ic_mfa_general
        }

        val logo = appState.linkLiveData.value

        // Errors appear only when the screen was opened from connecting. A server error text wins,
        // then a mapping for the selected code, else none. Example: an sms_code action with a
        // mapped selected code and no server text gets the SMS error resource, and an unlisted
        // type shows the mapping's own message.
        val finalError = when {
            !fromConnecting -> null
            errorMessage != null -> errorMessage.formatMessage()
            else -> {
                val errorCode = appState.selectedCode.value
                val error = errorCode?.let { appState.errorMappingValue[it] }

                if (error == null) {
                    null
                } else {
                    when (mfaType) {
                        "email_link_confirmation" -> Resource(R.string.arg_mfa_error_email_link_confirmation, emptyList())
                        "otp_code" -> Resource(R.string.arg_mfa_error_sms_code, emptyList())
                        "sms_code" -> Resource(R.string.arg_mfa_error_sms_code, emptyList())
                        "email_address" -> Resource(R.string.arg_mfa_error_email_address, emptyList())
                        "confirmation_with_message" -> Resource(R.string.arg_mfa_error_confirmation_with_message, emptyList())
                        "email_code" -> Resource(R.string.arg_mfa_error_email_code, emptyList())
                        "secret_question" -> Resource(R.string.arg_mfa_error_secret_question, emptyList())
                        else -> error.message.formatMessage()
                    }
                }
            }
        }

        // isEmailButtonVisible is true only for email_link_confirmation and email_code.
        state = ScreenState(
            message = finalMessage,
            hint = finalPlaceholder,
            errorText = finalError,
            iconRes = icon,
            isEmailButtonVisible = mfaType in listOf("email_link_confirmation", "email_code"),
            mfaType = mfaType,
            inMemoryCredentials = logo
        )

        // Clears any earlier entry so a rebuilt state starts with an empty code.
        codeInput.value = ""
        // Example: sms_code on a login_help account gives false, as does sms_code on plain login
        // when linkLiveData is null.
        submitEnabled.value = mfaType == "sms_code" && loginFlow == LoginFlow.LOGIN && logo != null
    }

    /**
     * Resolves the selected partner before looking at the receiver. Even a null string therefore
     * throws unless the selected item is a DataPartnerAccount with a data partner; after that, a
     * null receiver returns null. Example: "Code sent by $partner" with partner name Bank becomes
     * "Code sent by Bank", and $company takes appConfig.userName.
     */
    fun String?.formatMessage(): Text? {
        val accountModel = appState.selectedItem.value as DataPartnerAccount?
        val partner = accountModel?.dataPartner!!
        val token = appConfig.userName
        return this?.replace("\$partner", partner.name)
            ?.replace("\$company", token)?.let { Text(it) }
    }

    /**
     * True from the moment the code is submitted; the continue button then shows its loading
     * state.
     */
    val submitting = MutableStateFlow(false)

    /**
     * The resend button follows [submitEnabled]: an SMS code on the plain login flow with the
     * login credentials still in memory. Sending a new code clears it.
     */
    val isResendCodeVisible: Boolean
        /**
         * Collected during composition, so the caller recomposes whenever the flow changes.
         */
        @Composable get() = submitEnabled.collectAsState().value

    val isSubmitting: Boolean
        @Composable get() = submitting.collectAsState().value

    /**
     * This and the two functions below each build a new action object bound to this model and run
     * it at once.
     */
    fun onCodeChanged(code: String) = SetMfaCredentialReference(this)(code)

    fun requestNewCode() = SendNewCodeReference(this)()

    fun openEmailApp(context: Context) = OpenEmailAppAction(this, context)()
}
