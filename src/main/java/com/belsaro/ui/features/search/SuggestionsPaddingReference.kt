/*
 * Callable object passing each Float value to the grid view's updatePadding.
 */
package com.belsaro.ui.features.search

internal class SuggestionsPaddingReference(private val receiver: SuggestionsGridView) : Function1<Float, Unit> {
    override fun invoke(value: Float) = receiver.updatePadding(value)
}
