package com.belsaro.ui.features.connection.authentication.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.belsaro.BelsaroMainActivity
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.common.extensions.resetFocus
import com.belsaro.data.network.responses.ListResponse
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
import com.belsaro.ui.utils.NavigationGuard
import com.belsaro.ui.utils.UrlHandler
import com.belsaro.ui.utils.applyDefaultWindowInsetsBehaviourWithDefaults
import com.belsaro.ui.utils.isAccessGranted
import com.belsaro.ui.utils.notifyMainActivity
import com.belsaro.ui.utils.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class LinkItemLoginFragment : BaseFragment(), NavigationGuard, AppKoinComponent {

    private val binding by viewBinding(ArgFragmentLinkItemLoginBinding::bind)
    private val loginViewModel by viewModel<LoginViewModel>()
    private val linkItemViewModel by activityViewModel<LinkItemViewModel>()
    private val globalViewModel by activityViewModel<GlobalViewModel>()
    private val loginHelpViewModel by activityViewModel<LoginHelpViewModel>()

    private val uiState by viewModel<LoginFormViewModel>()

    private val userVerificationViewModel by activityViewModel<UserVerificationViewModel>()

    /**
     * This is read once on first access and does not follow later changes to linkItemState.
     */
    private val linkItemState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        linkItemViewModel.linkItemState.value
    }

    private val analytics by inject<LinkEventTracker>()

    /**
     * This is a one-time snapshot, like linkItemState.
     */
    private val loginHelpFlow by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        loginHelpViewModel.loginHelpFlowState.value
    }

    private val sdkConfig by inject<LinkSession>()

    private val appState by inject<AppState>()

    private val urlHandler by inject<UrlHandler>()

    private val navigationId by errorModelLazy(R.id.linkItemLoginFragment)

    private var linkItem: ListResponse.LinkItem? = null

    private var isSubmitting = false
    private var isContinuing = false

    private val pendingState = UserVerificationState()

    /**
     * This is evaluated once per fragment instance, so later changes are not seen.
     */
    private val docUploadState by lazy {
        globalViewModel.isReAuthFailure
    }

    private val loginHelpState by lazy {
        linkItemViewModel.getContinuingWithLoginHelpBehaviour()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = try {
        inflater.inflate(R.layout.arg_fragment_link_item_login, container, false)
    } catch (e: Exception) {
        handleFatalError(e)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            // A stale link item left from another partner closes the screen. Setup still continues
            // after that.
            if (loginViewModel.linkItem != null && loginViewModel.linkItem != appState.selectedItem.value?.dataPartner) {
                canClose()
            }

            applyDefaultWindowInsetsBehaviourWithDefaults({ toggleCard() }, { toggleCard() })

            // With no selected partner, this throws, and the catch below hands it to
            // handleFatalError.
            loginViewModel.linkItem =
                appState.selectedItem.value?.dataPartner ?: error("Link item is required in login screen")

            isSubmitting = false

            appState.selectedItem.observe(
                viewLifecycleOwner,
                Observer {
                    linkItem = it?.dataPartner
                },
            )

            loginViewModel.headerState.observe(viewLifecycleOwner, Observer(::bindHeader))

            // Hook up observables
            observeLiveData()

            appState.selectedCode.observe(
                viewLifecycleOwner,
                Observer {
                    linkItemViewModel.selectCountry(
                        loginViewModel.countries?.first { country -> country.code == it }
                            ?: error("Country is required in login screen"),
                    )
                },
            )

            setupButtons()
        } catch (e: Exception) {
            handleFatalError(e)
        }
    }

    private fun bindHeader(header: ImageTextHeaderData) {
        // Collapse only in landscape on screens shorter than OPTIMAL_SCREEN_HEIGHT. A collapsed
        // header shows neither icon nor title.
        val displayCollapsedHeader =
            header !is NoHeaderData &&
                resources.getBoolean(R.bool.is_landscape) &&
                resources.displayMetrics.heightPixels < OPTIMAL_SCREEN_HEIGHT

        if (header !is ImageTextHeaderData) {
            return
        }

        // An empty title is passed as null, so only the icon shows.
        binding.navigationBar.setEndIcon(
            if (!displayCollapsedHeader) header.icon else null,
            if (!displayCollapsedHeader && !header.title.isNullOrEmpty()) header.title else null,
        )
    }

    override fun canClose(): Boolean {
        // Login help pops this fragment, and granted access goes back through the activity.
        // Otherwise the main activity is notified instead of navigating.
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
                // Any result counts as a user action, which is reported as fromError = true.
                handleNavigation(true)
            },
        )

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
    private fun handleNavigation(fromUserAction: Boolean) {
        // The action decides the outcome: a URL opens directly, a sheet is shown in place, and the
        // idle state resets the form and moves to user verification.
        when (val action = uiState.fieldLoader) {
            is OpenUrlAction -> {
                analytics.trackLoginHelpClicked(
                    linkTapped = action.url,
                    fromFooter = false,
                    fromError = fromUserAction,
                )
                urlHandler.open(action.url)
            }

            is PresentSheet -> {
                analytics.trackLoginHelpClicked(
                    linkTapped = null,
                    fromFooter = false,
                    fromError = fromUserAction,
                )
                loginViewModel.loginHelpBottomSheetState.urls = action
                loginViewModel.loginHelpBottomSheetState.hideDueToKeyboard = false
            }

            is IdleLoginState -> {
                analytics.trackLoginHelpClicked(
                    linkTapped = null,
                    fromFooter = true,
                    fromError = fromUserAction,
                )

                pendingState.enabled = false

                // Reset the UI state
                with(uiState) {
                    // All form state is cleared before appState.reset, so the verification screen
                    // starts with nothing carried over.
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
                    args = null,
                )
            }
        }
    }

    private fun toggleCard() {
        val state = loginViewModel.pendingState.value
        // The card is hidden while continuing or when nothing is pending. Showing it disables the
        // form, and login help also marks it as submitting.
        if (isContinuing || state == null) {
            binding.cardView.visibility = View.GONE
        } else {
            loginViewModel.isEnabled.value = false
            if (state is LoginHelp) {
                loginViewModel.isSubmitting.value = true
            }

            with(binding.cardView) {
                visibility = View.VISIBLE
                // The composition is disposed with the fragment's view rather than the fragment,
                // so a recreated view gets fresh content.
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
        // This throws if the selected-item observer has not yet delivered a data partner.
        val item = linkItem!!
        val title = appState.loginConfig?.documentUpload?.title
            ?: "Can't log in? Verify with your documents"
        // The continue label always comes from resources and ignores the config.
        val actionTitle = if (state.isContinuing) {
            getString(R.string.arg_login_doc_upload_action_continue)
        } else {
            appState.loginConfig?.documentUpload?.actionTitle ?: "Upload documents"
        }

        ActionCard(
            title = title,
            actionTitle = actionTitle,
            onClick = { loginViewModel.uploadDocuments(item) },
        )
    }

    @Composable
    private fun LoginHelpCard(state: LoginHelp) {
        // Taps from this card pass fromUserAction = false, unlike result-driven navigation.
        ActionCard(
            title = state.message,
            actionTitle = stringResource(R.string.arg_login_reset_password_action_prompt_reset_password),
            onClick = { handleNavigation(false) },
            isExternalLink = true,
        )
    }
}
