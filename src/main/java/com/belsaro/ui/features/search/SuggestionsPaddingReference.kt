package com.belsaro.ui.features.search

/**
 * Callable form of updatePadding, usable as a (Float) -> Unit.
 */
class SuggestionsPaddingReference(private val receiver: SuggestionsGridView) : Function1<Float, Unit> {
    override fun invoke(value: Float) = receiver.updatePadding(value)
}
