/*
 * Calls notifyMainActivity on the fragment for a one-shot true event; false or already-handled
 * events are ignored.
 */
package com.belsaro.ui.features.common.error

import com.belsaro.ui.utils.Event
import com.belsaro.ui.utils.notifyMainActivity

internal class DismissHandler(val fragment: ErrorFragment) : (Event<Boolean>) -> Unit {
    override fun invoke(event: Event<Boolean>) {
        if (event.getContentIfNotHandled() ?: return) {
            fragment.notifyMainActivity()
        }
    }
}
