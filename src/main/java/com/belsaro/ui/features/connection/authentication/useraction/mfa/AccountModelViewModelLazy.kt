/*
 * Supplies the shared GlobalViewModel on demand. Each call asks the FragmentActivityProvider for
 * the current activity and uses that activity's store. Koin then resolves the model from the
 * fragment's scope and creation extras.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import com.belsaro.ui.global.GlobalViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.scope.Scope

/**
 * Resolves the [GlobalViewModel] through Koin, kept in the view model store of the activity
 * supplied by [owner].
 */
internal class AccountModelViewModelLazy(
    private val fragment: Fragment,
    private val owner: FragmentActivityProvider
) : () -> GlobalViewModel {
    override fun invoke(): GlobalViewModel {
        // Using the activity store gives every fragment of that activity the same instance. The
        // provider throws if the fragment is not attached, so invoke this only after attachment.
        val viewModelStore: ViewModelStore = owner().viewModelStore
        // These extras are only used when the activity store holds no GlobalViewModel yet.
        val extras = fragment.defaultViewModelCreationExtras
        val scope: Scope = fragment.getKoinScope()

        return resolveViewModel(
            vmClass = GlobalViewModel::class,
            viewModelStore = viewModelStore,
            extras = extras,
            qualifier = null,
            parameters = null,
            scope = scope
        )
    }
}
