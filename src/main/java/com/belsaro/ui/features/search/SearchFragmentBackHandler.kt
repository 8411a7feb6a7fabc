/*
 * Sends a back press to the host activity's back dispatcher when invoked.
 */
package com.belsaro.ui.features.search

internal class SearchFragmentBackHandler(private val fragment: SearchFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
