/*
 * Works out what the link item error screen shows, once, when the view model is built. The init
 * block finds the selected account and the selected error code with its mapping in the shared
 * AppState, then passes them to buildScreenState and stores the result. The screen reads
 * screenState, pendingNotice, navAction and linkItem. screenState is a val assigned in init, so
 * later changes to AppState do not reach it. Each button carries an ErrorState that the screen
 * hands back to its caller.
 */
package com.belsaro.ui.features.connection.error

import androidx.lifecycle.ViewModel
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.common.sentry.SentryErrorReporter
import com.belsaro.data.network.responses.Account
import com.belsaro.data.network.responses.DataPartner
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.data.network.responses.isRemovable
import com.belsaro.data.network.responses.message
import com.belsaro.data.network.responses.PayDistributionStatus
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ConsentClickableTextConfig
import com.belsaro.ui.components.bottomsheet.revokeaccess.RevokeAccessState
import com.belsaro.ui.features.search.DdsIssueViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.utils.ConfigGate
import com.belsaro.ui.utils.ConsentLinkBuilder
import com.belsaro.ui.utils.NavActionFactory
import com.belsaro.ui.utils.defaultConsentTextOptions
import com.belsaro.ui.utils.formatErrorMessage

internal class LinkItemErrorViewModel(
    val config: LinkSession,
    val appState: AppState,
    val revokeAccessBottomSheetState: RevokeAccessState,
    val ddsIssueBottomSheetState: DdsIssueViewModel,
    val exceptionHandler: SentryErrorReporter,
    val consentClickHandler: ConsentLinkBuilder
) : ViewModel() {

    /**
     * Read fresh from AppState on each access. It throws NullPointerException when no item is
     * selected and IllegalStateException when the item has no data partner; init reads it, so
     * construction fails in those cases as well.
     */
    val linkItem: DataPartner
        get() =
            appState.selectedItem.value!!.dataPartner
                ?: error("Link item is required in `LinkItemErrorViewModel`")

    /**
     * Computed once, from whether the session config grants access.
     */
    val navAction = NavActionFactory.actionFor(ConfigGate.isAccessGranted(config))

    val screenState: LinkItemErrorScreenState
    val pendingNotice: ConsentClickableTextConfig?

    init {
        // Matched first against the single account and then against the account list; if neither
        // matches, account is null.
        val accountId = appState.detailsLiveData.value

        val account =
            appState.account.value?.takeIf { it.accountId == accountId }
                ?: appState.accounts.value?.find { it.accountId == accountId }

        // Null when no error code is selected; otherwise the code paired with its mapping.
        val error = appState.selectedCode.value?.run {
            this to appState.errorMappingValue.getValue(this)
        }
        // screenState must be assigned before pendingNotice, because pendingNotice reads its first
        // button.
        screenState = buildScreenState(error, linkItem, account)
        // Consent text is only shown when the first action re-authenticates the account
        pendingNotice = if (screenState.firstButton?.action is ReauthAccount)
            // Only the early return in buildScreenState creates a ReauthAccount. Consent text
            // therefore appears only for the auth-required or refresh-disabled codes, only with a
            // known account, and only when the session has a profile.
            config.profile?.let { consentClickHandler.buildConsentText(it.reauthText, it, defaultConsentTextOptions()) }
        else null
    }

    /**
     * Auth-required and refresh-disabled codes return early. Every other case, including null
     * errorData, is decided first by whether the account's connection has a message and then by
     * whether it has a pay distribution error.
     */
    fun buildScreenState(
        errorData: Pair<String, ErrorMapping>?,
        item: DataPartner,
        account: Account?
    ): LinkItemErrorScreenState {
        errorData?.let {
            val (errorCode, errorMapping) = it
            if (errorCode in listOf(
                    ErrorMapping.ConnectionStatus.AUTH_REQUIRED.raw,
                    ErrorMapping.ConnectionStatus.ONGOING_REFRESH_DISABLED.raw
                )
            )
                // Both buttons need an account id; without one this screen shows only a title and
                // a message.
                return LinkItemErrorScreenState(
                    iconResId = R.drawable.arg_ic_icon_warning,
                    title = Text(item.name),
                    message = Text(formatErrorMessage(errorMapping, appState.config.userName, item)),
                    firstButton = account?.accountId
                        ?.let {
                            LinkItemErrorButtonState(
                                ButtonColors.PRIMARY,
                                R.string.arg_general_action_reauth,
                                ReauthAccount(item.partnerId, it)
                            )
                        },
                    secondButton = account?.accountId
                        ?.let {
                            LinkItemErrorButtonState(
                                ButtonColors.DESTRUCTIVE,
                                R.string.arg_success_action_remove_account,
                                RevokeAccess(item.partnerId, it)
                            )
                        },
                )
        }

        val error = errorData?.second
        // False when there is no mapping, so a missing error never ends the flow.
        val endsFlow = error?.endsFlow == true
        val accountId = account?.accountId
        val connectionStatus = account?.connection?.message
        // Kept only when the status is ERROR; any other status counts as no pay distribution
        // error.
        val payDistributionError = account?.payDistribution?.takeIf { it.status == PayDistributionStatus.ERROR }?.errorCode

        val errorTitle = error?.title

        // Example: the connection has a message, endsFlow is false, the screen is login_help and
        // the account is removable. The first button is Try again with ErrorContact and the second
        // is Remove account. With neither a connection message nor a pay distribution error, only
        // a Done that navigates to root is shown.
        val firstButton = when {
            // The account's connection reports an error message
            connectionStatus != null -> when {
                endsFlow -> LinkItemErrorButtonState(
                    ButtonColors.PRIMARY,
                    R.string.arg_general_action_done,
                    ErrorRetry.INSTANCE
                )
                error?.screen?.raw == "login_help" ->
                    LinkItemErrorButtonState(
                        ButtonColors.PRIMARY,
                        R.string.arg_account_error_action_try_again,
                        ErrorContact.INSTANCE
                    )
                else ->
                    LinkItemErrorButtonState(
                        ButtonColors.PRIMARY,
                        R.string.arg_account_error_action_try_again,
                        ErrorDismiss.INSTANCE
                    )
            }
            // A pay distribution error on the account needs to be remediated by the user
            accountId != null && payDistributionError != null -> when {
                endsFlow ->
                    LinkItemErrorButtonState(
                        ButtonColors.DESTRUCTIVE,
                        R.string.arg_success_action_remove_account,
                        RevokeAccess(item.partnerId, accountId)
                    )
                appState.userTokenOrNull != null ->
                    LinkItemErrorButtonState(
                        ButtonColors.PRIMARY,
                        R.string.arg_success_action_update_dds,
                        UpdatePayAllocation(item.partnerId, accountId)
                    )
                else -> {
                    // No first button here, so Remove account, the second button, is the only
                    // action left.
                    exceptionHandler.captureMessage("A client has initialised a Link session without PD config with a user who is linked to an Account with a PD operation in progress.")

                    null
                }
            }
            else ->
                LinkItemErrorButtonState(
                    ButtonColors.PRIMARY,
                    R.string.arg_general_action_done,
                    NavigateToRoot(null)
                )
        }

        // On a connection message that ends the flow, only Done shows. On a pay distribution error
        // that ends the flow, the order flips: Remove comes first and Done second.
        val secondButton = when {
            connectionStatus != null -> when {
                endsFlow -> null
                // Removable accounts get Remove account; the others get a Cancel that navigates to
                // root with the account id.
                account?.isRemovable == true ->
                    LinkItemErrorButtonState(
                        ButtonColors.DESTRUCTIVE,
                        R.string.arg_success_action_remove_account,
                        RevokeAccess(linkItem.partnerId, account.accountId)
                    )
                else ->
                    LinkItemErrorButtonState(
                        ButtonColors.SECONDARY,
                        R.string.arg_general_action_cancel,
                        NavigateToRoot(account?.accountId)
                    )
            }
            accountId != null && payDistributionError != null ->
                if (endsFlow)
                    LinkItemErrorButtonState(
                        ButtonColors.PRIMARY,
                        R.string.arg_general_action_done,
                        ErrorRetry.INSTANCE
                    )
                else
                    LinkItemErrorButtonState(
                        ButtonColors.DESTRUCTIVE,
                        R.string.arg_success_action_remove_account,
                        RevokeAccess(item.partnerId, accountId)
                    )
            else -> null
        }

        // The warning icon needs the exact title "Connection pending". Without a mapping, the
        // title and message fall back to string resources, and the message takes the partner name.
        return LinkItemErrorScreenState(
            iconResId = if (errorTitle != null && errorTitle == "Connection pending") R.drawable.arg_ic_icon_warning else R.drawable.arg_ic_error_icon,
            title = errorTitle?.let { Text(it) } ?: Resource(R.string.arg_account_error_title, emptyList()),
            message = if (error != null) Text(formatErrorMessage(error, appState.config.userName, item))
            else Resource(R.string.arg_general_connection_error_message, listOf(item.name)),
            firstButton = firstButton,
            secondButton = secondButton
        )
    }
}
