/*
 * Koin definition that builds an AccountViewModel from the LinkSession and the
 * ConnectionEventLogger, both taken from the scope.
 */
package com.belsaro.di

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.LinkSession
import com.belsaro.ui.global.models.AccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocaleModelDef : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): AccountViewModel {
        // The logger is resolved before the session, but it is still passed second to match the
        // constructor.
        val eventLogger = scope.get<ConnectionEventLogger>()
        return AccountViewModel(
            scope.get<LinkSession>(),
            eventLogger,
        )
    }
}
