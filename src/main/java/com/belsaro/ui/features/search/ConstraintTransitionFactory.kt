package com.belsaro.ui.features.search

import android.view.View

/**
 * Builds the [SearchLayoutTransition] for a nav bar and its list view.
 */
class ConstraintTransitionFactory : Function2<View, View, SearchLayoutTransition> {
    override fun invoke(navBar: View, listView: View): SearchLayoutTransition {
        // invoke takes navBar first but the constructor takes listView first; named arguments keep
        // them matched.
        return SearchLayoutTransition(listView = listView, navBar = navBar)
    }

    companion object {
        /** The one shared factory. */
        @JvmField
        val instance = ConstraintTransitionFactory()
    }
}
