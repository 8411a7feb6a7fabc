/*
 * Passes each event to the files destination's error handler and asks it to roll back.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.utils.Event

internal class FormFragmentResultHandler(private val fragment: FormFragment) : (Event) -> Unit {
    override fun invoke(event: Event) {
        fragment.formFilesDestination.value.handleErrorEvent(event, rollBack = true)
    }
}
