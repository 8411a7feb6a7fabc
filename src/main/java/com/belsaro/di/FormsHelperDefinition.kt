/*
 * Builds a ScreenEventBottomSheet2 for Koin, handing it the ConnectionEventLogger resolved from
 * the calling scope.
 */
package com.belsaro.di

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.ui.features.forms.ScreenEventBottomSheet2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormsHelperDefinition : Function2<Scope, ParametersHolder, ScreenEventBottomSheet2> {
    /**
     * The logger is looked up by type with no qualifier or parameters; the passed ParametersHolder
     * is ignored, and Koin throws if no logger is registered.
     */
    override fun invoke(
        s: Scope,
        p: ParametersHolder
    ): ScreenEventBottomSheet2 = ScreenEventBottomSheet2(
        s.get(ConnectionEventLogger::class, null, null)
    )
}
