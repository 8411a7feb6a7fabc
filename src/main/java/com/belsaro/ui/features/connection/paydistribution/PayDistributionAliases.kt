package com.belsaro.ui.features.connection.paydistribution

import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem
import com.belsaro.ui.global.AppState

/** Whether the bank allocations are split by dollar amount or by percentage. */
typealias AllocationMode = DistributionType

/** Title and optional info text of the pay distribution edit screen. */
internal typealias PayDistributionHeader = EditScreenTexts

/** The view model that holds the rows of the pay distribution edit screen. */
internal typealias PDViewModel = PayDistributionViewModel

/** Number of decimal places allowed in amount and in percent inputs. */
typealias DecimalPlaces = AmountScales

/**
 * Number of fraction digits an entered value may keep: one scale for dollar amounts and one for
 * percentages.
 */
data class AmountScales(
    private val dollarDecimalPlaces: Int,
    private val percentDecimalPlaces: Int,
) {
    fun dollarScale(): Int = dollarDecimalPlaces

    fun percentScale(): Int = percentDecimalPlaces
}

/** Name under which the card rows read their fields. */
internal val CardItem.cardName: String
    get() = name

internal val CardItem.cardId: String
    get() = id

internal val CardItem.cardAttribute
    get() = attribute

/** Client rows are highlighted with the new-account background. */
internal val CardItem.isHighlighted: Boolean
    get() = isClient

/**
 * Object form of the functions in PayDistributionUtils.kt, for callers that name the file.
 */
internal object PayDistributionUtils {
    fun getLinkItemError(appState: AppState, item: ListResponse.DataPartner) =
        com.belsaro.ui.features.connection.paydistribution.getLinkItemError(appState, item)

    fun isLinkItemEnabled(appState: AppState, linkItem: ListResponse.DataPartner) =
        com.belsaro.ui.features.connection.paydistribution.isLinkItemEnabled(appState, linkItem)

    /** Pay distribution is enabled for the link item under the same rule as [isLinkItemEnabled]. */
    fun isPayDistributionEnabled(appState: AppState, linkItem: ListResponse.DataPartner) =
        isLinkItemEnabled(appState, linkItem)

    /** A link item's bank items can be updated only while pay distribution is enabled for it. */
    fun canDeleteBankItem(appState: AppState, linkItem: ListResponse.DataPartner) =
        isLinkItemEnabled(appState, linkItem)

    fun findBankItemById(id: String, list: List<PayDistributionEditItem>) =
        com.belsaro.ui.features.connection.paydistribution.findBankItemById(id, list)

    fun canDeleteBankItem(id: String, bankValueList: List<PayDistributionEditItem>, allowDelete: Boolean) =
        com.belsaro.ui.features.connection.paydistribution.canDeleteBankItem(id, bankValueList, allowDelete)

    fun formatAmountInput(
        uiValue: String,
        onValueChangedCallback: com.belsaro.ui.features.connection.paydistribution.edit.PayDistributionValueUpdater,
        isDollarMode: Boolean,
        scales: AmountScales,
        locale: java.util.Locale,
    ) = com.belsaro.ui.features.connection.paydistribution.formatAmountInput(
        uiValue, onValueChangedCallback, isDollarMode, scales, locale,
    )
}
