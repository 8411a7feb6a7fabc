/*
 * Fills an edit field with a bank item's value, with ".00" removed.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.widget.EditText
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem

internal class BankValueTextSetter(private val bankItem: PayDistributionEditItem) : (EditText) -> Unit {
    override fun invoke(editText: EditText) {
        // replace drops every ".00", so "150.00" shows as "150" while "150.50" stays unchanged.
        editText.setText(bankItem.value.replace(".00", ""))
    }
}
