/*
 * Builds PayDistributionRequestViewModel from two dependencies resolved by type from the Koin
 * scope; passed parameters are not used.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionRequestViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PayDistributionReviewViewModelFactory: (Scope, ParametersHolder) -> PayDistributionRequestViewModel = { scope, _ ->
    PayDistributionRequestViewModel(
        scope.get(),
        scope.get(),
    )
}
