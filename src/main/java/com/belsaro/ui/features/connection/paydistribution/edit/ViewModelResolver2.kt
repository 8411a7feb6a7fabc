/*
 * Resolves the edit view model through Koin in the fragment's Koin scope. It uses the store of
 * whatever owner the provider returns, not the fragment's own store, so the model is shared with
 * that owner.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition

class ViewModelResolver2(
    private val fragment: Fragment,
    private val viewModelOwnerProvider: FragmentProvider,
) : () -> Any {
    override fun invoke(): Any {
        val parameters: ParametersDefinition? = null
        val extras = fragment.defaultViewModelCreationExtras
        // The provider's result must be a ViewModelStoreOwner, or the cast throws. The key,
        // qualifier and parameters are all null.
        return (
            resolveViewModel(
                PayDistributionEditViewModel::class,
                (viewModelOwnerProvider() as ViewModelStoreOwner).viewModelStore,
                null,
                extras,
                null,
                fragment.getKoinScope(),
                parameters
            )
            )
    }
}
