/*
 * Resolves LinkItemLoginViewModel through Koin. It uses the provided owner's ViewModelStore, the
 * fragment's creation extras and the fragment's Koin scope, with no qualifier or parameters. The
 * owner provider is called on each invoke. Because the store keeps the instance, repeated calls
 * for the same owner return the same view model.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class ViewModelResolver3(
    val fragment: Fragment,
    val storeOwnerProvider: Function0<ViewModelStoreOwner>
) : Function0<LinkItemLoginViewModel> {
    override fun invoke(): LinkItemLoginViewModel =
        resolveViewModel(
            LinkItemLoginViewModel::class,
            storeOwnerProvider().viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null
        )
}
