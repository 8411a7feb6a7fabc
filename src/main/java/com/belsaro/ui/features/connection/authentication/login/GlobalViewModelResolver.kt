/*
 * Fetches the GlobalViewModel from Koin on each call, using the store of the owner the provider
 * returns plus the fragment's default creation extras and Koin scope.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.belsaro.ui.global.GlobalViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class GlobalViewModelResolver(
    private val fragment: Fragment,
    private val ownerProvider: () -> Any
) : Function0<GlobalViewModel> {
    override fun invoke(): GlobalViewModel {
        // The cast throws ClassCastException if the provider returns anything that is not a
        // ViewModelStoreOwner.
        val owner = ownerProvider() as ViewModelStoreOwner
        return resolveViewModel(
            GlobalViewModel::class, owner.viewModelStore,
            extras = fragment.defaultViewModelCreationExtras, qualifier = null, scope = fragment.getKoinScope(),
            parameters = null
        )
    }
}
