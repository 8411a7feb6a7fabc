/*
 * Holds the login screen state for one data partner. setLinkItem stores the partner and derives
 * the header style and its visibility, and it must run before getLinkItem or buildLoginRequest.
 * buildLoginRequest writes the entered credentials into the shared AppState and builds an
 * AccountRequest from that state and the stored partner. trackLoginOpened reads the selected item
 * and error code from AppState and reports a screen view and a UI event. The error text and the
 * card under the form are exposed through aliases that share the same backing holders.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.data.network.LinkRepository
import com.belsaro.data.network.requests.AccountRequest
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.ui.features.connection.authentication.login.models.DocumentsUpload
import com.belsaro.ui.features.connection.authentication.login.models.LoginState
import com.belsaro.data.repositories.SessionRepository
import com.belsaro.ui.features.connection.authentication.authmethodselect.AuthMethodSelectState
import com.belsaro.ui.features.connection.authentication.login.bottomsheets.aboutargyle.AboutBelsaroState
import com.belsaro.ui.features.connection.authentication.login.bottomsheets.loginhelp.LoginHelpState
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.utils.ErrorMessageFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The three bottom sheet states are public for the screen to use. The repositories, AppState,
 * session config and event logger stay private.
 */
internal class LinkItemLoginViewModel(
    val loginHelpBottomSheetState: LoginHelpState,
    val aboutBelsaroBottomSheetState: AboutBelsaroState,
    val authMethodSelectBottomSheetState: AuthMethodSelectState,
    private val belsaroApi: LinkRepository,
    private val appState: AppState,
    private val config: LinkSession,
    private val formRepository: SessionRepository,
    private val screenEventManager: ConnectionEventLogger,
) : ViewModel() {

        /**
         * Set only by setLinkItem. Reading it earlier through getLinkItem throws
         * UninitializedPropertyAccessException; currentLinkItem avoids this by checking
         * isInitialized.
         */
        private lateinit var linkItem: DataPartner

        /**
         * The header style chosen in setLinkItem, or null when the partner is neither benefits nor
         * employees_only.
         */
        val headerState = MutableLiveData<LinkItemStyles?>()
        val cachedState = MutableLiveData<Map<String, String>?>()
        val pendingState = MutableLiveData<LoginState?>()
        var selectedAuthMethod: String? = null

        val errorCodeFlow: StateFlow<String?> get() = errorCodeState
        /**
         * Backs both errorCodeFlow and errorMessageText, so a value written through
         * errorMessageText is what errorCodeFlow collectors receive. It starts as null, meaning no
         * error.
         */
        private val errorCodeState: MutableStateFlow<String?> = MutableStateFlow<String?>(null)

        val headerVisibleFlow: StateFlow<Boolean> get() = headerVisibleState
        /**
         * Starts false and is set only in setLinkItem, to match whether headerState holds a style.
         */
        private val headerVisibleState = MutableStateFlow<Boolean>(false)

        val isSubmitting: MutableStateFlow<Boolean> = MutableStateFlow(false)
        val isEnabled: MutableStateFlow<Boolean> = MutableStateFlow(true)

        fun setLinkItem(linkItemData: DataPartner) {
                this.linkItem = linkItemData
                // The benefits kind is checked first. A benefits partner that also lists
                // employees_only still gets the green government benefits header.
                headerState.value = if (linkItem.kind == "benefits") {
                        LinkItemStyles(
                                text = Resource(R.string.arg_login_government_benefits_title, emptyList()),
                                colorTextRes = R.color.arg_colorGreen60,
                                drawableTextBackgroundRes = R.drawable.arg_chip_green_background,
                                drawableBackgroundRes = R.drawable.arg_login_header_gradient_green
                        )
                } else if (linkItem.customBehaviors.contains("employees_only")) {
                        LinkItemStyles(
                                text = Resource(R.string.arg_login_employees_only_title, emptyList()),
                                colorTextRes = R.color.arg_colorOrange60,
                                drawableTextBackgroundRes = R.drawable.arg_chip_orange_background,
                                drawableBackgroundRes = R.drawable.arg_login_header_gradient_orange
                        )
                } else {
                        // Any other partner gets no header style.
                        null
                }
                // This reads headerState after the assignment, so visibility is true exactly when
                // one of the two styles was chosen. LiveData value assignment requires the main
                // thread.
                headerVisibleState.value = headerState.value != null
        }

        /**
         * Throws if called before setLinkItem; currentLinkItem is the null-returning alternative.
         */
        fun getLinkItem(): DataPartner = linkItem

        fun buildLoginRequest(credentials: Map<String, String>): Pair<String?, AccountRequest> {
                // The credentials are stored in AppState first. The login origin is then cleared,
                // so the flow field below reads back the cleared value.
                appState.credentials.value = credentials
                appState.loginOrigin.value = null
                val routingNumber: String? = appState.detailsLiveData.value
                val processedItem: DataPartner = getLinkItem()

                // The user token is sent as ddsConfig only when
                // PayDistributionUtils.isLinkItemEnabled accepts this partner. Otherwise, or when
                // no token is held, it is null.
                val userToken: String? = appState.userTokenOrNull
                        .takeIf { PayDistributionUtils.isLinkItemEnabled(appState, processedItem) }

                // The app state's routing number is only sent when no details value is stored
                val accountRequest = AccountRequest(
                        user = belsaroApi.userId,
                        credentials = credentials,
                        item = processedItem.partnerId,
                        ddsConfig = userToken,
                        employerId = if (routingNumber == null) appState.routingNumber else null,
                        flow = appState.loginOrigin.value,
                )
                // The details value is returned alongside the request. A null first element means
                // employerId was filled from appState.routingNumber; a non-null one means
                // employerId is null.
                return Pair(routingNumber, accountRequest)
        }

        /**
         * Works from AppState's selected item and code rather than the stored link item, so it
         * does not depend on setLinkItem having run.
         */
        fun trackLoginOpened() {
                val dataPartner = appState.selectedItem.value
                val errorCode = appState.selectedCode.value
                // With no selected code there is no mapping, so the message below ends up null.
                val errorMapping = errorCode?.let {
                        appState.errorMappingValue.getValue(it)
                }
                val hasHint: Boolean =
                        appState.selectedItem.value?.dataPartner?.hint != null
                // The message is formatted with the session userName only when both a mapping and
                // a partner exist. With a mapping but no partner, the raw mapping message is used.
                val errorMessage = if (errorMapping != null && dataPartner?.dataPartner != null) {
                        ErrorMessageFormatter.formatErrorMessage(
                                errorMapping,
                                config.userName,
                                dataPartner.dataPartner
                        )
                } else {
                        errorMapping?.message
                }
                // Only the screen event carries the hint, custom behavior and login help fields.
                // The UI event below sends just the code and the message.
                val eventProperties = mapOf<String, Any?>(
                        "errorCode" to errorCode,
                        "errorMessage" to errorMessage,
                        "hintPresent" to hasHint,
                        "customBehaviors" to dataPartner?.dataPartner?.customBehaviors,
                        "integratedLoginHelp" to (dataPartner?.dataPartner?.loginHelpSchema != null),
                )
                screenEventManager.analytics.trackScreen(
                        ScreenViewEvent.LOGIN,
                        eventProperties
                )
                screenEventManager.uiEventsDispatcher.dispatch(
                        "login - opened",
                        mapOf<String, Any?>(
                                "errorCode" to errorCode,
                                "errorMessage" to errorMessage,
                        ),
                )
        }

        /** The link item of this screen, or null before setLinkItem. */
        val currentLinkItem: DataPartner?
                get() = if (::linkItem.isInitialized) linkItem else null

        /** The message of the last login error, kept while the login help card hides it. */
        var formErrorMessage: String? = null

        /** The login error shown above the form. */
        val errorMessageText: MutableStateFlow<String?> get() = errorCodeState

        /** The card shown under the form: login help or document upload. */
        val loginState: MutableLiveData<LoginState?> get() = pendingState

        /** Clears the error selected for the account, once this screen has taken it over. */
        fun purgeErrors() {
                // Clears the whole selection, not only its error code.
                appState.selection = null
        }

        /**
         * After a failed login on [itemId] with the failed-login form [formTemplate] of the SDK
         * config, offers the document upload card; for another item it runs [fallback].
         */
        fun handleFailedMFALogin(itemId: String, fallback: () -> Unit, formTemplate: String) {
                // With no link item set, currentLinkItem is null and cannot match, so fallback
                // runs. An empty formTemplate also leads to fallback.
                if (currentLinkItem?.partnerId == itemId && formTemplate.isNotEmpty()) {
                        // This replaces whatever card pendingState held, and loginState readers
                        // see the same change.
                        pendingState.value = DocumentsUpload(false)
                } else {
                        fallback()
                }
        }

        /** Tracks the login screen again, e.g. when a bottom sheet over it closes. */
        fun trackScreen() = trackLoginOpened()
}
