/*
 * Shows the screen where the user chooses between splitting pay by percentage or by fixed amount.
 * On creation it initialises the review view model with the account's suggested pay distribution
 * data from the shared app state. When the view is created, it wires the close button, the
 * selected item's logo binder, the client logo, and a TitleBinder fed by the view model's UI
 * state. Each choice button logs the chosen allocation type and opens the edit screen. The
 * navigation passes an isAmount flag and sets fromTypeSelection to true.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.analytics.track
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.analytics.FragmentAnalyticsTracker
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.databinding.ArgFragmentPayAllocationTypeSelectionBinding
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.components.AnimatedBelsaroMessageAlert
import com.belsaro.ui.components.BelsaroMessageAlertType
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.global.AppState as FragmentAppStateHolder
import com.belsaro.ui.navigateSlideHorizontal
import com.belsaro.ui.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

internal class PayDistributionAllocationTypeSelectionFragment :
    BaseFragment(resId = R.layout.arg_fragment_pay_allocation_type_selection),
    AppKoinComponent {

    internal val binding by viewBinding(ArgFragmentPayAllocationTypeSelectionBinding::bind)
    private val viewModel: ReviewViewModel by viewModel()
    internal val argumentsHolder: FragmentHolderAnalyticsService by inject()
    private val analytics: FragmentAnalyticsTracker by inject()
    internal val session: LinkSession by inject()
    /**
     * Shared app state injected through Koin; onCreate reads its account and onViewCreated
     * observes its selected item.
     */
    private val globalViewModel: FragmentAppStateHolder by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Done in onCreate so the view model is initialised before onViewCreated observes its
        // uiState; checkNotNull throws IllegalStateException with this message if the account, its
        // dds or suggested is null.
        viewModel.init(
            checkNotNull(globalViewModel.account.value?.dds?.suggested) {
                "Account's `dds.suggested` is required for `PayDistributionAllocationTypeSelectionFragment`"
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Hides the soft keyboard each time the screen resumes.
        getView()?.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindCloseButton()

        // Null selections are skipped; each non-null item is passed to an AllocationTypeLogoBinder
        // built around this fragment.
        globalViewModel.selectedItem.observe(viewLifecycleOwner) { it?.let(AllocationTypeLogoBinder(this)) }

        // With a client logo URL the logo view loads it together with the session's user name;
        // without one a bundled placeholder image is shown.
        session.clientLogoUrl?.let { item ->
            binding.logo.load(
                item = LinkItemIcon(
                    logoUrl = item,
                    name = session.userName
                )
            )
        } ?: run {
            binding.logo.setImageResource(R.drawable.arg_client_placeholder)
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not get duplicate observers.
        viewModel.uiState.observe(viewLifecycleOwner, TitleBinder(this))

        // region VIEW BINDINGS
        binding.percentageAllocationButton.setOnClickListener {
            analytics.analytics.track(
                UserActionEvent.ALLOCATION_TYPE_SELECTED,
                mapOf("allocationType" to "percent")
            )
            // isAmount false selects percentage allocation on the edit destination; both buttons
            // set fromTypeSelection to true.
            findNavController().navigateSlideHorizontal(
                R.id.payDistributionEditFragment,
                bundleOf("isAmount" to false, "fromTypeSelection" to true)
            )
        }
        // Mirrors the percentage button, tracking amount as the type and passing isAmount true.
        binding.amountAllocationButton.setOnClickListener {
            analytics.analytics.track(
                UserActionEvent.ALLOCATION_TYPE_SELECTED,
                mapOf("allocationType" to "amount")
            )
            findNavController().navigateSlideHorizontal(
                R.id.payDistributionEditFragment,
                bundleOf("isAmount" to true, "fromTypeSelection" to true)
            )
        }

        binding.warningAlertComposeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
            // outlive the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // remember keeps the flag across recompositions; the warning alert is composed
                // only while the flag is true.
                var showWarningAlert by remember { mutableStateOf(false) }

                Column(Modifier.background(Color.Transparent)) {
                    if (showWarningAlert) {
                        AnimatedBelsaroMessageAlert(
                            stringResource = R.string.arg_dds_alert_warning_manage_allocations,
                            alertType = BelsaroMessageAlertType.WARNING
                        )
                    }
                }
            }
        }

        // endregion
    }

    private fun bindCloseButton() {
        binding.headerView.setCloseButtonClickListener {
            // Sends the close action through the back dispatcher so it behaves like system back,
            // including any registered back callbacks.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }


    /** Name under which the screen's tracking reads the analytics of this screen. */
    internal val argsHolder: FragmentHolderAnalyticsService
        get() = argumentsHolder
}
