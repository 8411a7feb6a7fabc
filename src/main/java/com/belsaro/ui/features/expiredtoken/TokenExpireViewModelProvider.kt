/*
 * Lazy initializer that fetches TokenExpireViewModel from Koin: it combines the store from
 * storeProvider with the fragment's default creation extras and Koin scope, then calls
 * resolveViewModel without qualifier or parameters. The store owner fixes the instance's lifetime,
 * so one owner yields one view model.
 */
package com.belsaro.ui.features.expiredtoken

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

internal class TokenExpireViewModelProvider(
    private val fragment: Fragment,
    private val storeProvider: () -> ViewModelStoreOwner,
) : () -> TokenExpireViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): TokenExpireViewModel {
        val viewModelStore = storeProvider().viewModelStore
        val defCreationExtras = fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(
            vmClass = TokenExpireViewModel::class,
            viewModelStore = viewModelStore,
            extras = defCreationExtras,
            qualifier = null,
            scope = koinScope,
            parameters = null,
        )
    }
}
