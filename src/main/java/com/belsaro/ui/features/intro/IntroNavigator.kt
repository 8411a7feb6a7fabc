/*
 * Routes the user away from the intro screen according to the start flow held in AppState, sending
 * default deep links, pay-distribution updates, upload flows and form deep links to different
 * destinations. onStartFlowChanged is the entry point: it dispatches on the flow type and either
 * navigates directly or delegates to handleDeepLinkFlow or navigateToSearchResult. Before
 * navigating, both helpers record the chosen partner and account in the ConnectionAccountHandler.
 * navigateToSearchResult also pushes the account list into AppState, but only after
 * isOnDestination confirms the fragment is at the expected destination.
 */
package com.belsaro.ui.features.intro

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.data.network.responses.Account
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.LinkItemNavigator
import com.belsaro.ui.NavigationOptions
import com.belsaro.ui.features.connection.connecting.ConnectingRetry
import com.belsaro.ui.features.forms.FormViewModel
import com.belsaro.ui.features.forms.startDeepLinkForm
import com.belsaro.ui.features.search.accountId
import com.belsaro.ui.features.search.SearchItem
import com.belsaro.ui.features.search.model.SelectPayrollProviderConfig
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.ConnectionAccountHandler
import com.belsaro.ui.global.GlobalViewModel
import com.belsaro.ui.global.fragmentViewModelLazy
import com.belsaro.ui.global.models.DeepLinkDefaultStatus
import com.belsaro.ui.global.models.DeepLinkForms
import com.belsaro.ui.global.models.DeepLinkPayDistributionUpdate
import com.belsaro.ui.global.models.FlowStateUpload
import com.belsaro.ui.utils.isOnDestination
import com.belsaro.data.network.responses.isDocUpload
import com.belsaro.data.network.responses.isOauth2
import com.belsaro.data.network.responses.templateId

