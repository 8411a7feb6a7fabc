/*
 * Shows the employment history intro screen: it inflates its layout, binds it through
 * EmploymentHistoryIntroBinder and renders IntroViewModel's state and subtitle LiveData for as
 * long as the view lives. Each state goes through a UiStateBinder built from the binding and this
 * fragment, and the primary button hands control to the intro navigator. The close button notifies
 * the main activity, and a screen-view event is tracked each time the view is created.
 */
package com.belsaro.ui.features.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belsaro.R
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.tracker
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.utils.notifyMainActivity
import com.belsaro.ui.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get

class EmploymentHistoryIntroFragment : BaseFragment(), AppKoinComponent {

    private val binding by viewBinding(EmploymentHistoryIntroBinder)

    private val viewModel: IntroViewModel by viewModel()

    private val navController: IntroNavigator by lazyIntroNavigator(R.id.employmentHistoryIntroFragment)

    private val analytics by lazy { get<ConnectionEventLogger>() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.arg_fragment_employment_history_intro, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindCloseButton()
        // The title with the minimum length label, the subtitle and the button (UiStateBinder).
        val stateBinder = UiStateBinder(
            binding,
            this
        )
        viewModel.state.observe(viewLifecycleOwner) { stateBinder(it) }
        viewModel.subtitle.observe(viewLifecycleOwner) { subtitle ->
            binding.subtitle.text = subtitle
            // The click listener is only installed once a subtitle is emitted and is replaced on
            // each emission, so before the first subtitle arrives the button does nothing.
            binding.primaryButton.setOnClickListener { navController.onStartFlowChanged() }
        }

        // The history length is read once, when the view is created, so later changes to it are
        // not reported in this event.
        analytics.tracker.track(
            ScreenViewEvent.EH_INTRO,
            mapOf(
                "employmentHistoryLength" to viewModel.employmentHistoryLength
            )
        )
    }

    private fun bindCloseButton() {
        binding.navigationBar.setCloseButtonClickListener { onCloseClicked() }
    }

    private fun onCloseClicked() {
        notifyMainActivity()
    }

    /** The navigator as UiStateBinder reads it. */
    internal val navigator: Lazy<IntroNavigator> get() = lazyOf(navController)
}
