package com.belsaro.ui.global

import androidx.lifecycle.MutableLiveData
import com.belsaro.LinkSession
import com.belsaro.data.network.responses.Account
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.data.network.responses.SdkConfigResponse
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionActionBase
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditType
import com.belsaro.ui.global.models.DataPartnerAccount
import com.belsaro.ui.global.models.DeepLinkStatus
import com.belsaro.ui.utils.AccountStatusNotifier
import com.belsaro.ui.utils.ErrorMessageFormatter
import java.util.UUID

/**
 * Shared session state; LiveData is written with .value, which must happen on the main thread.
 */
internal class AppState(val config: LinkSession) {

    val account = MutableLiveData<Account?>(null)
    val statusLiveData =MutableLiveData<Account?>()
    val detailsLiveData = MutableLiveData<String?>()

    /**
     * Throws if errorMapping has not been populated; selectCode depends on it.
     */
    val errorMappingValue: Map<String, ErrorMapping>
        get() = errorMapping.value ?: throw IllegalStateException("Error mapping is required")
    val primaryStatus: SdkConfigResponse.Config.EmploymentHistoryFlow?
        get() = accountStatus?.body?.employmentHistoryFlow
    val secondaryStatus: SdkConfigResponse.Config.NoLinkItemFlow?
        get() = accountStatus?.body?.noLinkItemFlow
    val selectedItem = MutableLiveData<DataPartnerAccount?>()
    val isStatusActive: Boolean
        get() = primaryStatus?.enabled == true
    val accounts = MutableLiveData<List<Account>?>()
    var accountList: MutableList<Pair<ListResponse.DataPartner, Account>> = ArrayList()


    val selectedCode = MutableLiveData<String?>(null)
    var selection: ErrorState? = null
    var sessionId: String? = null

    var isRetrying = false

    /**
     * Null while the primary status is enabled; otherwise the session's ddsConfig.
     */
    val userTokenOrNull: String?
        get() = if (isStatusActive) null else config.ddsConfig
    val linkLiveData = MutableLiveData<LinkActiveResult?>()
    val pendingLiveData = MutableLiveData<LinkAccountPendingResult?>()
    val errorMapping = MutableLiveData<Map<String, ErrorMapping>?>()
    val lastResultLiveData = MutableLiveData<PublicResult?>()
    var searchQuery = ""
    var selectedRoute: String? = null
    var isLinking = false
    var distributionMode = PayDistributionEditType.DIRECT_DEPOSIT_UPDATE
    var distributionConfig: PayDistributionActionBase? = null
    /**
     * Elvis binds tighter than &&, so a missing status counts as false and both conditions must
     * hold.
     */
    fun hasActiveAccounts(): Boolean = primaryStatus?.enabled ?: false && accountList.isNotEmpty()

    /**
     * Clears only what selectCode sets; the error mapping and accounts stay.
     */
    fun reset() {
        selectedCode.value = null
        sessionId = null
        selection = null
    }
    var outPutJson: String? = null
    var accountStatus: SdkConfigResponse? = null
    /**
     * The SDK config of the session, the same object as accountStatus.
     */
    var response: SdkConfigResponse?
        get() = accountStatus
        set(value) {
            accountStatus = value
        }
    var isVerified = false
    var accountType: ListResponse.DataPartner? = null
    var uiState: DeepLinkStatus? = null
    fun selectCode(code: String) {
        selectedCode.value = code
        // Every call starts a new random session id, even when the same code is selected again.
        sessionId = UUID.randomUUID().toString()

        // An unmapped code clears selection; a mapped code requires selectedItem, otherwise
        // IllegalStateException.
        val mapping = errorMappingValue[code]
        selection = if (mapping != null) {
            val userName = config.userName
            val dataPartner = selectedItem.value?.dataPartner ?: error("Required value was null.")
            ErrorState(code, ErrorMessageFormatter.formatErrorMessage(mapping, userName, dataPartner))
        } else {
            null
        }
    }
    var sessionToken: String? = null
    fun updateAccounts(value: List<Account>) {
        // The first update has no earlier list, so no status changes are reported; later updates
        // pair accounts by accountId, with null for new ones.
        if (accounts.value != null) {
            value.forEach { newAccount ->

                val previous = accounts.value?.firstOrNull { i -> i.accountId == newAccount.accountId }
                AccountStatusNotifier.notifyStatusChanges(config, newAccount, previous)
            }
        }
        // Assigned last so the comparison above still sees the previous list.
        accounts.value = value
    }

    /**
     * The user profile reads the accounts paired with their link items (accountList) under these
     * names.
     */
    val linkItemAccounts: List<Pair<ListResponse.DataPartner, Account>>
        get() = accountList
    val ddsConfig: List<Pair<ListResponse.DataPartner, Account>>
        get() = accountList

    /**
     * The employment history flow of the SDK config (primaryStatus); null when the config has
     * none.
     */
    val employmentHistoryFlow: SdkConfigResponse.Config.EmploymentHistoryFlow?
        get() = primaryStatus

    fun registration(): SdkConfigResponse.Config.EmploymentHistoryFlow? = primaryStatus

    // Start (intro, start flow, selection).

    /** The first screen the intro resolved (IntroLoadingViewModel.startLink), which IntroNavigator opens. */
    var startFlow: DeepLinkStatus?
        get() = uiState
        set(value) {
            uiState = value
        }

    /** The form link items of the SDK config. */
    val forms = MutableLiveData<SdkConfigResponse.Config.Internal.Forms?>()

    /** The scannerless partner the selection was made for (ConnectionAccountHandler.updateAccount). */
    var routingNumber: String? = null

    /**
     * Pay distribution can run with this item: the session has a pay distribution config and the
     * item has no dds_compatibility issue (PayDistributionUtils.isLinkItemEnabled).
     */
    fun isLinkItemEnabled(dataPartner: ListResponse.DataPartner): Boolean =
        com.belsaro.ui.features.connection.paydistribution.isLinkItemEnabled(this, dataPartner)

    /** The credentials of the last login form submitted (LinkItemLoginViewModel, user verification). */
    val credentials = MutableLiveData<Map<String, String>?>()

    /** Where the last login started ("login_help" for user verification); sent as the account flow. */
    val loginOrigin = MutableLiveData<String?>()

    /** Whether the pay distribution being edited covers both bank accounts and cards. */
    var hasBanksAndCards = false

    /** The id of the account the screens work on (detailsLiveData), as the error screen reads it. */
    val accountId: MutableLiveData<String?>
        get() = detailsLiveData
}
