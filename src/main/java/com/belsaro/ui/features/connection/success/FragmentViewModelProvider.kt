/*
 * Resolves GlobalViewModel through Koin and stores it in the view model store of the activity that
 * FragmentActivityProvider returns, so it lives as long as that activity rather than the fragment.
 * The activity is fetched only when invoke runs. The fragment supplies the creation extras and the
 * Koin scope.
 */
package com.belsaro.ui.features.connection.success

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.belsaro.ui.global.GlobalViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

internal class FragmentViewModelProvider(
  val fragment: Fragment,
  ownerProvider: FragmentActivityProvider
) : Lambda<GlobalViewModel>(0), Function0<GlobalViewModel> {
    /**
     * This is stored as a function that returns Any, and invoke casts the result to
     * ViewModelStoreOwner, which a FragmentActivity implements.
     */
    val ownerProvider: Function0<Any> = ownerProvider

    @OptIn(KoinInternalApi::class)
    override fun invoke(): GlobalViewModel {
        // The provided activity acts as the view model store owner
        val viewModelStore = (ownerProvider.invoke() as ViewModelStoreOwner).viewModelStore
        // The extras come from the fragment even though the activity's store holds the view model.
        val extras = fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(
            GlobalViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = null,
            scope = koinScope,
            parameters = null
        )
    }
}
