/*
 * Holds the data behind the login-method sheet and handles the user's choice. populateFromAppState
 * reads the selected data partner account from AppState, fills the title, icon, sorted method list
 * and list-style flag, and stores the partner's auth schema. trackBottomSheet and selectMethod
 * both read that stored schema, so populate must run first with a non-null schema. selectMethod
 * logs the choice, writes it into the shared option picker state, emits a one-shot selection event
 * for navigation and closes the sheet.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

import androidx.compose.runtime.Stable
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.data.network.responses.ListResponse.DataPartner.AuthForm
import com.belsaro.data.network.responses.ListResponse.DataPartner.AuthFormStatus
import com.belsaro.data.network.responses.ListResponse.DataPartner.AuthSchema
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.features.common.OptionPickerUiState
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.DataPartnerAccount
import com.belsaro.ui.model.OptionPickerItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import com.belsaro.analytics.track

@Stable
internal class AuthMethodSelectState(
    val appState: AppState,
    private val screenEventManager: ConnectionEventLogger,
    val trackEventManager: LinkEventTracker,
    val optionPickerState: OptionPickerUiState,
) : BottomSheetController() {
    private val titleFlow = MutableStateFlow("")
    val title: StateFlow<String> = titleFlow

    private val iconFlow = MutableStateFlow<LinkItemIcon?>(null)
    val icon: StateFlow<LinkItemIcon?> = iconFlow

    private val methodsFlow = MutableStateFlow<List<Map.Entry<String, AuthForm>>>(emptyList())
    val methods: StateFlow<List<Map.Entry<String, AuthForm>>> = methodsFlow

    internal val simpleListFlag = MutableStateFlow(true)
    val useSimpleList: StateFlow<Boolean> = simpleListFlag

    /**
     * There is no replay, so an event emitted while nobody collects is lost; the one-slot buffer
     * lets the non-suspending tryEmit in selectMethod succeed while the collector is still busy.
     */
    private val selectionEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val selectionEvent: SharedFlow<Unit> = selectionEvents

    /**
     * Set only by populateFromAppState; reading it before then throws.
     */
    private lateinit var authSchema: AuthSchema

    fun trackBottomSheet() {
        // The keys come from the schema map in its own order, not from the sorted list shown on
        // screen.
        val loginMethods = authSchema.forms.keys.toList()
        screenEventManager.analytics.track(
            ScreenViewEvent.LOGIN_METHODS,
            mapOf("loginMethods" to loginMethods),
        )
    }

    fun populateFromAppState() {
        // A missing account or partner throws. A partner without an auth schema leaves the title
        // and icon set but the list and flag untouched.
        val account = appState.selectedItem.value as DataPartnerAccount?
        val dataPartner = account?.dataPartner ?: error("Required value was null.")

        titleFlow.value = dataPartner.loginMessage
        iconFlow.value = LinkItemIcon(logoUrl = dataPartner.logoUrl, name = dataPartner.name)

        val authSchema = dataPartner.authSchema ?: return
        this.authSchema = authSchema
        val forms = authSchema.forms

        // Update items
        methodsFlow.value = forms.entries.sortedWith(AuthMethodScoreComparator())
        // Example: four forms with no descriptions give a simple list; a fifth form, or any form
        // with a description, switches to the scrolling list.
        simpleListFlag.value = (forms.size < 5 && forms.values.all { it.description == null })
        hideDueToKeyboard(false)
    }

    /**
     * Update link-item option picker state with selected method and notify listening fragment
     * @param selectedItem The selected auth method.
     */
    fun selectMethod(selectedItem: Map.Entry<String, AuthForm>) {
        val key = selectedItem.key
        val status = selectedItem.value.status
        trackEventManager.analytics.track(
            UserActionEvent.LOGIN_METHOD_SELECTED,
            mapOf(
                "selectedMethod" to key,
                "selectedMethodStatus" to status,
            ),
        )

        // Unsupported methods are still logged above, but they change nothing else and leave the
        // sheet open.
        if (status == AuthFormStatus.UNSUPPORTED) {
            return
        }

        appState.reset()

        val authSchema = authSchema
        val listId = authSchema.formSelectId
        val title = authSchema.formSelectLabel
        val selectedOption =
            OptionPickerItem(
                id = key,
                title = selectedItem.value.label.orEmpty(),
            )
        val options = listOf(selectedOption)

        // The picker gets a one-item list holding just the chosen method, under the schema's form
        // select id and label.
        optionPickerState.query = listId
        optionPickerState.options = options
        optionPickerState.label = title
        optionPickerState.isSelected = false
        optionPickerState.selectedOption = selectedOption

        // tryEmit is used because this function does not suspend; the composable's collector turns
        // the event into navigation.
        selectionEvents.tryEmit(Unit) // Signal for navigation event in fragment

        dismissImmediately()
    }
}
