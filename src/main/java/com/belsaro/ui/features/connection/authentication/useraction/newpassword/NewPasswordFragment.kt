/*
 * Hosts the new-password screen as a ComposeView whose content is NewPasswordScreen, wired to the
 * fragment's view model and to two action objects that receive the fragment itself.
 * NavigateBackFunction reads belsaroSettings and SubmitNewPasswordAction reads viewModel and
 * accountModel, so these properties cannot be private. Injection is lazy through Koin delegates,
 * so each dependency is resolved on first access, which happens from the composed content or the
 * actions.
 */
package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belsaro.LinkSession
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.global.GlobalViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class NewPasswordFragment : BaseFragment(), AppKoinComponent {

    override fun isSentryEnabled(): Boolean = false

    val belsaroSettings: LinkSession by inject()
    /**
     * Activity-scoped, so the same GlobalViewModel instance is shared with other fragments of the
     * host activity.
     */
    val accountModel by activityViewModel<GlobalViewModel>()
    /**
     * Fragment-scoped, so it lives only as long as this fragment.
     */
    val viewModel by viewModel<NewPasswordViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view-tree lifecycle, which for a fragment is its view
            // lifecycle, so the composition is torn down when the fragment's view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The action objects are built inside setContent, so each recomposition of this
                // content creates fresh instances.
                NewPasswordScreen(
                    viewModel = viewModel,
                    onReturnToSearch = NavigateBackFunction(this@NewPasswordFragment),
                    onContinueClick = SubmitNewPasswordAction(this@NewPasswordFragment)
                )
            }
        }
    }
}
