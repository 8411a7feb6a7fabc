/*
 * Runs the intro screen: it shows a loader, waits until IntroLoadingViewModel reports its content
 * as loaded, then passes a start or done state to IntroEventHandler, while updateLoaderState is
 * the entry point the handlers use to reveal the card. The card's texts and visibilities come from
 * the current LinkSession response body, and its two buttons either start the flow through the
 * intro navigator or open the secondary flow as a deep link. Error events from the intro status
 * and from the search view model go to ToggleOnHandler or ToggleOffHandler. Most lifecycle and
 * update methods catch any exception and pass it to reportException.
 */
package com.belsaro.ui.features.intro

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.transition.Fade
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.tracker
import com.belsaro.data.network.responses.id
import com.belsaro.data.network.responses.isVisible
import com.belsaro.data.network.responses.type
import com.belsaro.ui.global.errorModelLazy
import com.belsaro.ui.utils.Event
import com.belsaro.databinding.ArgFragmentIntroBinding
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.connection.authentication.login.LoginFormViewModel
import com.belsaro.ui.features.search.SearchViewModel
import com.belsaro.ui.features.search.clearLiveConnectionStatus
import com.belsaro.ui.global.lazyGlobalNavController
import com.belsaro.ui.global.models.LiveDataState
import com.belsaro.ui.global.models.ReadyState
import com.belsaro.ui.global.models.UiState
import com.belsaro.ui.utils.notifyMainActivity
import com.belsaro.ui.utils.readDisplayInfo
import com.belsaro.ui.utils.viewBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get

class IntroFragment : BaseFragment(), AppKoinComponent {

    internal val binding by viewBinding(ArgFragmentIntroBinding::bind)

    private val searchViewModel: SearchViewModel by viewModel()

    private val introViewModel: IntroLoadingViewModel by viewModel()
    private val navController by lazyGlobalNavController(R.id.introFragment)

    internal val analytics by lazy { get<ConnectionEventLogger>() }

    private val eventTracker by lazy { get<LinkEventTracker>() }

    private val session by lazy { get<LinkSession>() }

    private val navigator: IntroNavigator by lazyIntroNavigator(R.id.introFragment)

    /**
     * Holds the loader fade while it runs so onDestroyView can cancel it; the listener clears it
     * when the animation ends.
     */
    private var fadeAnimator: ViewPropertyAnimator? = null

    private fun onCloseClicked() = notifyMainActivity()

    private fun onDocUploadClicked() {
        eventTracker.tracker.track(UserActionEvent.DOC_UPLOAD_CLICKED, emptyMap())
        // Without a secondary flow in the session response only the click event is tracked. The
        // coroutine runs in the fragment's lifecycleScope, and only a non-null result of
        // clearLiveConnectionStatus is passed to handleDeepLinkFlow.
        session.response?.body?.introSecondaryButtonFlow?.let { flow ->
            lifecycleScope.launch {
                searchViewModel.clearLiveConnectionStatus(flow.id, flow.type)?.let(navigator::handleDeepLinkFlow)
            }
        }
    }


    private fun onContinueClicked() {
        eventTracker.tracker.track(UserActionEvent.CONTINUE_CLICKED, emptyMap())
        navigator.onStartFlowChanged()
    }

