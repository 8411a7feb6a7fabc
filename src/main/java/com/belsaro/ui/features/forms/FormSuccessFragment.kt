/*
 * Shows the final screen after a form or document submission. It has a title from the form's UI
 * schema, a footer button that closes the link flow, and an optional button that returns to search
 * to connect more accounts. connectMoreAccountsVisible is a getter, so bindContent and canClose
 * each read the current session and global state. onViewCreated binds content, clears the footer
 * loading state when an error arrives, and logs one screen-view event chosen by isResubmit. It
 * also resets the shared search view model.
 */
package com.belsaro.ui.features.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belsaro.BelsaroMainActivity
import com.belsaro.R
import com.belsaro.SessionManager
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.track
import com.belsaro.ui.global.isConnectMoreAccountsHidden
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.search.SearchViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.errorModelLazy
import com.belsaro.ui.utils.ConfigGate
import com.belsaro.ui.utils.NavigationGuard
import com.belsaro.ui.utils.notifyMainActivity
import com.belsaro.ui.utils.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FormSuccessFragment : BaseFragment(), NavigationGuard, AppKoinComponent {

  private val viewModel by activityViewModel<FormFilesViewModel>()
  private val searchViewModel by activityViewModel<SearchViewModel>()

  private val binding by viewBinding(FormSuccessBindFunction)
  private val navDestination by errorModelLazy(R.id.formSuccessFragment)

  private val analyticsTracker by inject<ConnectionEventLogger>()
  private val analyticsHelper by inject<LinkEventTracker>()
  private val sessionManager by inject<SessionManager>()
  private val globalState by inject<AppState>()
  /**
   * Read lazily from the arguments; when true, the connect-more button stays hidden.
   */
  private val isRootFlow by lazy { requireArguments().isFirstDestination }

  /**
   * The button shows only when all four checks pass. A missing config or flag counts as
   * enabled, so only an explicit false hides it on that ground.
   */
  private val connectMoreAccountsVisible: Boolean
    get() = (sessionManager.response?.body?.showBackToSearchButton ?: true) &&
      ConfigGate.isAccessGranted(sessionManager) &&
      !isRootFlow &&
      !globalState.isConnectMoreAccountsHidden

  /** Going back is not blocked by this screen; its back handling is canClose. */
  override fun canGoBack(): Boolean = true

  override fun canClose(): Boolean {
    // While the connect-more button is visible, closing is refused with no side effect. Otherwise
    // the main activity is notified before true is returned.
    return if (connectMoreAccountsVisible) {
      false
    } else {
      notifyMainActivity()
      true
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return try {
      inflater.inflate(R.layout.arg_fragment_form_success, container, false)
    } catch (e: Exception) {
      handleException(e)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    try {
      super.onViewCreated(view, savedInstanceState)

      bindContent()

      // Any emitted error message, whatever its content, stops the footer button's loading state.
      viewModel.errorMessage.observe(viewLifecycleOwner) {
        binding.footerButton.isLoading = false
      }

      // Resubmissions log DOC_SUBMISSION_SUCCESS and first submissions log
      // FORM_SUBMISSION_SUCCESS, once each time the view is created.
      if (viewModel.isResubmit) {
        analyticsTracker.analytics.track(ScreenViewEvent.DOC_SUBMISSION_SUCCESS, emptyMap())
      } else {
        analyticsTracker.analytics.track(ScreenViewEvent.FORM_SUBMISSION_SUCCESS, emptyMap())
      }

      // Runs on every view creation, after the content is bound.
      searchViewModel.reset()
    } catch (e: Exception) {
      handleException(e)
    }
  }

  fun bindContent() {
    with(binding) {
      // Falls back to an empty title when either the schema state or its successTitle is missing.
      titleText.text = viewModel.schemaState?.uiSchema?.successTitle ?: ""

      // A session status text, when present, replaces the generic done label.
      footerButton.text = sessionManager.status ?: getString(R.string.arg_general_action_done)
      footerButton.setOnClickListener {
        (activity as BelsaroMainActivity?)?.closeLink("footer_button")
      }

      connectMoreAccountsButton.text = sessionManager.platformName
      connectMoreAccountsButton.setOnClickListener {
        analyticsHelper.analytics.track(UserActionEvent.RETURN_TO_SEARCH_CLICKED, emptyMap())
        // The clear event is emitted before the back press, so the search view model already holds
        // it when back navigation runs.
        searchViewModel.emitClearEvent()
        requireActivity().onBackPressedDispatcher.onBackPressed()
      }

      // This only hides the button and never shows it, so when the button is visible, its state
      // comes from the layout.
      if (!connectMoreAccountsVisible) {
        connectMoreAccountsButton.visibility = View.GONE
      }
    }
  }
}
