/*
 * Runs the login screen for the link item held in AppState.selectedItem, wiring activity-scoped
 * view models to observers and helper objects that take this fragment as their argument.
 * onViewCreated sets the current item (failing hard if none is selected), registers observers,
 * launches the initial load in the view lifecycle scope and sets up the navigation bar. Below the
 * form a Compose card shows a document-upload or login-help action, picked from
 * loginViewModel.pendingState unless isContinuing hides it. Login help leads to a URL, a bottom
 * sheet, or a reset back to user verification, and each path is tracked. Back and close behaviour
 * turns on whether access is granted or loginHelpState is true.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import com.belsaro.BelsaroMainActivity
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.trackLoginHelpClicked
import com.belsaro.common.extensions.resetFocus
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.features.common.OptionPickerUiState
import com.belsaro.ui.features.forms.FormViewModel
import com.belsaro.ui.features.search.SearchViewModel
import com.belsaro.databinding.ArgFragmentLinkItemLoginBinding
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.LinkItemNavigator
import com.belsaro.ui.components.ActionCard
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.connection.authentication.login.models.DocumentsUpload
import com.belsaro.ui.features.connection.authentication.login.models.LoginHelp
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.GlobalViewModel
import com.belsaro.ui.global.errorModelLazy
import com.belsaro.ui.utils.Event
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.UrlHandler
import com.belsaro.ui.utils.applyDefaultWindowInsetsBehaviourWithDefaults
import com.belsaro.ui.utils.isAccessGranted
import com.belsaro.ui.utils.notifyMainActivity
import com.belsaro.ui.utils.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class LinkItemLoginFragment : BaseFragment(), BackButtonHandlingFragment, AppKoinComponent {

    internal val binding by viewBinding(ArgFragmentLinkItemLoginBinding::bind)
    internal val loginViewModel by viewModel<LinkItemLoginViewModel>()
    internal val linkItemViewModel by activityViewModel<SearchViewModel>()
    internal val globalViewModel by activityViewModel<GlobalViewModel>()
    /**
     * Declared without by, so this field is a Lazy and callers must read .value.
     */
    internal val loginHelpViewModel = activityViewModel<LinkItemConnectingViewModel>()

    internal val uiState by viewModel<LoginFormViewModel>()

    internal val userVerificationViewModel by activityViewModel<FormViewModel>()

    /**
     * Also a Lazy; the injected state is resolved only when .value is read.
     */
    internal val linkItemState = inject<OptionPickerUiState>()

    internal val analytics by inject<LinkEventTracker>()

    private val sdkConfig by inject<LinkSession>()

    internal val appState by inject<AppState>()

    private val urlHandler by inject<UrlHandler>()

    /**
     * A Lazy, read through .value in handleException.
     */
    internal val navigationId = errorModelLazy(R.id.linkItemLoginFragment)

    internal var linkItem: ListResponse.DataPartner? = null

    /**
     * Reset to false on each view creation.
     */
    internal var isSubmitting = false
    /**
     * When true, toggleCard hides the card even if a pending state exists.
     */
    internal var isContinuing = false

    /**
     * Disabled in the IdleLoginState branch of handleNavigation.
     */
    internal val pendingState = UserVerificationState()

    internal val docUploadState = lazy(IsReauthFailureProvider(this))

    /**
     * Worked out once on first access and fixed for the rest of the fragment's life; it picks the
     * back or close behaviour in canClose and setupButtons.
     */
    private val loginHelpState by lazy(OriginCustomBehaviourProvider(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = try {
        // Any inflation error is reported and rethrown by handleFatalError, whose Nothing return
        // type lets the catch branch stand in for a View.
        inflater.inflate(R.layout.arg_fragment_link_item_login, container, false)
    } catch (e: Exception) {
        handleFatalError(e)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            // If the view model kept an item from an earlier session that differs from the one now
            // selected, canClose is called.
            if (loginViewModel.currentLinkItem != null && loginViewModel.currentLinkItem != appState.selectedItem.value?.dataPartner) {
                canClose()
            }

            // Both inset callbacks re-run toggleCard, so the card's visibility is checked again
            // whenever insets change.
            applyDefaultWindowInsetsBehaviourWithDefaults({ toggleCard() }, { toggleCard() })

            // error() throws IllegalStateException when no item is selected; the catch below
            // reports it and rethrows it.
            loginViewModel.setLinkItem(
                appState.selectedItem.value?.dataPartner ?: error("Link item is required in login screen"))

            isSubmitting = false

            appState.selectedItem.observe(
                viewLifecycleOwner,
                Observer {
                    // Null values are ignored, and each non-null selection is handled by a new
                    // ItemSelectionHandler.
                    if (it != null) ItemSelectionHandler(this)(it)
                },
            )

            loginViewModel.headerState.observe(viewLifecycleOwner, Observer(LoginHeaderBinder(this)))

            // Hook up observables
            observeLiveData()

            appState.selectedCode.observe(
                viewLifecycleOwner,
                Observer(LinkItemSelectionHandler(this)),
            )

            // Launched in the view lifecycle scope, so the load is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch { InitialLoadSuspend(this@LinkItemLoginFragment).invoke() }

            setupButtons()
        } catch (e: Exception) {
            handleFatalError(e)
        }
    }

    override fun canClose(): Boolean {
        // loginHelpState true pops the back stack; access granted alone calls the activity's
        // navigateBack; neither notifies the main activity. In every case it returns true.
        if (sdkConfig.isAccessGranted() || loginHelpState) {
            if (loginHelpState) {
                findNavController().popBackStack()
            } else {
                (requireActivity() as BelsaroMainActivity).navigateBack()
            }
        } else {
            notifyMainActivity()
        }

        return true
    }

    override fun onResume() {
        super.onResume()

        view?.resetFocus()
    }

    override fun canGoBack(): Boolean = closeSdkOnBackIfRoot()

    private fun setupButtons() {
        // Set the click event
        if (sdkConfig.isAccessGranted() || loginHelpState) {
            binding.navigationBar.setBackButtonClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

        if (!(sdkConfig.isAccessGranted() || loginHelpState)) {
            binding.navigationBar.setCloseButtonClickListener {
                notifyMainActivity()
            }
        }
    }

    private fun observeLiveData() {
        globalViewModel.resultLiveData.observe(
            viewLifecycleOwner,
            {
                // Any result counts as a user action, which is reported as fromError = true; the null
                // that the search screen's reset leaves is no result.
                if (it != null) handleNavigation(true)
            },
        )

        // Any emission re-runs toggleCard, and the emitted value itself is ignored.
        loginViewModel.cachedState.observe(
            viewLifecycleOwner,
            {
                toggleCard()
            },
        )
    }

    /**
     * Handles the login help action of the form and tracks it
     */
    internal fun handleNavigation(fromUserAction: Boolean) {
        // A fieldLoader that matches none of the three branches does nothing.
        when (val action = uiState.fieldLoader) {
            is OpenUrlAction -> {
                analytics.trackLoginHelpClicked(
                    linkTapped = action.url,
                    fromFooter = false,
                    fromError = fromUserAction,
                )
                // The click is tracked with the URL before the URL is opened.
                urlHandler.open(action.url)
            }

            is PresentSheet -> {
                analytics.trackLoginHelpClicked(
                    linkTapped = null,
                    fromFooter = false,
                    fromError = fromUserAction,
                )
                // The PresentSheet action itself becomes the sheet's urls, and
                // hideDueToKeyboard(false) makes the sheet show.
                loginViewModel.loginHelpBottomSheetState.urls = action
                loginViewModel.loginHelpBottomSheetState.hideDueToKeyboard(false)
            }

            is IdleLoginState -> {
                analytics.trackLoginHelpClicked(
                    linkTapped = null,
                    fromFooter = true,
                    fromError = fromUserAction,
                )

                // Tracked as a footer tap. The four form collections and AppState are then cleared
                // before navigating, so nothing entered here carries over to user verification.
                pendingState.enabled = false

                // Reset the UI state
                with(uiState) {
                    fieldValues.clear()
                    fieldStates.clear()
                    verifiedFields.clear()
                    touchedFieldIds.clear()
                }

                appState.reset()
                view?.resetFocus()

                LinkItemNavigator.navigatePrimaryNavTo(
                    findNavController(),
                    R.id.userVerificationFragment,
                    arguments = null,
                )
            }
        }
    }

    private fun toggleCard() {
        val state = loginViewModel.pendingState.value
        // For example, with a LoginHelp state and isContinuing true, the card stays hidden.
        if (isContinuing || state == null) {
            binding.cardView.visibility = View.GONE
        } else {
            // Showing a card disables the form, and a LoginHelp card also sets the view model's
            // own isSubmitting, not this fragment's field.
            loginViewModel.isEnabled.value = false
            if (state is LoginHelp) {
                loginViewModel.isSubmitting.value = true
            }

            with(binding.cardView) {
                visibility = View.VISIBLE
                // The composition is disposed with the view tree's lifecycle, and each call
                // replaces the content set before.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    when (state) {
                        is DocumentsUpload -> DocUploadCard(state)
                        is LoginHelp -> LoginHelpCard(state)
                        else -> Unit
                    }
                }
            }
        }
    }

    @Composable
    private fun DocUploadCard(state: DocumentsUpload) {
        // Throws if linkItem has not been set before a DocumentsUpload card is composed.
        val item = linkItem!!
        // Server-provided texts come first, with fixed English fallbacks; while continuing, the
        // action title comes from a string resource instead.
        val title = appState.response?.body?.docUploadButtonSubtitle
            ?: "Can't log in? Verify with your documents"
        val actionTitle = if (state.isContinuing) {
            getString(R.string.arg_login_doc_upload_action_continue)
        } else {
            appState.response?.body?.docUploadButtonTitle ?: "Upload documents"
        }

        ActionCard(
            title = title,
            actionTitle = actionTitle,
            onClick = DocumentUploadAction(this, item),
        )
    }

    @Composable
    private fun LoginHelpCard(state: LoginHelp) {
        // Clicks pass false, so they are tracked with fromError = false, unlike clicks that come
        // through the global result observer.
        ActionCard(
            title = state.errorMessage,
            actionTitle = stringResource(R.string.arg_login_reset_password_action_prompt_reset_password),
            onClick = { handleNavigation(false) },
            isExternalLink = true,
        )
    }

    /**
     * Built on first access by ConsentLinkBuilderProvider.
     */
    internal val consentLinkBuilder by lazy(ConsentLinkBuilderProvider(this))

    /** Refreshes the card under the form after the login state or the continue toggle changed. */
    internal fun updateToggleCard() = toggleCard()

    /** Shows an error of a login step (tracking, request, navigation) through the error screens. */
    internal fun handleException(e: Exception) {
        // The exception is wrapped in an Event before it is passed to the error-screen model held
        // by navigationId.
        navigationId.value.handleErrorEvent(Event(e), true)
    }

    /** Reports an error the screen cannot recover from, such as no selected link item, and rethrows it. */
    private fun handleFatalError(e: Exception): Nothing {
        // Reporting comes before the rethrow, so the error is recorded even though the caller
        // never returns normally.
        reportException(e)
        throw e
    }

    /** The login help card, for callers outside the fragment (the animated card). */
    @Composable
    internal fun renderLoginHelpCard(state: LoginHelp) = LoginHelpCard(state)

    /** The document upload card, for callers outside the fragment (the animated card). */
    @Composable
    internal fun renderDocUploadCard(state: DocumentsUpload) = DocUploadCard(state)
}
