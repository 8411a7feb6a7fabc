/*
 * Builds an IntroNavigator lazily on first access, with synchronized initialization so concurrent
 * first reads produce one instance. AppState and LinkSession come from the fragment's Koin scope,
 * while GlobalViewModel and FormViewModel are resolved in the activity's view model store instead
 * of the fragment's.
 */
package com.belsaro.ui.features.intro

import androidx.fragment.app.Fragment
import com.belsaro.LinkSession
import com.belsaro.ui.features.forms.FormViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.GlobalViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

/**
 * Read this only while the fragment is attached, because requireActivity inside the initializer
 * throws otherwise.
 */
internal fun Fragment.lazyIntroNavigator(navDestinationId: Int) =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        IntroNavigator(
            this,
            appState = getKoinScope().get(AppState::class, null, null),
            config = getKoinScope().get(LinkSession::class, null, null),
            navDestinationId = navDestinationId,
            resolveViewModel(
                GlobalViewModel::class,
                requireActivity().viewModelStore, null, defaultViewModelCreationExtras, null, getKoinScope(), null
            ),
            resolveViewModel(
            FormViewModel::class,
            requireActivity().viewModelStore, null, defaultViewModelCreationExtras,null, getKoinScope(), null
        )
        )
    }
