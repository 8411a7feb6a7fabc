package com.belsaro

import com.belsaro.ui.utils.Event

class ResultNullHandler(private val activity: BelsaroMainActivity) : (Event<Unit>) -> Unit {
    override fun invoke(event: Event<Unit>) {
        // Closes the link once the event's content is consumed
        val result = event.getContentIfNotHandled()
        // Only a non-null result closes the link, and it closes without a reason.
        if (result != null) activity.closeLink(null)
    }
}
