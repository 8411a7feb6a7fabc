/*
 * Dispatches a pending edit action by clearing it on the state first and then passing actionValue
 * to the primary or secondary callback; any other action type is only cleared.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

class ActionDispatchLambda(
    private val viewModel: PayDistributionEditState,
    private val actionType: EditAction,
    private val onPrimaryAction: (String) -> Unit,
    private val actionValue: String,
    private val onSecondaryAction: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        viewModel.resetAction()
        when (actionType) {
            EditAction.PRIMARY_ACTION -> onPrimaryAction.invoke(actionValue)
            EditAction.SECONDARY_ACTION -> onSecondaryAction.invoke(actionValue)
            else -> {}
        }
    }
}
