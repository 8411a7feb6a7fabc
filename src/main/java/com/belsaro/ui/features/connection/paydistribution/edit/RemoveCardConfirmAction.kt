/*
 * Confirm callback that logs the remove click on the presenter, then runs the removal callback.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

class RemoveCardConfirmAction(
    private val presenter: PopularProvidersViewModel,
    private val onRemove: () -> Unit
) : () -> Unit {
    override fun invoke() {
        presenter.trackRemoveClicked()
        onRemove.invoke()
    }
}
