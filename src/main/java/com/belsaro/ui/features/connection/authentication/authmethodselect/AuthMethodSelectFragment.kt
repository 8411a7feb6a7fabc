package com.belsaro.ui.features.connection.authentication.authmethodselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.features.common.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The auth method selection as a screen (destination authMethodSelectFragment), for a link item
 * with several login methods: the same list as the bottom sheet, filled from the selected link item.
 * Choosing a method opens the login screen with that method.
 */
internal class AuthMethodSelectFragment : BaseFragment(), AppKoinComponent {

    private val viewModel by viewModel<AuthMethodSelectViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val state = viewModel.authMethodSelectBottomSheetState
            LoadAuthMethodsEffect(state)
            AuthMethodSelectHostLambda(state, this@AuthMethodSelectFragment)()
        }
    }
}
