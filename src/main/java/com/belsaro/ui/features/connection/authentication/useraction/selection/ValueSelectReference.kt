/*
 * Stores the tapped option's value in the view model's mutable selection state.
 */
package com.belsaro.ui.features.connection.authentication.useraction.selection

internal class ValueSelectReference(private val receiver: SelectionViewModel) {
    operator fun invoke(value: String) {
        receiver.mutableSelection.value = value
    }
}
