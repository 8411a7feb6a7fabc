package com.belsaro.di

import com.belsaro.LinkSession
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.data.network.LinkRepository
import com.belsaro.data.repositories.SessionRepository
import com.belsaro.ui.features.connection.authentication.authmethodselect.AuthMethodSelectState
import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginViewModel
import com.belsaro.ui.features.connection.authentication.login.bottomsheets.aboutargyle.AboutBelsaroState
import com.belsaro.ui.features.connection.authentication.login.bottomsheets.loginhelp.LoginHelpState
import com.belsaro.ui.global.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * All eight dependencies come from the requesting scope, and parameters is ignored. If any of
 * these types has no binding, scope.get throws when LinkItemLoginViewModel is requested, not when the
 * module loads.
 */
internal object LinkItemLoginViewModelDefinition : Function2<Scope, ParametersHolder, LinkItemLoginViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LinkItemLoginViewModel =
        LinkItemLoginViewModel(
            scope.get<LoginHelpState>(),
            scope.get<AboutBelsaroState>(),
            scope.get<AuthMethodSelectState>(),
            scope.get<LinkRepository>(),
            scope.get<AppState>(),
            scope.get<LinkSession>(),
            scope.get<SessionRepository>(),
            scope.get<ConnectionEventLogger>()
        )
}
