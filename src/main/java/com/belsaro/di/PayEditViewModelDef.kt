/*
 * Koin definition at the top of the pay distribution edit graph. It gathers the progress
 * interruption state and the four edit states built by PayEditFactoryDef,
 * PayEditHandlerFactoryDef, PayEditTransformFactoryDef and PayEditDetailFactoryDef, then hands
 * them to a new PayDistributionEditViewModel.
 */
package com.belsaro.di

import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState
import com.belsaro.ui.features.connection.paydistribution.edit.DdsAllocationTypeState
import com.belsaro.ui.features.connection.paydistribution.edit.DdsCardRemoveState
import com.belsaro.ui.features.connection.paydistribution.edit.DdsCardRestoreSheetState
import com.belsaro.ui.features.connection.paydistribution.edit.PayDistributionEditState
import com.belsaro.ui.features.connection.paydistribution.edit.PayDistributionEditViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PayEditViewModelDef : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): PayDistributionEditViewModel {
        // Each edit state is resolved rather than constructed, so its definition must be reachable
        // from this scope or scope.get throws. The order must match the constructor.
        return PayDistributionEditViewModel(
            scope.get<ProgressInterruptionState>(),
            scope.get<PayDistributionEditState>(),
            scope.get<DdsAllocationTypeState>(),
            scope.get<DdsCardRestoreSheetState>(),
            scope.get<DdsCardRemoveState>(),
        )
    }
}
