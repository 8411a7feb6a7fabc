/*
 * Resolves the GlobalViewModel through Koin on each call, with no qualifier or parameters. It uses
 * the view model store of the supplied owner together with the fragment's creation extras and Koin
 * scope. The owner passed in decides how widely the instance is shared, since a store keeps one
 * instance per class.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.belsaro.ui.global.GlobalViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class ViewModelResolver(
    private val fragment: Fragment,
    private val storeOwnerProvider: () -> ViewModelStoreOwner
) : () -> GlobalViewModel {

    override fun invoke(): GlobalViewModel {
        return resolveViewModel(
            vmClass = GlobalViewModel::class,
            viewModelStore = storeOwnerProvider.invoke().viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null
        )
    }
}
