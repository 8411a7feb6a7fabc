/*
 * Resolves LinkItemErrorViewModel through Koin into the ViewModelStore of the owner that
 * ownerProvider returns. It uses the fragment's default creation extras and Koin scope, with no
 * qualifier or parameters. The owner is fetched again on every invoke.
 */
package com.belsaro.ui.features.connection.error

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class ErrorViewModelProvider(
    val fragment: Fragment,
    val ownerProvider: Function0<ViewModelStoreOwner>,
) : Function0<LinkItemErrorViewModel> {

    override fun invoke(): LinkItemErrorViewModel = resolveViewModel(
        LinkItemErrorViewModel::class,
        ownerProvider.invoke().viewModelStore,
        extras = fragment.defaultViewModelCreationExtras,
        qualifier = null,
        scope = fragment.getKoinScope(),
        parameters = null
    )

}
