/*
 * Hosts the selection user-action screen in a Compose view and wires up its back and continue
 * callbacks. When the user taps continue, it logs a selected event and submits the chosen value
 * for the current account through the activity-scoped GlobalViewModel. It then slides to the
 * connecting screen with a cancelled config. Going back either pops the main activity to its root
 * or notifies the main activity, depending on ConfigGate. Screen state lives in
 * SelectionViewModel, and the fragment reads the selection and action id only when continue is
 * clicked.
 */
package com.belsaro.ui.features.connection.authentication.useraction.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belsaro.BelsaroMainActivity
import com.belsaro.R
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.data.network.requests.UserActionRequest
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.connection.connecting.ConnectingCancelled
import com.belsaro.ui.global.GlobalViewModel
import com.belsaro.ui.utils.ConfigGate
import com.belsaro.ui.utils.notifyMainActivity
import com.belsaro.ui.navigateSlideHorizontal
import com.belsaro.LinkSession
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.belsaro.analytics.track
import com.belsaro.data.network.responses.selectionType

internal class SelectionFragment : BaseFragment(), AppKoinComponent {
    /**
     * Injected session, read only by navigateBack to decide how to leave the screen.
     */
    private val appState: LinkSession by inject()
    /**
     * Activity-scoped, so the user action is submitted to the view model shared across screens
     * rather than to one owned by this fragment.
     */
    private val accountModel: GlobalViewModel by activityViewModel()
    private val viewModel: SelectionViewModel by viewModel()

    override fun isSentryEnabled(): Boolean =
        false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, so the
        // composition does not outlive the view.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {

            SelectionScreen(
                viewModel = viewModel,
                onReturnToSearch = ::navigateBack,
                onContinueClick = {
                    viewModel.trackEventManager.analytics.track(UserActionEvent.SELECTED, mapOf("context" to "Login help", "selectionType" to viewModel.selectionData.selectionType))
                    val accountId = viewModel.appStateValue?.accountId
                        ?: error("Account ID is required user action submit")

                    accountModel.submitUserAction(
                        accountId = accountId,
                        userActionId = viewModel.selectionAction.actionId,
                        request = UserActionRequest(value = viewModel.selection.value)
                    )

                    findNavController().navigateSlideHorizontal(
                        R.id.linkItemConnectingFragment,
                        bundleOf("LinkItemConnectingConfig" to ConnectingCancelled.INSTANCE)
                    )
                }
            )
        }
    }

    private fun navigateBack() {
        // When access is granted, returns to the activity's root destination; otherwise notifies
        // the main activity.
        if (ConfigGate.isAccessGranted(appState)) {
            (requireActivity() as BelsaroMainActivity).popToRoot()
        } else {
            notifyMainActivity()
        }
    }
}
