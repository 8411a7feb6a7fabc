/*
 * Holds one editable bank allocation row and checks its entered value against the allocation's
 * minimum and maximum. validateAllocation parses the value and both bounds as BigDecimal. It
 * stores a string resource holding the formatted bound in validationError, or null when the value
 * is in range. getNumberFormat renders that bound as US dollars or as a percentage, depending on
 * the input mode. canBeRestored combines the row's removed flag with the allocation's active and
 * restorable flags.
 */
package com.belsaro.ui.features.connection.paydistribution.models

import com.belsaro.data.network.responses.*
import com.belsaro.R
import com.belsaro.data.network.responses.SuggestedBankAllocation
import com.belsaro.ui.global.models.Resource
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

data class PayDistributionEditItem(val bankName: String,
                                   var value: String,
                                   val allocation: SuggestedBankAllocation,
                                   val badge: EntryChangeType?,
                                   val isEditable: Boolean,
                                   var isPrimary: Boolean,
                                   var isRemoved: Boolean,
                                   var isRestored: Boolean,
                                   val splitType: PayDistributionStateBase,
                                   var entireLabel: String?,
                                   val isEntirePaycheck: Boolean,
                                   ) {

    /**
     * Null until validateAllocation runs; afterwards null means the value passed both bound
     * checks.
     */
    var validationError: Resource? = null

    fun validateAllocation(isAmountInput: Boolean) {
        var validMinimum = BigDecimal(allocation.valueDetails.min)
        val validMaximum = BigDecimal(allocation.valueDetails.max)

        // BigDecimal(String) throws NumberFormatException for an empty or non-numeric value, so
        // value must be parseable before this is called.
        val validatedInput = BigDecimal(value)
        // Bounds are inclusive: a value equal to min or max gives no error, and the minimum check
        // is tried first.
        validationError = if (validatedInput < validMinimum) {
            val minError = Resource(
                R.string.arg_dds_settings_error_must_be_at_least,
                getNumberFormat(isAmountInput, validMinimum)
            )
            minError

        } else if (validatedInput > validMaximum) {
            val maxError = Resource(
                R.string.arg_dds_settings_error_cannot_exceed,
                getNumberFormat(isAmountInput, validMaximum)
            )
            maxError

        } else {
            null
        }
    }

    private fun getNumberFormat(isAmountInput: Boolean, validNumber: BigDecimal): List<String> {
        val numberFormat = if (isAmountInput) {
            NumberFormat.getCurrencyInstance(Locale("en", "US"))
        } else {
            NumberFormat.getPercentInstance(Locale("en", "US"))
        }.apply {
            // With zero minimum fraction digits, a currency bound of 1500 prints as $1,500 and
            // 12.5 as $12.5.
            minimumFractionDigits = 0
            maximumFractionDigits = 2
        }

        var validRestrictionNumber = validNumber

        // Percent formatting expects a fraction, so the percentage value is scaled down
        if (!isAmountInput) {
            val hundred = BigDecimal.valueOf(100)
            // The percent formatter multiplies by 100, so a maximum of 25 becomes 0.2500 here and
            // prints as 25%.
            validRestrictionNumber = validNumber.divide(hundred, 4, RoundingMode.HALF_UP)
        }

        return listOf(numberFormat.format(validRestrictionNumber))
    }

    /**
     * True only for removed rows whose allocation is still active and marked restorable.
     */
    fun canBeRestored(): Boolean =
        isRemoved
                && allocation.displayDetails.isActive
                && allocation.removalDetails.isRestorable

    /** Function form of [isRemoved]. */
    @JvmName("isRemovedFunction")
    fun isRemoved(): Boolean = isRemoved
}
