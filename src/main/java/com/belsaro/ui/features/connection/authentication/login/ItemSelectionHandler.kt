/*
 * Responds to a chosen data partner account by updating the login form state in the fragment's
 * uiState, then rebuilding the Compose login form. Form data is cleared when the partner changes,
 * and any pending picker choice is written into verifiedFields. A default form is chosen if none
 * is stored, and fieldLoader is derived from that form's URLs. updateFields then receives the
 * country code, the account id and the form's ranked fields. The picker's selectedOption is
 * cleared afterwards, so a choice is applied only once.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belsaro.data.network.responses.ListResponse.DataPartner.AuthFormStatus
import com.belsaro.ui.features.common.OptionPickerUiState
import com.belsaro.ui.global.models.DataPartnerAccount
import com.belsaro.ui.model.OptionPickerItem
import com.belsaro.ui.utils.UrlUtils

internal class ItemSelectionHandler(private val fragment: LinkItemLoginFragment) : Function1<DataPartnerAccount, Unit> {
    override fun invoke(account: DataPartnerAccount) {
        val loginFormViewModel = fragment.uiState
        val accountConnectingViewModel = fragment.loginHelpViewModel.value as LinkItemConnectingViewModel
        val country = accountConnectingViewModel.selectedCountry.value
        val code = country?.code
        // Falls back to "US" when no country is selected or the selected country has no code.
        val loginCountryCode = code ?: "US"

        val selectedAccount = account.dataPartner
        val linkItemValue = fragment.linkItemState.value as OptionPickerUiState
        val selectedInstitution = linkItemValue.selectedOption?.let { selectedOption ->
            Pair(linkItemValue.query, selectedOption)
        }
        val currentAccountFlow = account.accountId

        // Field data is wiped only when the partner differs from the stored one, so reselecting
        // the same partner keeps what the user entered.
        if (loginFormViewModel.selectedAccount != selectedAccount) {
            loginFormViewModel.fieldValues.clear()
            loginFormViewModel.fieldStates.clear()
            loginFormViewModel.verifiedFields.clear()
            loginFormViewModel.touchedFieldIds.clear()
        }

        loginFormViewModel.selectedAccount = selectedAccount

        // Non-null only when the picker has a selected option; its query serves as the field id
        // under which that option is stored.
        if (selectedInstitution != null) {
            val (fieldId, optionData) = selectedInstitution

            // trackFieldUpdated fires only when the picked option differs from the stored one, so
            // re-applying the same choice is not reported.
            if (loginFormViewModel.verifiedFields[fieldId] != optionData) {
                loginFormViewModel.trackFieldUpdated(fieldId)
            }

            val countySelectionFieldState = loginFormViewModel.analyticsTracker
            if (countySelectionFieldState != null) {
                countySelectionFieldState.isBlockingValidity = false
            }

            loginFormViewModel.verifiedFields[fieldId] = optionData
            // Typed values are dropped after every picker choice, even when the partner is
            // unchanged.
            loginFormViewModel.fieldValues.clear()
        }

        val authorizationSchema = selectedAccount.authSchema
        // With no schema, selectedForm below is null, so fieldLoader becomes null and the field
        // list is empty.
        val formSelectionFieldId = authorizationSchema?.formSelectId ?: ""
        val accountConnectionSWiched = loginFormViewModel.verifiedFields
        // A default form is picked only when nothing is stored under the form-selection id yet, so
        // an earlier form choice survives.
        if (accountConnectionSWiched[formSelectionFieldId] == null && authorizationSchema != null) {

            // Forms are ranked by LoginOptionScoreComparator, and the first with DEFAULT status
            // wins; if none is DEFAULT, nothing is stored. A null label becomes an empty title.
            val option = authorizationSchema.forms.toList()
                .sortedWith(LoginOptionScoreComparator())
                .firstOrNull { it.second.status == AuthFormStatus.DEFAULT }
            if (option != null) {
                val optionPickerItem = OptionPickerItem(id = option.first, title = option.second.label ?: "")
                accountConnectionSWiched[formSelectionFieldId] = optionPickerItem
            }
        }

        val optionPickerItem = loginFormViewModel.verifiedFields[formSelectionFieldId]
        val selectedForm =
            if (optionPickerItem != null && authorizationSchema != null) authorizationSchema.forms[optionPickerItem.id] else null
        // IdleLoginState when the partner has a firstLoginHelpForm; otherwise, by priority, both
        // reset URLs give PresentSheet, else the password reset URL, login URL or username reset
        // URL opens alone. For example, with only loginUrl and usernameResetUrl, the result is
        // OpenUrlAction(loginUrl).
        loginFormViewModel.fieldLoader = if (selectedForm != null) {
            if (selectedAccount.firstLoginHelpForm != null) {
                IdleLoginState.INSTANCE
            } else {
                val loginUrl = selectedForm.loginUrl?.let(UrlUtils::normalizeUrl)
                val passwordResetUrl = selectedForm.resetPasswordUrl?.let(UrlUtils::normalizeUrl)
                val usernameResetUrl = selectedForm.resetUsernameUrl?.let(UrlUtils::normalizeUrl)
                when {
                    passwordResetUrl != null && usernameResetUrl != null -> PresentSheet(usernameResetUrl, passwordResetUrl)
                    passwordResetUrl != null -> OpenUrlAction(passwordResetUrl)
                    loginUrl != null -> OpenUrlAction(loginUrl)
                    usernameResetUrl != null -> OpenUrlAction(usernameResetUrl)
                    else -> null
                }
            }
        } else null
       
        // The selected form's fields as key/value pairs sorted by OptionRankComparator. The list
        // is empty when there is no schema, no stored form id, the id is not in forms, or the form
        // has no fields.
        val optionItem = authorizationSchema?.let { auth ->
            val selectionFieldValue = loginFormViewModel.verifiedFields[formSelectionFieldId]
            val selectionFieldValueId = selectionFieldValue?.id
            val accountFormLoginForm = selectionFieldValueId?.let { auth.forms[it] }
            accountFormLoginForm?.fields?.map { Pair(it.key, it.value) }?.sortedWith(OptionRankComparator())
        } ?: emptyList()

        loginFormViewModel.updateFields(loginCountryCode, currentAccountFlow, optionItem)

        (fragment.linkItemState.value as OptionPickerUiState).selectedOption = null

        fragment.linkItem = account.dataPartner

        // The card is hidden whenever a help action exists; it is not made visible again here when
        // fieldLoader is null.
        if (fragment.uiState.fieldLoader != null) {
            fragment.binding.cardView.visibility = View.GONE
        }

        val loginFormComposeView = fragment.binding.loginForm
        // Ties disposal of the composition to the view tree's lifecycle, so the ComposeView's
        // content is released when that lifecycle is destroyed.
        loginFormComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        loginFormComposeView.setContent {
            LinkItemLoginFormLambda(loginFragment = fragment)
        }

    }
}
