/*
 * Account status screen shown after documents were uploaded. It loads the forms for the account
 * selected in AppState and renders them in a Compose view. It offers a review button and a button
 * that hides the delete-all sheet. Which navigation-bar buttons act, and what closing does, depend
 * on ConfigGate access and on whether this screen opened first in the flow. A fragment-scoped
 * DeleteAllSheetViewModel holds the sheet state. The activity-scoped FormsViewModel's loading flag
 * gates both reviewing and closing.
 */
package com.belsaro.ui.features.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.belsaro.BelsaroMainActivity
import com.belsaro.R
import com.belsaro.SessionManager
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.dispatch
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.track
import com.belsaro.common.extensions.dismissKeyboard
import com.belsaro.common.sentry.SentryErrorReporter
import com.belsaro.common.sentry.reportMessageToSentry
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.errorModelLazy
import com.belsaro.ui.navigateTo
import com.belsaro.ui.utils.ConfigGate
import com.belsaro.ui.utils.ImageUtils
import com.belsaro.ui.utils.NavigationGuard
import com.belsaro.ui.utils.notifyMainActivity
import com.belsaro.ui.utils.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class UploadedDocumentsInfoFragment : BaseFragment(), NavigationGuard, AppKoinComponent {
  /**
   * Scoped to this fragment, unlike documentsViewModel, which is shared with the activity and
   * keeps its loading state and results across screens.
   */
  val viewModel by viewModel<DeleteAllSheetViewModel>()
  val documentsViewModel by activityViewModel<FormsViewModel>()

  val binding by viewBinding(UploadedDocumentsInfoBindFunction.instance)
  private val navDestination by errorModelLazy(R.id.uploadedDocumentsInfoFragment)

  val analyticsTracker by inject<ConnectionEventLogger>()
  val analyticsHelper by inject<LinkEventTracker>()
  val sessionManager by inject<SessionManager>()
  val globalState by inject<AppState>()
  /**
   * Read lazily from the arguments; true when this screen opened first in the flow.
   */
  val isRootFlow by lazy { requireArguments().isFirstDestination }

  fun setupNavigationBar() {
    val navigationBar = binding.navigationBar

    // The back listener is set only when access is granted; otherwise the navigation bar keeps
    // whatever default it has.
    if (ConfigGate.isAccessGranted(sessionManager)) {
      navigationBar.setBackButtonClickListener {
        (requireActivity() as BelsaroMainActivity).onBackPressedDispatcher.onBackPressed()
      }
    }

    // Close acts when access is denied or in the root flow. Example: access granted and not root
    // gives no close listener, only back.
    val isCloseVisible = !ConfigGate.isAccessGranted(sessionManager) || isRootFlow
    if (isCloseVisible) {
      navigationBar.setCloseButtonClickListener {
        notifyMainActivity()
      }
    }
  }

  /** Going back is not blocked by this screen; its back handling is canClose. */
  override fun canGoBack(): Boolean = true

  override fun canClose(): Boolean {
    // While documents are loading, closing is allowed at once and the main activity is not
    // notified.
    if (documentsViewModel.loading) return true
    // The non-short-circuit and evaluates both sides. The main activity is notified unless access
    // is granted and the flow is not root, for example granted and root notifies. Either way false
    // is returned.
    if (!(ConfigGate.isAccessGranted(
        sessionManager,
      ) and !isRootFlow)
    ) notifyMainActivity()

    return false
  }

  fun setupButtons() {
    binding.secondaryButton.setOnClickListener {
      // Clicks are ignored while documents are loading.
      if (!documentsViewModel.loading) {
        analyticsHelper.analytics.track(UserActionEvent.REVIEW_DOCUMENTS_CLICKED, emptyMap())
        findNavController().navigateTo(R.id.uploadedDocumentsListFragment, null)
      }
    }

    binding.primaryButton.setOnClickListener {
      viewModel.deleteAllSheetState.setVisible(false)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return try {
      inflater.inflate(R.layout.arg_fragment_uploaded_documents_info, container, false)
    } catch (e: Exception) {
      handleException(e)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    try {
      super.onViewCreated(view, savedInstanceState)

      binding.composeView.apply {
        // The composition is disposed with the view tree's lifecycle, so it follows the fragment's
        // view rather than the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
          UploadedDocumentsInfoContent(this@UploadedDocumentsInfoFragment)()
        }
      }

      setupButtons()
      setupNavigationBar()

      documentsViewModel.apply {
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are not stacked
        // when the view is recreated.
        errorLiveData.observe(viewLifecycleOwner, ::showError)
        resultLiveData.observe(viewLifecycleOwner, ::displayDocuments)
      }

      analyticsTracker.analytics.track(ScreenViewEvent.ACCOUNT_STATUS, emptyMap())
      analyticsTracker.uiEventsDispatcher.dispatch("account status - opened")

      // Load only the document for the current account
      val selectedItem = globalState.selectedItem.value
      // Without a selected item or account id, nothing is loaded and only a Sentry message is
      // sent.
      selectedItem?.accountId?.let { id ->
        documentsViewModel.loadAccount(id)
      } ?: (errorReporter as SentryErrorReporter).reportMessageToSentry("Cannot get forms because account id is null")

      binding.logosBinding.icon.apply {
        // The partner avatar is loaded only when an item is selected and its partner id differs
        // from the session's profileId; in every other case the generic document icon is shown.
        if (selectedItem != null && selectedItem.dataPartner.partnerId != sessionManager.profileId) {
          ImageUtils.loadAvatar(this, selectedItem.dataPartner.logoUrl, selectedItem.dataPartner.name, null, null)
        } else {
          setImageResource(R.drawable.arg_ic_doc)
        }
      }
    } catch (e: Exception) {
      handleException(e)
    }
  }

  override fun onResume() {
    super.onResume()
    // Hides any keyboard still open from an earlier screen each time this one resumes.
    view?.dismissKeyboard()
  }

  val destinationId = R.id.uploadedDocumentsInfoFragment
}
