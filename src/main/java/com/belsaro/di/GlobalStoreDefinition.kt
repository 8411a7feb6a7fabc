/*
 * Builds an AppState for Koin around the LinkSession resolved from the calling scope.
 */
package com.belsaro.di

import com.belsaro.LinkSession
import com.belsaro.ui.global.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GlobalStoreDefinition : Function2<Scope, ParametersHolder, AppState> {
    /**
     * LinkSession is looked up by type with no qualifier or parameters; resolution throws if it
     * has no definition.
     */
    override fun invoke(
        s: Scope,
        p: ParametersHolder
    ): AppState = AppState(
        s.get(LinkSession::class, null, null)
    )
}
