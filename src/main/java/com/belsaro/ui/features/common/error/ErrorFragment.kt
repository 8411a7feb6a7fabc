/*
 * Shows an error screen driven by the activity-scoped ErrorViewModel and sends user actions back
 * through that view model's LiveData. The retry and close buttons post one-shot Event values. The
 * help button navigates to the details screen. Observers of errorLiveData and actionLiveData pass
 * each event to BackPressHandler or DismissHandler. Each errorState is drawn by
 * ErrorStateRenderer, and throwables from AccountViewModel.pendingAccounts go to
 * ErrorThrowableHandler. Each of these helpers is built with this fragment, which keeps its
 * binding, view models and lazies public.
 */
package com.belsaro.ui.features.common.error

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.databinding.ArgFragmentErrorBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.global.models.AccountViewModel
import com.belsaro.ui.global.models.CallbackUndefinedError
import com.belsaro.ui.global.models.CardIssuerUnavailableError
import com.belsaro.ui.global.models.DdsConfigNotCompatible
import com.belsaro.ui.global.models.DdsNotSupported
import com.belsaro.ui.global.models.EhUnsupportedItemError
import com.belsaro.ui.global.models.ErrorTypeNetworkA
import com.belsaro.ui.global.models.ErrorTypeNoInternet
import com.belsaro.ui.global.models.ErrorTypeTimeout
import com.belsaro.ui.global.models.ErrorTypeUnsupported
import com.belsaro.ui.global.models.InvalidAccountId
import com.belsaro.ui.global.models.SharedViewModel
import com.belsaro.ui.navigateSlideInRight
import com.belsaro.ui.utils.Event
import com.belsaro.ui.utils.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class ErrorFragment : BaseFragment(R.layout.arg_fragment_error), BelsaroComponent {
    val binding by viewBinding(ArgFragmentErrorBinding::bind)

    val errorViewModel: ErrorViewModel by activityViewModel()

    private val viewModel: AccountViewModel by activityViewModel()

    private val sharedViewModel: SharedViewModel by inject()

    /**
     * The same activity-scoped AccountViewModel as viewModel, for ErrorStateRenderer.
     */
    val accountViewModel: Lazy<AccountViewModel> =
        lazy(LazyThreadSafetyMode.NONE, ErrorViewModelProvider(this, RequireActivityProvider(this)))

    /**
     * Resolved from Koin on first access only.
     */
    val linkSession: Lazy<LinkSession> = inject()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each error event creates a new BackPressHandler through the backPressExit extension.
        errorViewModel.errorLiveData.observe(viewLifecycleOwner) { errorViewModel.backPressExit(it) }
        errorViewModel.actionLiveData.observe(viewLifecycleOwner) { errorViewModel.dismiss(it) }
        errorViewModel.errorState.observe(viewLifecycleOwner, ::renderState)
        bindViews()
        // Observed after bindViews, so the buttons already have listeners when an error arrives.
        viewModel.pendingAccounts.observe(viewLifecycleOwner, ::handleError)
    }

    override fun onResume() {
        super.onResume()
        // Hides the keyboard on every resume, including a return from the details screen.
        view?.hideKeyboard()
    }

    private fun bindViews() {
        binding.helpButton.setOnClickListener {
            openErrorDetails()
        }
        binding.retryButton.setOnClickListener {
            onRetryClick()
        }
        binding.topBar.setCloseButtonClickListener {
            onCloseClick()
        }
    }

    private fun openErrorDetails() {
        val navController = findNavController()
        navController.navigateSlideInRight(R.id.errorDetailsFragment, null)
    }

    private fun onRetryClick() {
        // The ten listed types post to actionLiveData, the same route as the close button. Any
        // other throwable, or null, posts to errorLiveData. For example, ErrorTypeTimeout ends in
        // DismissHandler, while an unlisted exception ends in BackPressHandler.
        when (errorViewModel.errorThrowable) {
            is ErrorTypeTimeout,
            is ErrorTypeNoInternet,
            is ErrorTypeNetworkA,
            is InvalidAccountId,
            is CardIssuerUnavailableError,
            is ErrorTypeUnsupported,
            is CallbackUndefinedError,
            is DdsConfigNotCompatible,
            is DdsNotSupported,
            is EhUnsupportedItemError,
            ->
                errorViewModel.actionLiveData.value = Event(true)
            else ->
                errorViewModel.errorLiveData.value = Event(true)
        }
    }

    /**
     * A new renderer is built for each state and invoked as a function.
     */
    private fun renderState(errorState: ErrorState) = ErrorStateRenderer(this)(errorState)

    private fun handleError(errorThrowable: Throwable?) {
        // Null values from pendingAccounts are ignored.
        errorThrowable?.let(ErrorThrowableHandler(this))
    }

    /**
     * Inside this ErrorViewModel extension, a plain this is the view model, so the fragment must
     * be named with this@ErrorFragment.
     */
    private fun ErrorViewModel.backPressExit(event: Event<Boolean>) = BackPressHandler(this@ErrorFragment)(event)

    private fun ErrorViewModel.dismiss(event: Event<Boolean>) = DismissHandler(this@ErrorFragment)(event)

    /**
     * Posts the same event that retry posts for the listed error types.
     */
    private fun onCloseClick() {
        errorViewModel.actionLiveData.value = Event(true)
    }
}
