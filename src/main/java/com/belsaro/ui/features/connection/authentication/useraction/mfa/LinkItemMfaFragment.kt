/*
 * Hosts the MFA entry screen as a Compose view and moves the link flow on once the user continues.
 * Continue hands the activity-scoped GlobalViewModel to MfaViewModel.submit, then navigates
 * straight away in the same call. Errors that the view model posts on uiEvents are shown through
 * the snackbar host tied to this destination. Where the flow goes next depends on a serialized
 * progress argument, the MFA context and the account. Return to search goes to the root or to the
 * main activity, depending on the session's access gate.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belsaro.BelsaroMainActivity
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.analytics.data.LoginFlow
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.navigateSlideHorizontal
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.connection.connecting.ConnectingCancelled
import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionEntireAllocProgress
import com.belsaro.ui.global.GlobalViewModel
import com.belsaro.ui.global.errorModelLazy
import com.belsaro.ui.utils.ConfigGate
import com.belsaro.ui.utils.notifyMainActivity
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import com.belsaro.data.network.responses.isDdsCompatible

internal class LinkItemMfaFragment : BaseFragment(), AppKoinComponent {

    private val viewModel: MfaViewModel by viewModel()

    private val linkConfig: GlobalViewModel by activityViewModel()

    private val snackbarHost by errorModelLazy(R.id.linkItemMfaFragment)

    private val session: LinkSession by inject()

    // Guards against the MFA submission running more than once
    private var configApplied = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Disposing on view tree lifecycle destruction ties the composition to the fragment's
        // view, so it does not outlive a destroyed view.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                LinkItemMfaScreen(
                    viewModel = viewModel,
                    onContinueClick = {
                        try {
                            // The flag is set before submit runs, so a submit that throws still
                            // blocks every later tap on this fragment instance.
                            if (!configApplied) {
                                configApplied = true
                                viewModel.submit(linkConfig)
                                navigateNext()
                            }
                        } catch (e: Exception) {
                            handleException(e)
                        }
                    }, onReturnToSearch = ::navigateBack)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so errors are not delivered to a stale snackbar host.
            viewModel.uiEvents.observe(viewLifecycleOwner) { viewModelError ->
                snackbarHost.handleErrorEvent(viewModelError, true)
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    override fun isSentryEnabled(): Boolean = false

    private fun navigateBack() {
        // The cast throws unless the host activity is an BelsaroMainActivity.
        if (ConfigGate.isAccessGranted(session)) {
            (requireActivity() as BelsaroMainActivity).popToRoot()
        } else {
            notifyMainActivity()
        }
    }

    private fun navigateNext() {
        view?.hideKeyboard()

        val payDistributionEntireAllocProgress =
            arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable("PayDistributionEntireAllocProgress", PayDistributionEntireAllocProgress::class.java)
                } else {
                    args.getSerializable("PayDistributionEntireAllocProgress") as? PayDistributionEntireAllocProgress
                }
            }
                .takeIf {
                    viewModel.mfaData.context == LoginFlow.DDS && viewModel.account.isDdsCompatible()
                }

        // A kept progress value is passed on under the same bundle key, so the next fragment can
        // read it.
        if (payDistributionEntireAllocProgress != null) {
            findNavController().navigateSlideHorizontal(
                R.id.payDistributionEntireAllocFragment,
                bundleOf("PayDistributionEntireAllocProgress" to payDistributionEntireAllocProgress)
            )
        } else {
            // Here the argument is missing, the context is not DDS, or the account is not
            // DDS-compatible, and the connecting screen is opened with
            // ConnectingCancelled.INSTANCE.
            findNavController().navigateSlideHorizontal(
                R.id.linkItemConnectingFragment,
                bundleOf("LinkItemConnectingConfig" to ConnectingCancelled.INSTANCE)
            )
        }
    }

    // Reports the exception and rethrows it.
    private fun handleException(e: Exception): Nothing = reportException(e)
}
