/*
 * Resolves a FormViewModel through Koin on each call, so it can be used wherever a FormViewModel
 * producer function is expected.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.belsaro.ui.features.forms.FormViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class FormViewModelLazy(
    private val fragment: Fragment,
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> FormViewModel {
    override fun invoke(): FormViewModel {
        // The owner is produced when the function is called, not when it is constructed. The owner
        // supplies the view model store; the fragment supplies the creation extras and the Koin
        // scope.
        val owner = ownerProducer()

        return resolveViewModel(
            FormViewModel::class,
            owner.viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null
        )
    }
}
