/*
 * Builds a lazy ErrorHandler for a fragment, resolving AccountViewModel through Koin in the
 * hosting activity's ViewModelStore so the fragments of one activity share it.
 */
@file:JvmName("ErrorModelFunctions")

package com.belsaro.ui.global

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import com.belsaro.ui.global.models.AccountViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

@MainThread
internal inline fun Fragment.errorModelLazy(containerId: Int): Lazy<ErrorHandler> {
    // First access must come after attachment, since requireActivity throws before then.
    return lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val errorModel: AccountViewModel = resolveViewModel(
            AccountViewModel::class,
            requireActivity().viewModelStore,
            extras = this.defaultViewModelCreationExtras,
            qualifier = null,
            scope = this.getKoinScope(),
            parameters = null
        )
        ErrorHandler(this, containerId, errorModel)
    }
}
