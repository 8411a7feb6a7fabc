/*
 * When clicked, first dismisses the owning sheet state, then runs the confirm callback.
 */
package com.belsaro.ui.features.forms

internal class DeleteClickAction(private val owner: com.belsaro.ui.features.forms.DeleteDocumentState, private val onConfirm: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        owner.dismiss()
        onConfirm.invoke()
    }
}
