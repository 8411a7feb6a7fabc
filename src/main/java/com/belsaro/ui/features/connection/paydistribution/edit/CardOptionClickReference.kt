package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.features.connection.paydistribution.PayDistributionOverview
import com.belsaro.ui.features.connection.paydistribution.PayDistributionSetup
import com.belsaro.ui.features.connection.paydistribution.edit.CardActionContext

internal class CardOptionClickReference(
    private val callback: EditCallback,
) : (CardActionContext) -> Unit {
    override fun invoke(context: CardActionContext) {
        // Throws ClassCastException if the callback is not a PayDistributionEditFragment.
        val fragment = callback as PayDistributionEditFragment
        when (context.action) {
            // The card id and name are copied into the remove state, which is then shown.
            // Setup does the same with the restore state. Other actions are ignored.
            PayDistributionOverview.INSTANCE -> {
                val state = fragment.editState().removeState
                state.text = context.id
                state.valueFlow.value = context.name
                state.hideDueToKeyboard(false)
            }

            PayDistributionSetup.INSTANCE -> {
                val state = fragment.editState().restoreState
                state.text = context.id
                state.valueFlow.value = context.name
                state.hideDueToKeyboard(false)
            }

            else -> Unit
        }
    }
}
