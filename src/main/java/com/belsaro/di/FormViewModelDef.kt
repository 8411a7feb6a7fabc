/*
 * Koin definition that wraps a scope-resolved DeleteAllSheetState in a new
 * DeleteAllSheetViewModel.
 */
package com.belsaro.di

import com.belsaro.ui.features.forms.DeleteAllSheetState
import com.belsaro.ui.features.forms.DeleteAllSheetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormViewModelDef : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): DeleteAllSheetViewModel {
        // The state is taken from the scope rather than built here, so the view model gets
        // whatever instance that registration provides.
        return DeleteAllSheetViewModel(
            scope.get<DeleteAllSheetState>(),
        )
    }
}
