/*
 * Builds a LoginFormViewModel for Koin, handing it the LinkEventTracker resolved from the calling
 * scope.
 */
package com.belsaro.di

import com.belsaro.analytics.LinkEventTracker
import com.belsaro.ui.features.connection.authentication.login.LoginFormViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginAnalyticsViewModelDefinition : Function2<Scope, ParametersHolder, LoginFormViewModel> {
    /**
     * The tracker is looked up by type with no qualifier or parameters; the passed
     * ParametersHolder is ignored, and Koin throws if no tracker is registered.
     */
    override fun invoke(
        s: Scope,
        p: ParametersHolder
    ): LoginFormViewModel = LoginFormViewModel(
        s.get(LinkEventTracker::class, null, null)
    )
}
