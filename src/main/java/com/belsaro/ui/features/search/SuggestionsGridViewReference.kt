/*
 * Wraps a SuggestionsGridView as a two-argument predicate. It forwards the item count and
 * position, together with that view, to SuggestionsGridView.isAboveBottomPrompt.
 */
package com.belsaro.ui.features.search

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * This is a FunctionReference of SuggestionsGridView.calculateIfBottomPromptIsHidden(Int, Int).
 */
internal class SuggestionsGridViewReference(private val receiver: SuggestionsGridView) :
    Function2<Int, Int, Boolean> {

    override fun invoke(itemCount: Int, position: Int): Boolean {
        return SuggestionsGridView.isAboveBottomPrompt(receiver as SuggestionsGridView, itemCount, position)
    }
}
