/*
 * Shows a success screen after a linked item or its documents are removed, then clears the
 * selection, error and app state held by the activity-scoped GlobalViewModel. onViewCreated sets
 * the button labels and subscribes to the shared selected item. On each non-null item it binds
 * click handlers, loads the partner logo, picks a title and logs one of two analytics events. The
 * same four conditions in bindViews and canClose decide whether returning to search is offered,
 * and canClose hands closing to the main activity when it is not.
 */
package com.belsaro.ui.features.connection.disconnected

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import com.belsaro.BelsaroMainActivity
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.dispatch
import com.belsaro.analytics.trackEvent
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.databinding.ArgFragmentLinkItemSuccessfullyRemovedBinding
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.search.SearchViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.GlobalViewModel
import com.belsaro.ui.utils.ConfigGate
import com.belsaro.ui.utils.FragmentUtils
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.loadAvatar
import com.belsaro.ui.utils.viewBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class SuccessfullyRemovedFragment : BaseFragment(R.layout.arg_fragment_link_item_successfully_removed),
    BackButtonHandlingFragment, AppKoinComponent {

    private val binding by viewBinding(ArgFragmentLinkItemSuccessfullyRemovedBinding::bind)

    private val analyticsTracker by lazy { getKoinScope().get<ConnectionEventLogger>() }
    private val eventTracker by lazy { getKoinScope().get<LinkEventTracker>() }
    private val session by lazy { getKoinScope().get<LinkSession>() }
    private val globalState by lazy { getKoinScope().get<AppState>() }
    private val searchViewModel by activityViewModel<SearchViewModel>()
    /**
     * Chooses the document-deletion title and event over the connection-removal ones; a missing
     * bundle or key reads as false, as does the deeplink flag below.
     */
    private val isDocRemoval by lazy { arguments?.getBoolean("KEY_IS_DOC_REMOVAL") ?: false }
    private val isDocUploadInDeeplink by lazy { arguments?.getBoolean("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT") ?: false }

    private val globalViewModel by activityViewModel<GlobalViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Raises the view's elevation so it draws above siblings left at the default of zero.
        ViewCompat.setTranslationZ(view, 1F)

        binding.returnToSearchButton.text = session.platformName
        // Falls back to the generic done label when the session carries no status text.
        binding.doneButton.text = session.status ?: getString(R.string.arg_general_action_done)

        globalState.selectedItem.observe(viewLifecycleOwner) { item ->
            if (item == null) return@observe
            // Runs on every non-null emission, so each listener is set again and the newest one
            // replaces the earlier.
            bindViews()

            item.dataPartner?.let {
                binding.linkItemLogoImageView.apply {
                    // Both callbacks hide the spinner, so it disappears whether the logo loads or
                    // fails.
                    loadAvatar(
                        it.logoUrl,
                        it.name,
                        { binding.linkItemLogoProgressBar.isGone = true },
                        { binding.linkItemLogoProgressBar.isGone = true },
                    )
                }
            }

            // The connection title needs the partner name, so this branch requires dataPartner to
            // be set.
            binding.successTitle.text = if (isDocRemoval) getString(R.string.arg_doc_upload_rux_documents_deleted_title) else getString(
                R.string.arg_connection_account_connected_removal_success_title,
                item.dataPartner!!.name)

            if (isDocRemoval) {
                analyticsTracker.uiEventsDispatcher.dispatch("documents deleted - opened")
            } else {
                analyticsTracker.trackEvent(ScreenViewEvent.REMOVE_CONNECTION_SUCCESS)
            }
        }

        // The reset runs after the observer is registered, so the screen binds only if the
        // observed item holds a value when the observer is added.
        globalViewModel.apply {
            setFlowSelectionError(null)
            setSelectedItem(null)

            appState.reset()
        }
    }

    // Without a way back to search the return button is hidden and the bar closes the flow.
    private fun bindViews() = with(binding) {
        when {
            // A missing response or body counts as allowing the button, so only an explicit false
            // hides it.
            !(session.response?.body?.showBackToSearchButton ?: true)
                || !ConfigGate.isAccessGranted(session)
                || isDocUploadInDeeplink
                || globalState.isRetrying -> {
                returnToSearchButton.isGone = true
                navigationBar.setCloseButtonClickListener { onCloseClicked(it) }
            }
            else -> navigationBar.setBackButtonClickListener { onBackClicked(it) }
        }

        // These two listeners are set in both branches, even when the return button is hidden.
        doneButton.setOnClickListener { onFooterButtonClicked(it) }
        returnToSearchButton.setOnClickListener { onReturnToSearchClicked(it) }
    }

    private fun onCloseClicked(v: View) {
        FragmentUtils.notifyMainActivity(this)
    }

    private fun onBackClicked(v: View) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Does nothing when the fragment is detached and activity is null.
     */
    private fun onFooterButtonClicked(v: View) {
        (activity as BelsaroMainActivity?)?.closeLink("footer_button")
    }

    /**
     * Clears search state, logs the click, then goes back through the same dispatcher a system
     * back press uses.
     */
    private fun onReturnToSearchClicked(v: View) {
        searchViewModel.emitClearEvent()
        eventTracker.trackEvent(UserActionEvent.RETURN_TO_SEARCH_CLICKED)
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    // Returns false while going back to search is possible; otherwise closes the flow and returns true.
    override fun canClose() = when {
        (session.response?.body?.showBackToSearchButton ?: true)
            && ConfigGate.isAccessGranted(session)
            && !isDocUploadInDeeplink
            && !globalState.isRetrying -> false
        else -> {
            FragmentUtils.notifyMainActivity(this)
            true
        }
    }

    override fun canGoBack() = closeSdkOnBackIfRoot()

    override fun onResume() {
        super.onResume()

        // Hides the soft keyboard on each resume, but only once the fragment's view exists.
        view?.hideKeyboard()
    }
}
