/*
 * Builds PayDistributionViewModel from two dependencies resolved from the scope, each typed by its
 * constructor position; passed parameters are ignored.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PayDistributionSummaryViewModelFactory: (Scope, ParametersHolder) -> PayDistributionViewModel = { scope, _ ->
    PayDistributionViewModel(
        scope.get(),
        scope.get(),
    )
}