    private fun updateContent(showClientLogo: Boolean) {
        val views = binding
        try {

            // The loader fades to transparent over 125 ms while revealContent fades the card in
            // after a 125 ms delay, so the loader is gone at 125 ms and the card is fully shown at
            // 250 ms.
            fadeAnimator = views.loader.animate()
                .alpha(0f)
                .setDuration(125)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        fadeAnimator = null
                    }
                })

            revealContent()
            views.clientLogo.isVisible = showClientLogo

            // Every field falls back to an empty text or to hidden when the response, its body or
            // the field is null, so a missing response still shows the card, with empty texts and
            // both info rows hidden.
            views.title.text = session.response?.body?.introTitle ?: ""
            views.info1Icon.isVisible = session.response?.body?.introInfoVisible ?: false
            views.info1.isVisible = session.response?.body?.introInfoVisible ?: false
            views.info1.text = session.response?.body?.introInfo ?: ""
            views.info2Icon.isVisible = session.response?.body?.introInfo2Visible ?: false
            views.info2.isVisible = session.response?.body?.introInfo2Visible ?: false
            views.info2.text = session.response?.body?.introInfo2 ?: ""
            views.primaryButton.text = session.response?.body?.introPrimaryButtonTitle ?: ""

            val secondaryFlow = session.response?.body?.introSecondaryButtonFlow
            // The secondary button and the subtitle share the flow's isVisible flag; the click
            // listener is set even when the button is hidden.
            views.secondaryButton.isVisible = secondaryFlow?.isVisible ?: false
            views.secondaryButton.text = secondaryFlow?.title ?: ""
            views.secondaryButton.setOnClickListener {
                onDocUploadClicked()
            }

            views.subtitle.isVisible = secondaryFlow?.isVisible ?: false
            views.subtitle.text = secondaryFlow?.subtitle ?: ""

            views.primaryButton.setOnClickListener {
                onContinueClicked()
            }
        } catch (e: Exception) {
            reportException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            // The login form's field values, states, verified fields and touched IDs are cleared
            // each time the intro view is created; reading value resolves the view model at once
            // instead of keeping it as a delegate.
            viewModel<LoginFormViewModel>().value.apply {
                fieldValues.clear()
                fieldStates.clear()
                verifiedFields.clear()
                touchedFieldIds.clear()
            }

            analytics.tracker.track(ScreenViewEvent.SPLASH, emptyMap())
            // observeViewModel runs last because, when content is already ready, it calls
            // IntroEventHandler synchronously, so the close button and the error observers are in
            // place before that happens.
            bindCloseButton()
            observeViewModels()
            observeViewModel()
        } catch (e: Exception) {
            reportException(e)
        }
    }

    private fun bindCloseButton() =
        binding.navigationBar.setCloseButtonClickListener { onCloseClicked() }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a loader fade that is still running when the view goes away.
        fadeAnimator?.cancel()
    }

    private fun observeViewModels() {
        introViewModel.statusLiveData.observe(viewLifecycleOwner) {
            handle(it)
        }
        searchViewModel.navigationEvent.observe(viewLifecycleOwner) {
            // Failures of the secondary flow pass blockTouches = false, unlike intro status updates.
            handle(it, blockTouches = false)
        }
    }

    private fun observeViewModel() {
        val activity = requireActivity()
        // Display info is read from the activity on every view creation, before any content load
        // is started below.
        introViewModel.displayInfo = readDisplayInfo(activity)
        // Once the state is IntroContentReady the intro opens: the client logo loads, then the card shows;
        // with the employment history flow on, its own intro opens instead (IntroDoneState).
        val onContentState: (Any?) -> Unit = { state ->
            if (state is IntroContentReady) IntroEventHandler(this)(
                if (introViewModel.appState.isStatusActive) IntroDoneState.INSTANCE else IntroStartState.INSTANCE
            )
        }
        val viewModel = introViewModel
        // Already loaded content is shown at once; otherwise wait until the view model reports it as loaded.
        val state: UiState = if (viewModel.isContentReady) {
            ReadyState()
        } else {
            val contentState = MediatorLiveData<Any?>()
            // A null value counts as not loaded; the load runs in viewModelScope, so it continues
            // if the view is destroyed, and a load that already set contentLoaded to true is not
            // started again.
            if (viewModel.contentLoaded.value != true) {
                viewModel.viewModelScope.launch { viewModel.loadContent() }
            }
            // Only a true value emits IntroContentReady; false or null leave the mediator without
            // a value, so the loader stays on screen.
            val onLoadedChanged: (Boolean?) -> Unit = { loaded ->
                if (loaded == true) {
                    contentState.value = IntroContentReady
                }
            }
            contentState.addSource(viewModel.contentLoaded) { onLoadedChanged(it) }
            LiveDataState(contentState)
        }
        // A LiveDataState is observed for the view's lifetime and each emission goes to
        // onContentState; a ReadyState calls it once, right away.
        when (state) {
            is LiveDataState -> (state.liveData as LiveData<Any?>).observe(viewLifecycleOwner, Observer<Any?> { onContentState(it) })
            is ReadyState -> onContentState(IntroContentReady)
        }
    }

    private fun revealContent() {
        // The fade targets only the views referenced by the content group, and
        // beginDelayedTransition has to run before the visibility change so that the change is
        // animated.
        val transition = Fade().apply {
            setDuration(125)
            setStartDelay(125)
            for (id in binding.content.referencedIds) {
                addTarget(id)
            }
        }
        TransitionManager.beginDelayedTransition(binding.root, transition)
        binding.content.isVisible = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            // The catch branch returns no View, so it relies on reportException never returning
            // normally.
            return inflater.inflate(R.layout.arg_fragment_intro, container, false)
        } catch (e: Exception) {
            reportException(e)
        }
    }

    // The members the intro's handlers (IntroEventHandler, LoadedStateHandler, Toggle*Handler) use.

    internal val viewModel: IntroLoadingViewModel get() = introViewModel

    internal val introNavigator: IntroNavigator get() = navigator

    /** Routes error events to the error screen (or the token-expired screen). */
    internal val errorHandler = errorModelLazy(R.id.introFragment)

    /**
     * Hides the loader and shows the intro card, with the client logo when it loaded
     * ([isLoaded]).
     */
    internal fun updateLoaderState(isLoaded: Boolean) = updateContent(isLoaded)

    /**
     * Hands an error event to [errorHandler]; with [blockTouches] (ToggleOnHandler) an expired
     * token opens the token-expired screen, without it (ToggleOffHandler) the error screen.
     */
    private fun handle(event: Event<out Throwable?>, blockTouches: Boolean = true) =
        if (blockTouches) ToggleOnHandler(this)(event) else ToggleOffHandler(this)(event)
}
