/*
 * Helpers for the pay distribution screens that decide whether a partner link item shows an error
 * status or is enabled, find bank allocation items by id, check whether one may be deleted, and
 * clean up amount text typed into a field. They are plain functions over AppState, partner data
 * and the current list of edit items, and keep no state of their own. formatAmountInput is the
 * only one with a side effect: it reports an accepted value through the updater it is given.
 */
package com.belsaro.ui.features.connection.paydistribution

import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.features.connection.paydistribution.edit.PayDistributionValueUpdater
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem
import com.belsaro.ui.global.AppState
import com.belsaro.ui.model.ConnectionStatusModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * Error checks run only when a user token exists, or when the account is not active and
 * payDistributionItemsOnly is true; otherwise no status is shown. NOT_SUPPORTED is checked before
 * CONFIG_INCOMPATIBLE, so an unsupported item never reports a config problem.
 */
internal fun getLinkItemError(
    appState: AppState,
    item: ListResponse.DataPartner,
) = if (appState.userTokenOrNull == null &&
    (appState.isStatusActive ||
        appState.accountStatus?.body?.payDistributionItemsOnly != true)
) {
    null
} else {
    when {
        !item.isDdsSupported -> ConnectionStatusModel.NOT_SUPPORTED
        item.hasIncompatibleConfig -> ConnectionStatusModel.CONFIG_INCOMPATIBLE
        else -> null
    }
}

internal fun isLinkItemEnabled(
    appState: AppState,
    linkItem: ListResponse.DataPartner,
) = appState.userTokenOrNull != null && linkItem.isDdsCompatibilityEmpty

/**
 * Throws IllegalArgumentException instead of returning null when no item matches; with duplicate
 * ids the first match wins.
 */
internal fun findBankItemById(id: String, list: List<PayDistributionEditItem>) =
    list.firstOrNull { it.allocation.id == id }
        ?: throw IllegalArgumentException("Bank item with id=$id must be defined")

/**
 * Deletion is refused when it is not allowed, for a primary item, or for an item that cannot be
 * the remainder, and also whenever any other item must be the remainder. An id not in the list
 * fails the canBeRemainder check, because the safe call yields null.
 */
internal fun canDeleteBankItem(
    id: String,
    bankValueList: List<PayDistributionEditItem>,
    allowDelete: Boolean
): Boolean {
    val isAllowed = allowDelete
    val item = bankValueList.find { it.allocation.id == id }
    val itemsWithoutBoundValue = bankValueList.filter { it.allocation.id != id }

    return when {
        !isAllowed -> false
        item?.isPrimary == true -> false
        item?.allocation?.valueDetails?.canBeRemainder != true -> false
        itemsWithoutBoundValue.any { it.allocation.valueDetails.mustBeRemainder } -> false

        else -> true
    }
}

/**
 * Returns replacement text for the field, or null when uiValue is already in final form; only in
 * that case is the dot-separated number passed to onValueChangedCallback. Percent is capped at 100
 * and dollars at 99999. With a US locale and scale 2, "12.345" is floored to "12.34". "12." parses
 * to 12, is formatted as "12" with the typed separator kept, matches the input, reports "12." and
 * returns null.
 */
internal fun formatAmountInput(
    uiValue: String,
    onValueChangedCallback: PayDistributionValueUpdater,
    isDollarMode: Boolean,
    scales: AmountScales,
    locale: Locale
): String? {
    val scale =
        if (isDollarMode) scales.dollarScale() else scales.percentScale()

    val formatted: String? = try {
        val decimalSeparator =
            DecimalFormatSymbols.getInstance(locale).decimalSeparator
        // Strips grouping separators and symbols, keeping digits and the locale's decimal
        // separator, written as a dot.
        val numberPattern =
            uiValue.filter { char -> char.isDigit() || char == decimalSeparator }
                .replace(decimalSeparator, '.')
        val bigDecimalValue = numberPattern.toBigDecimal()

        val maxBigDecimalValue = if (!isDollarMode) {
            minOf(bigDecimalValue, 100.toBigDecimal())
        } else {
            bigDecimalValue.min(BigDecimal(99999))
        }

        if (bigDecimalValue.scale() > scale || (scale == 0 && uiValue.endsWith(decimalSeparator))) {
            val floorValue = bigDecimalValue.setScale(scale, RoundingMode.FLOOR)

            NumberFormat.getNumberInstance(locale).apply {
                minimumFractionDigits = floorValue.scale()
            }.format(floorValue)
        } else {
            // A value within the cap is accepted only if reformatting leaves the text unchanged,
            // and new text is returned without a callback. A value above the cap returns the cap
            // itself, so percent "150" becomes "100".
            if (maxBigDecimalValue.compareTo(bigDecimalValue) == 0) {
                val suffix =
                    if (uiValue.endsWith(decimalSeparator)) decimalSeparator.toString() else ""
                val value = NumberFormat.getNumberInstance(locale).apply {
                    minimumFractionDigits = maxBigDecimalValue.scale()
                }.format(maxBigDecimalValue) + suffix
                if (uiValue != value) value else {
                    onValueChangedCallback.invoke(numberPattern)
                    null
                }
            } else {
                NumberFormat.getNumberInstance(locale).apply {
                    minimumFractionDigits = maxBigDecimalValue.scale()
                }.format(maxBigDecimalValue)
            }
        }
    } catch (e: Throwable) {
        // Any parse failure resets the value to zero and shows it formatted, for example empty
        // input or input of only separators, where toBigDecimal throws NumberFormatException.
        BigDecimal.ZERO.let {
            onValueChangedCallback.invoke(it.toString())
            NumberFormat.getNumberInstance(locale).apply {
                minimumFractionDigits = it.scale()
            }.format(it)
        }
    }
    return formatted
}
