/*
 * Flattens bank and card items into the edit list's rows, adding section headers where needed.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.R
import com.belsaro.ui.features.connection.paydistribution.CardItem
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem
import com.belsaro.ui.global.models.Resource

internal fun buildItems(bankItems: ArrayList<PayDistributionEditItem>, cardItems: List<CardItem>): List<EditState> {
    val cardHeader = ArrayList<EditState>()
    // The card header appears whenever there are cards. The bank header appears only when both
    // sections exist, so a bank-only list has no headers. For example, two cards and no banks give
    // [card header, card, card].
    if (cardItems.isNotEmpty()) {
        cardHeader.add(SectionHeaderItem(Resource(R.string.arg_dds_settings_card_section, emptyList()), R.dimen.arg_0dp))
    }

    val bankHeader = ArrayList<EditState>()
    if (cardItems.isNotEmpty() && bankItems.isNotEmpty()) {
        // The bank header gets the 16dp dimension, while the card header, which always comes
        // first, gets the 0dp one.
        bankHeader.add(SectionHeaderItem(Resource(R.string.arg_dds_settings_bank_section, emptyList()), R.dimen.arg_16dp))
    }

    val bankStates = ArrayList<EditState>()
    for (bankItem in bankItems) {
        bankStates.add(BankEntry(bankItem))
    }

    val cardStates = ArrayList<EditState>()
    for (cardItem in cardItems) {
        cardStates.add(CardEntryItem(cardItem))
    }

    // Cards section first, then the bank section
    return cardHeader + cardStates + bankHeader + bankStates
}
