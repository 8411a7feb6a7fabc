/*
 * Builds PayDistributionResultViewModel from a single dependency resolved from the Koin scope; the
 * parameters holder is ignored.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionResultViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PayDistributionDetailViewModelFactory: (Scope, ParametersHolder) -> PayDistributionResultViewModel = { scope, _ ->
    PayDistributionResultViewModel(
        scope.get(),
    )
}