internal class IntroNavigator(
    private val fragment: Fragment,
    private val appState: AppState,
    private val config: LinkSession,
    private val navDestinationId: Int,
    private val accountModel: GlobalViewModel,
    private val formViewModel: FormViewModel,
) : AppKoinComponent {
    /**
     * Reading value here resolves the handler as soon as the navigator is constructed, not on
     * first use, so construction needs a fragment able to supply it.
     */
    private val flowViewModel: ConnectionAccountHandler = fragment.fragmentViewModelLazy().value

    fun onStartFlowChanged() {
        // A start flow matching none of the four types below causes no navigation.
        when (val startFlow = appState.startFlow) {
            is DeepLinkDefaultStatus -> {
                // This runs independently of the openProfile branch, so one flow can first push
                // the list screen as root and then push the profile or search result on top of it.
                if (startFlow.openSearchAsRoot) {
                    fragment.findNavController()
                        .navigate(R.id.listFragment, bundleOf("IS_ROOT" to true))
                }
                // The partner id travels under link_item_id_to_open; the screen fades in and out,
                // and on back it slides out toward the bottom.
                if (startFlow.openProfile) {
                    fragment.findNavController().navigate(
                        R.id.userProfileFragment,
                        bundleOf("link_item_id_to_open" to startFlow.partner.dataPartner.partnerId),
                        NavOptions.Builder()
                            .setExitAnim(R.anim.arg_screen_fade_out)
                            .setEnterAnim(R.anim.arg_screen_fade_in)
                            .setPopEnterAnim(R.anim.arg_stay)
                            .setPopExitAnim(R.anim.arg_slide_out_bottom)
                            .build(),
                    )
                } else {
                    // Example: openSearchAsRoot true gives shouldReplace false and destination
                    // listFragment, the screen just pushed; false gives shouldReplace true and the
                    // navigator's own navDestinationId.
                    navigateToSearchResult(
                        searchItem = startFlow.partner,
                        accounts = startFlow.accounts,
                        accountId = null,
                        shouldReplace = !startFlow.openSearchAsRoot,
                        destinationId = when {
                            startFlow.openSearchAsRoot -> R.id.listFragment
                            else -> navDestinationId
                        },
                    )
                }
            }
            is DeepLinkPayDistributionUpdate -> {
                // The flow's accountId is passed through; when it is non-null,
                // navigateToSearchResult takes the reconnect branch unless the partner is OAuth2.
                navigateToSearchResult(
                    searchItem = startFlow.partner,
                    accounts = startFlow.accounts,
                    accountId = startFlow.accountId,
                    shouldReplace = true,
                    destinationId = navDestinationId,
                )
            }
            is FlowStateUpload -> {
                // An upload flow always resets to the list screen as root with a fade, and then
                // optionally stacks the profile, which here gets no partner id argument.
                LinkItemNavigator.navigateFade(fragment.findNavController(), R.id.listFragment, bundleOf("IS_ROOT" to true))
                if (startFlow.openProfile) {
                    fragment.findNavController().navigate(
                        R.id.userProfileFragment,
                        null,
                        NavOptions.Builder()
                            .setExitAnim(R.anim.arg_screen_fade_out)
                            .setEnterAnim(R.anim.arg_screen_fade_in)
                            .setPopEnterAnim(R.anim.arg_stay)
                            .setPopExitAnim(R.anim.arg_slide_out_bottom)
                            .build(),
                    )
                }
            }
            is DeepLinkForms -> {
                handleDeepLinkFlow(startFlow)
            }
        }
    }

    /**
     * Chooses between the document-upload info screen and a modal deep-link form, based on the
     * account that matches the flow's linkItemId.
     */
    fun handleDeepLinkFlow(flow: DeepLinkForms) {
        val account = flow.accounts
            .find {
                it.linkItemId == flow.linkItemId
            }
        // When no account matches, account is null, this comparison yields false, and the form
        // path is taken.
        val isDocUploadLink =
            account?.isDocUpload == true
        // Partner and the possibly null account are stored before either navigation, so both
        // branches see the same handler state.
        flowViewModel.updateAccount(partner = flow.partner, account = account)
        if (isDocUploadLink) {
            fragment.findNavController().navigate(
                R.id.uploadedDocumentsInfoFragment,
                bundleOf("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT" to true),
                null,
            )
        } else {
            // Form state is prepared as a modal with the flow's template id before the form screen
            // is opened, so the form exists when that screen starts.
            formViewModel.startDeepLinkForm(
                isModal = true,
                linkItemId = flow.linkItemId,
                formRequestId = flow.formTemplateId,
                partnerData = null,
            )
            fragment.findNavController().navigate(
                R.id.action_introFragment_to_deepLinkFormFragment,
                bundleOf("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT" to true),
            )
        }
    }

    /**
     * Records the accounts and the selected partner, then picks one of three routes in order of
     * priority: OAuth2 partner, known accountId, otherwise the partner's own screen.
     */
    fun navigateToSearchResult(
        searchItem: SearchItem,
        accounts: List<Account>,
        accountId: String?,
        shouldReplace: Boolean,
        destinationId: Int,
    ) {
        // Returns before any state change, so AppState and the handler stay untouched when the
        // fragment is not at destinationId.
        if (!isOnDestination(fragment, destinationId)) return
        appState.updateAccounts(accounts)

        // Matched on the search item's accountId; null when no account matches.
        val account =
            accounts.find { it.accountId == searchItem.accountId }
        // For OAuth2 partners the partnerId is sent as routingNumber; all other partners get null.
        flowViewModel.updateAccount(
            partner = searchItem,
            account = account,
            routingNumber = if (searchItem.dataPartner.isOauth2)
                searchItem.dataPartner.partnerId
            else
                null,
        )
        when {
            // OAuth2 takes precedence even when accountId is set. If any link of the
            // config.response chain is null, the template id becomes an empty string and
            // isDocUpload becomes false.
            searchItem.dataPartner.isOauth2 -> fragment.findNavController().navigate(
                R.id.popularPayrollProvidersFragment,
                bundleOf(
                    "IS_ROOT" to true,
                    "SelectPayrollProviderConfig" to SelectPayrollProviderConfig(
                        dataPartner = searchItem.dataPartner,
                        specialFormTemplateId = config.response?.body?.scannerlessFlow?.templateId.orEmpty(),
                        isDocUpload = config.response?.body?.scannerlessFlow?.isDocUpload == true,
                    ),
                ),
                null,
            )
            // resendVerification runs before the connecting screen opens with ConnectingRetry, and
            // IS_ROOT follows shouldReplace.
            accountId != null -> {
                accountModel.resendVerification()
                LinkItemNavigator.navigateSlideHorizontal(
                    fragment.findNavController(),
                    R.id.linkItemConnectingFragment,
                    bundleOf(
                        "LinkItemConnectingConfig" to ConnectingRetry.INSTANCE,
                        "IS_ROOT" to shouldReplace,
                    ),
                )
            }
            else -> {
                // shouldReplace is passed as the isDestinationRoot option; the other three options
                // are fixed for this intro entry.
                LinkItemNavigator.navigateToPartner(
                    fragment = fragment,
                    linkItem = searchItem,
                    options = NavigationOptions(
                        /* isAppEntryPoint = */ true,
                        /* isEntryReplace = */ true,
                        /* isDestinationRoot = */ shouldReplace,
                        /* isOriginCustomBehavior = */ false,
                    ),
                )
            }
        }
    }
}
