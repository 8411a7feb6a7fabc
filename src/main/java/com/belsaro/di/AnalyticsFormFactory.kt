/*
 * Koin definition that builds a ScreenEventBottomSheet. Its only dependency, the
 * ConnectionEventLogger, is resolved from the calling scope, and each invoke constructs a new
 * sheet.
 */
package com.belsaro.di

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.ui.features.forms.ScreenEventBottomSheet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsFormFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ScreenEventBottomSheet {
        return ScreenEventBottomSheet(
            scope.get<ConnectionEventLogger>(),
        )
    }
}
