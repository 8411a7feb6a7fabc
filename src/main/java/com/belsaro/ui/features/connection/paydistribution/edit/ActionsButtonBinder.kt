/*
 * Wires a bank row's actions button so a tap hides the keyboard, logs an analytics event and fills
 * the edit state that backs the actions sheet. The binder serves as an ImageButton callback. Its
 * invoke only installs the click listener. The static handler does the work by casting the
 * holder's listener to the edit fragment and reading that fragment's view models.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.data.network.responses.*
import com.belsaro.analytics.track
import android.view.View
import android.widget.ImageButton
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem

class ActionsButtonBinder(
    private val viewHolder: PayDistributionViewHolder,
    private val bankItem: PayDistributionEditItem
) : (ImageButton) -> Unit {
    override fun invoke(button: ImageButton) {
        bindActionsButton(button)
    }

    fun bindActionsButton(button: ImageButton) {
        button.setOnClickListener { onActionsClicked(viewHolder, bankItem, it) }
    }

    companion object {
        /**
         * Requires viewHolder.listener to be a PayDistributionEditFragment; any other listener
         * makes the cast throw ClassCastException.
         */
        fun onActionsClicked(viewHolder: PayDistributionViewHolder, bankItem: PayDistributionEditItem, view: View) {
            val fragment = viewHolder.listener as PayDistributionEditFragment
            val id = bankItem.allocation.id
            fragment.view?.hideKeyboard()
            val manager = fragment.analyticsManager
            manager.analytics.track(UserActionEvent.OPEN_ALLOCATION_ACTIONS_CLICKED, emptyMap())

            val state = fragment.editViewModel.editState
            val findById = PayDistributionUtils.findBankItemById(id, fragment.payDistributionViewModel.getNonFixedItems())
            // The order of the adds below sets the order of the offered actions, with
            // MARK_REMAINDER before REMOVE.
            val actions = ArrayList<EditAction>()

            // MARK_REMAINDER is offered when canDeleteBankItem approves this id among the
            // non-fixed items under the current amount-mode flag. REMOVE follows the item's own
            // canRemove flag, so a row can get both actions, one or neither.
            if (PayDistributionUtils.canDeleteBankItem(
                    id,
                    fragment.payDistributionViewModel.getNonFixedItems(),
                    fragment.payDistributionViewModel.isAmountMode()
                )
            ) {
                actions.add(EditAction.MARK_REMAINDER)
            }

            if (PayDistributionUtils.findBankItemById(id, fragment.payDistributionViewModel.getNonFixedItems())
                    .allocation.removal.canRemove
            ) {
                actions.add(EditAction.REMOVE)
            }

            state.title.value = findById.allocation.id
            state.selectedId.value = findById.bankName
            // Mask characters are shown as bullets
            state.maskedNumber.value = findById.allocation.account.maskedNumber.replace("*", "\u2022")
            state.actionItems.value = actions
            state.hideDueToKeyboard(false)
        }
    }
}
