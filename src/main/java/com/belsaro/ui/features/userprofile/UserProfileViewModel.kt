/*
 * Holds the user profile screen's state as LiveData and derives it from the employment history
 * response. refreshProfile hands the work to RefreshProfileJob. updateProfileState turns
 * employmentResponse, appState and elapsedTime into the account rows, the status card and the
 * banner, and reports whether every account has finished connecting. buildAccountItem maps one
 * account to its row, choosing label, spinner and state from its connection status.
 * employmentResponse, elapsedTime, employmentHistoryState and analyticsItems are plain mutable
 * fields that other classes read and write, so updateProfileState works from whatever was last
 * stored.
 */
package com.belsaro.ui.features.userprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.analytics.data.AnalysisStatus
import com.belsaro.analytics.data.AnalyticsAccount
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.data.network.responses.Account
import com.belsaro.data.network.responses.IdentitiesResponse
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.data.repositories.LeaveRepository
import com.belsaro.ui.components.AccountItemState
import com.belsaro.ui.components.CardState
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.features.search.SearchItemMapper
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.ConnectionsLoader
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.model.ConnectionStatus
import com.belsaro.ui.utils.Event
import kotlinx.coroutines.coroutineScope

internal class UserProfileViewModel(
    val config: LinkSession,
    val appState: AppState,
    val identityRepository: LeaveRepository,
    val itemAndAccountLoader: ConnectionsLoader,
) : ViewModel() {
    companion object {
        private var instanceCount = 0
        private const val DEFAULT_EMPLOYMENT_HISTORY_TIMEOUT_SECONDS = 10
    }

    val accountItems = MutableLiveData<List<UserProfileAccountItem>>()
    /**
     * Last account records sent to analytics, compared by UserProfileStatusBinder to skip
     * duplicate events.
     */
    var analyticsItems: List<AnalyticsAccount> = emptyList()
    /**
     * Each Live property is the same MutableLiveData instance as the field above it, not a
     * read-only view.
     */
    val accountItemsLive = accountItems
    val bannerState = MutableLiveData<UserProfileState>()
    val bannerStateLive = bannerState
    private val statusCard = MutableLiveData<UserProfileStatusCard>()
    val statusCardLive = statusCard
    val initialLoad = MutableLiveData<Unit>()
    val initialLoadLive = initialLoad
    val analysisDetail = MutableLiveData<Unit>()
    val analysisDetailLive = analysisDetail
    val loadingState = MutableLiveData<Event<Throwable?>>()
    /**
     * Must be set before updateProfileState does anything; while null that method returns false
     * and leaves every LiveData untouched.
     */
    var employmentResponse: IdentitiesResponse? = null
    /**
     * Milliseconds, compared against the timeout in seconds times 1000; it is not advanced in this
     * class.
     */
    var elapsedTime: Long = 0L
    /**
     * Prefers the configured label; otherwise it builds one from the number, e.g. 6 gives 6
     * months, and no primary status gives 0 months.
     */
    val minEmploymentLength: String
        get() =
            appState.primaryStatus?.minEmploymentLengthLabel
                ?: "${appState.primaryStatus?.minEmploymentLength ?: 0} months"

    /**
     * Last analysis status sent to analytics, paired with analyticsItems to suppress duplicate
     * events.
     */
    var employmentHistoryState: AnalysisStatus? = null

    /**
     * Set after every poll of the employment history; opens the item the screen was asked to
     * open (link_item_id_to_open).
     */
    val profileUpdated: MutableLiveData<Unit>
        get() = analysisDetail

    /**
     * Errors of the refresh, for the screen's error handler.
     */
    val errors: MutableLiveData<Event<Throwable?>>
        get() = loadingState

    /**
     * Shows the accounts and, in the employment history flow, polls the analysis until it is done.
     */
    suspend fun refreshProfile() = coroutineScope {
        // RefreshProfileJob receives this coroutine scope, so refreshProfile returns only after
        // the job and any children it launches finish.
        RefreshProfileJob(this, this@UserProfileViewModel).execute()
    }

    /**
     * Returns true only when every listed account has either synced or already has an identity in
     * the response.
     */
    fun updateProfileState(): Boolean {
        val response = employmentResponse ?: return false
        val list: MutableList<Pair<String, UserProfileAccountItem>> = mutableListOf()

        var allAccountsConnectionComplete = true

        // Identities are matched by account id, taking the first match; accounts absent from the
        // response still get a row.
        appState.accountList.forEach { (dataPartner, account) ->
            val accountItem = response.results.find { it.account == account.accountId }

            // use synced status to determine if an account connection process is complete with or without an id, (complete/error)
            // assume a connection is in progress before first sync (without a synced status and without a response)
            if (!account.isSynced && accountItem == null) {
                allAccountsConnectionComplete = false
            }
            val item = buildAccountItem(dataPartner, account, accountItem)
            list.add(account.accountId to item)
        }

        // Rows are sorted only once all accounts are complete and there are at least two. The
        // comparator gets a copy of the response's account ids in their order; otherwise rows keep
        // the appState order.
        if (allAccountsConnectionComplete) {
            val accounts = response.results.map { it.account }
            if (list.size > 1) list.sortWith(AccountSortComparator(ArrayList(accounts)))
        }

        val areAccountsConnected = allAccountsConnectionComplete

        // Check if we have enough employment history to proceed
        val summary = response.summary

        // This is published before the card and banner are set, so code reacting to those that
        // reads accountItemsLive, as UserProfileStatusBinder does, sees this pass's rows.
        accountItems.value = list.map { it.second }

        // The branches are checked in order: enough history wins over everything, then timeout,
        // then still connecting, then insufficient data, then connected but short.
        if (summary.meetsMinimumRequirement) {
            // Sufficient employment history
            val newStatusCard =
                UserProfileStatusCard(
                    title = Resource(R.string.arg_user_profile_connected_sufficient_employment_history, emptyList()),
                    action =
                        Resource(
                            R.string.arg_user_profile_action_back_to_client,
                            listOf(appState.config.companyName),
                        ),
                    state = CardState.SUCCESS,
                )
            // Setting a LiveData value notifies observers even when it is equal, so the card is
            // only replaced when it differs by equals; the same guard repeats in every branch.
            if (statusCard.value != newStatusCard) {
                statusCard.value = newStatusCard
            }
            // An EMPTY banner hides the status label.
            bannerState.value = UserProfileState.EMPTY
        } else {
            // account(s) not connected yet OR insufficient data OR analyzing.
            // use the employment history timeout in order to handle state more precisely
            val timeoutSeconds =
                appState.lastResultLiveData.value?.employmentHistory?.timeoutSeconds
                    ?: DEFAULT_EMPLOYMENT_HISTORY_TIMEOUT_SECONDS
            // The timeout applies only while some account is still connecting; once all are
            // connected, the code falls through to the data checks.
            if (!areAccountsConnected && elapsedTime >= timeoutSeconds * 1000L) {
                val newStatusCard =
                    UserProfileStatusCard(
                        title = Resource(R.string.arg_user_profile_analysis_taking_longer, emptyList()),
                        action = Resource(R.string.arg_user_profile_action_find_more, emptyList()),
                        state = CardState.TIMEOUT,
                    )
                if (statusCard.value != newStatusCard) {
                    statusCard.value = newStatusCard
                }
                // Timeout still shows the analyzing banner; only the card changes.
                bannerState.value = UserProfileState.ANALYZING
            } else if (!areAccountsConnected) {
                val newStatusCard =
                    UserProfileStatusCard(
                        title = Resource(R.string.arg_user_profile_analyzing_your_employment_history, emptyList()),
                        subtitle =
                            Resource(
                                R.string.arg_user_profile_company_requires_amount_employment_history,
                                listOf(appState.config.companyName, minEmploymentLength),
                            ),
                        action = Resource(R.string.arg_user_profile_action_find_more, emptyList()),
                        state = CardState.ANALYSIS,
                    )
                if (statusCard.value != newStatusCard) {
                    statusCard.value = newStatusCard
                }
                bannerState.value = UserProfileState.ANALYZING
            } else if (summary.insufficientData) {
                // data partner responded with insufficient data
                val newStatusCard =
                    UserProfileStatusCard(
                        title =
                            Resource(
                                R.string.arg_user_profile_company_requires_amount_employment_history,
                                listOf(appState.config.companyName, minEmploymentLength),
                            ),
                        subtitle = null,
                        action = Resource(R.string.arg_user_profile_action_find_more, emptyList()),
                        state = CardState.INSUFFICIENT_DATA,
                        minimumEmploymentLengthLabel = minEmploymentLength,
                    )
                if (statusCard.value != newStatusCard) {
                    statusCard.value = newStatusCard
                }
                // Insufficient data from the partner shows the requirement card with no subtitle
                // and no banner.
                bannerState.value = UserProfileState.EMPTY
            } else {
                // account(s) connected but not enough data yet
                val currentEmploymentLength = summary.employmentLength
                val newStatusCard =
                    UserProfileStatusCard(
                        title =
                            Resource(
                                R.string.arg_user_profile_company_requires_amount_employment_history,
                                listOf(appState.config.companyName, minEmploymentLength),
                            ),
                        subtitle =
                            currentEmploymentLength?.let {
                                Resource(
                                    R.string.arg_user_profile_you_have_connected_amount,
                                    listOf(it),
                                )
                            },
                        action =
                            Resource(
                                R.string.arg_user_profile_action_find_more,
                                emptyList(),
                            ),
                        state = CardState.INSUFFICIENT_DATA,
                        minimumEmploymentLengthLabel = minEmploymentLength,
                    )
                if (statusCard.value != newStatusCard) {
                    statusCard.value = newStatusCard
                }
                // Like the subtitle above, the banner drops out when summary.employmentLength is
                // null.
                bannerState.value =
                    currentEmploymentLength?.let {
                        UserProfileState(
                            text = Text(it),
                            textColor = R.color.arg_colorOrange60,
                        )
                    } ?: UserProfileState.EMPTY
            }
        }

        // Fires only on the first pass that reaches this point, since later passes find it already
        // set; the early null-response return never sets it.
        if (initialLoad.value == null) {
            initialLoad.value = Unit
        }
        return areAccountsConnected
    }

    fun buildAccountItem(
        dataPartner: ListResponse.DataPartner,
        account: Account,
        accountItem: IdentitiesResponse.Identity?,
    ): UserProfileAccountItem {
        // The search item and the link item's enabled flag together feed the status resolution.
        val searchItem =
            SearchItemMapper.toSearchItem(appState, dataPartner, account)

        val linkItemAccountStatus =
            PayDistributionUtils.isLinkItemEnabled(
                appState = appState,
                linkItem = dataPartner,
            )
        // The resolved status decides the row's label, spinner and state in the when below.
        val connectionStatus = ConnectionStatus.resolveStatus(searchItem, linkItemAccountStatus)
        val employmentHistoryEnabled = appState.primaryStatus?.enabled == true
        // Rows whose partner id matches the form link item id or the profile id get no
        // uploaded-documents label.
        val fakeLinkItemIds =
            listOf(
                config.response
                    ?.internal
                    ?.forms
                    ?.formLinkItemId
                    ?: "",
                config.profileId,
            )

        // Each branch yields details, loading flag and row state, destructured in that order.
        val (details, isLoading, overrideState) =
            when (connectionStatus) {
                // Only this status marks the row with the ACTION state; all others use NORMAL.
                ConnectionStatus.ACTION_REQUIRED ->
                    Triple(
                        Resource(R.string.arg_account_status_take_action, emptyList()),
                        false,
                        AccountItemState.ACTION,
                    )
                ConnectionStatus.IN_PROGRESS -> {
                    // Connecting rows always show a spinner.
                    Triple(Resource(R.string.arg_account_status_connecting, emptyList()), true, AccountItemState.NORMAL)
                }
                ConnectionStatus.UPLOADED_DOCUMENTS -> {
                    val description =
                        if (fakeLinkItemIds.contains(searchItem.dataPartner.partnerId)) {
                            null
                        } else {
                            Resource(R.string.arg_account_status_uploaded_documents, emptyList())
                        }
                    Triple(description, false, AccountItemState.NORMAL)
                }
                ConnectionStatus.CONNECTED -> {
                    // With employment history on, a connected account without an identity shows
                    // analyzing with a spinner; once the identity arrives it shows its label, or
                    // empty text if the label is null.
                    if (employmentHistoryEnabled) {
                        val description =
                            accountItem?.let {
                                Text(it.employmentHistoryLabel ?: "")
                            } ?: Resource(R.string.arg_user_profile_analyzing, emptyList())
                        val isLoading = accountItem == null
                        Triple(description, isLoading, AccountItemState.NORMAL)
                    } else {
                        // Without employment history a connected row has no details, which
                        // UserProfileStatusBinder reports as connected.
                        Triple(null, false, AccountItemState.NORMAL)
                    }
                }
            }

        return UserProfileAccountItem(
            icon =
                LinkItemIcon(
                    logoUrl = dataPartner.logoUrl,
                    name = dataPartner.name,
                ),
            linkItemId = dataPartner.partnerId,
            linkItemName = dataPartner.name,
            accountId = account.accountId,
            details = details,
            state = overrideState,
            isLoading = isLoading,
            status = connectionStatus,
        )
    }
}
