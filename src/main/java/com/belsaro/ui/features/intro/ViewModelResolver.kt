/*
 * Resolves the LoginFormViewModel through Koin each time it is invoked, using the store owner from
 * the supplier plus the fragment's creation extras and Koin scope.
 */
package com.belsaro.ui.features.intro

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.belsaro.ui.features.connection.authentication.login.LoginFormViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class ViewModelResolver : () -> LoginFormViewModel {
    private val fragment: Fragment
    private val store: () -> ViewModelStoreOwner

    /**
     * The store owner comes from a supplier, so it is looked up on every call rather than at
     * construction.
     */
    constructor(fragment: Fragment, suppliers: () -> ViewModelStoreOwner) {
        this.fragment = fragment;
        this.store = suppliers
    }

    override operator fun invoke(): LoginFormViewModel {
        val fragment = this.fragment;
        // The ViewModelStore sets the instance's lifetime, so repeated calls with the same owner
        // give back the same model.
        return resolveViewModel(
            LoginFormViewModel::class,
            store.invoke().viewModelStore,
            null,
            fragment.defaultViewModelCreationExtras,
            null,
            fragment.getKoinScope(),
            null
        )
    }
}
