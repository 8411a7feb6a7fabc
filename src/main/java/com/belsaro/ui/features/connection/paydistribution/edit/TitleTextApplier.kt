/*
 * Sets a text view to a UiString, resolved with the context of the holder's item view.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.common.extensions.setUiString
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.global.models.UiString

internal class TitleTextApplier(
    private val holder: PayDistributionViewHolder,
    private val title: UiString
) : (BelsaroTextView) -> Unit {
    override fun invoke(textView: BelsaroTextView) {
        // The holder's item view context is used, not the text view's own context.
        textView.setUiString(
            context = holder.itemView.context,
            uiString = title
        )
    }
}
