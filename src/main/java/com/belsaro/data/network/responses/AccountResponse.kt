/*
 * Account record read from JSON by Gson, plus checks that decide how the account is treated.
 * hasAvailableFormsAndFiles, needsUserAction and the connection status feed needsAttention, which
 * handles the given fake link item ids more strictly. hasSuggestedEntireAllocation reads the
 * suggested pay distribution nested under dds. The remaining getters expose the same fields under
 * other names, and toAccountData builds AccountData from the three id strings.
 */
package com.belsaro.data.network.responses

import com.belsaro.AccountData
import com.google.gson.annotations.SerializedName

data class AccountResponse(
    @SerializedName("id") val id: String,
    @SerializedName("user") val user: String,
    @SerializedName("item") val item: String,
    @SerializedName("dds") val dds: PayDistributionMapping?,
    @SerializedName("connection") val connection: ConnectionMapping?,
    @SerializedName("was_connected") val wasConnected: Boolean?,
    @SerializedName("availability") val availability: Availability?,
    @SerializedName("user_actions") val userActions: List<UserAction>,
    @SerializedName("flow") val flow: String?,
) {
    data class Availability(
        @SerializedName("forms") val forms: Form?
    ) {
        data class Form(
            @SerializedName("available_count") val availableCount: Int,
            @SerializedName("files_count") val filesCount: Int,
        )
    }

    //Forms and files presented
    fun hasAvailableFormsAndFiles(): Boolean {
        // A missing availability or forms counts as zero, so both counts must be positive: 2 forms
        // with 0 files gives false.
        val formsCount = availability?.forms?.availableCount ?: 0
        val filesCount = availability?.forms?.filesCount ?: 0
        return ((formsCount > 0) && (filesCount > 0))
    }

    //Was connected or the connection awaits a user action
    fun needsUserAction(): Boolean {
        // A true wasConnected is enough even when connection is null, while a null wasConnected
        // counts as false.
        return (wasConnected == true || connection?.status == ConnectionStatus.AWAITING_USER_ACTION)
    }

    /**
     * Items listed in fakeLinkItemIds need attention only when forms and files are available. Any
     * other item also needs it when needsUserAction holds or isInProgress reports true, and a null
     * connection or status counts as not in progress.
     */
    fun needsAttention(fakeLinkItemIds: List<String>): Boolean {
        val isFakeLink = fakeLinkItemIds.contains(item)
        return if (isFakeLink) {
            hasAvailableFormsAndFiles()
        } else {
            val inProgress = connection?.status?.isInProgress() ?: false
            needsUserAction() || hasAvailableFormsAndFiles() || inProgress
        }
    }

    /**
     * True only when one kind of suggestion is present and marked entire: entire card allocations
     * with no amount or percent set, or the reverse. Entire card allocations plus any amount set
     * give false, and a null dds or suggested gives false. amountOrPercentAllocations prefers
     * amount, so a non-entire amount set hides an entire percent set.
     */
    fun hasSuggestedEntireAllocation(): Boolean {
        val suggested = dds?.suggested ?: return false
        val isCardEntireAllocation = suggested.suggestedCardAllocations?.isEntire ?: false
        val isAmountOrPercentEntireAllocation =
            suggested.amountOrPercentAllocations()?.isEntire ?: false
        return (isCardEntireAllocation && suggested.amountOrPercentAllocations() == null)
                || (isAmountOrPercentEntireAllocation && suggested.suggestedCardAllocations == null)
    }

    // Names under which callers read the JSON fields above.
    val accountId: String
        get() = id
    val dataPartnerId: String
        get() = item
    val linkItemId: String
        get() = item
    val flowId: String?
        get() = flow
    val payDistribution: PayDistributionMapping?
        get() = dds
    val payDistributionMapping: PayDistributionMapping?
        get() = dds

    fun getUserId(): String = user

    /**
     * isEntirePd and hasSubmittedDocuments rerun their checks on every read and store no result.
     */
    val isEntirePd: Boolean
        get() = hasSuggestedEntireAllocation()

    val hasSubmittedDocuments: Boolean
        get() = hasAvailableFormsAndFiles()

    /**
     * The connection process is over, whether it connected or failed.
     */
    val isSynced: Boolean
        get() = connection?.status == ConnectionStatus.CONNECTED || connection?.status == ConnectionStatus.ERROR

    /**
     * True when the account belongs to one of the given link item ids.
     */
    fun matches(linkItemIds: List<String>): Boolean = linkItemIds.contains(item)

    /**
     * AccountData gets the raw id, user and item fields, the same values that accountId, getUserId
     * and linkItemId return.
     */
    fun toAccountData(): AccountData = AccountData(accountId = id, userId = user, itemId = item)

}
