/*
 * Builds a DeleteDocumentState for Koin, handing it the ConnectionEventLogger resolved from the
 * calling scope.
 */
package com.belsaro.di

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.ui.features.forms.DeleteDocumentState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormsViewModelDefinition2 : Function2<Scope, ParametersHolder, DeleteDocumentState> {
    /**
     * The logger is looked up by type with no qualifier or parameters; the passed ParametersHolder
     * is ignored, and Koin throws if no logger is registered.
     */
    override fun invoke(
        s: Scope,
        p: ParametersHolder
    ): DeleteDocumentState = DeleteDocumentState(
        s.get(ConnectionEventLogger::class, null, null)
    )
}
