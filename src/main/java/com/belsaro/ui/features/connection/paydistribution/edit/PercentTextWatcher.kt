/*
 * Reacts to edits of a row's value field by passing the text to the shared formatter along with an
 * updater bound to that bank row. If the formatter returns reformatted text, that text is written
 * back into the field.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.text.Editable
import android.text.TextWatcher
import com.belsaro.ui.features.connection.paydistribution.AmountScales
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem
import java.util.Locale

internal class PercentTextWatcher(
    private val isDollarMode: Boolean,
    private val splitConfig: AmountScales,
    private val holder: PayDistributionViewHolder,
    private val bankId: String,
    private val bankItem: PayDistributionEditItem
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(newInput: Editable?) {
        // A null Editable is treated as empty text.
        val input = newInput?.toString() ?: ""
        // Formatting depends on the device's default locale and on whether the row is in dollar
        // mode.
        val formattedAmount = PayDistributionUtils.formatAmountInput(
            input,
            PayDistributionValueUpdater(holder, bankId, bankItem),
            isDollarMode,
            splitConfig,
            Locale.getDefault()
        )

        // A null result leaves the field as typed; otherwise the field text is replaced and the
        // cursor moves to the end.
        if (formattedAmount != null) {
            holder.binding.valueInput.apply {
                setText(formattedAmount)
                setSelection(length())
            }
        }
    }
}
