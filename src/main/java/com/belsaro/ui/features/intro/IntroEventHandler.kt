/*
 * Drives the intro fragment from each state it receives. On start it preloads the client logo and
 * logs the screen view; on done it navigates to the employment history intro as a root; on loading
 * it tells the navigator the start flow changed. The logo load result arrives through a LiveData
 * observed with the view lifecycle, so its handler runs only while the view exists. Exceptions
 * thrown inside the state switch are reported through the fragment instead of propagating, but the
 * logo preload step runs before and outside that guard.
 */
package com.belsaro.ui.features.intro

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.ui.LinkItemNavigator
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.common.extensions.GlideLoadListener
import com.bumptech.glide.Glide
import com.belsaro.analytics.logIntro
import com.belsaro.analytics.screenTracker

internal class IntroEventHandler(private val fragment: IntroFragment) : (IntroStateBase) -> Unit {
    override fun invoke(state: IntroStateBase) {
        if (state is IntroStartState) {
            // With no logo URL the loader is switched off at once; otherwise the loader state
            // waits for the load result.
            fragment.viewModel.clientLogoUrl?.let { str ->
                val mutableLiveData = MutableLiveData<Boolean>()
                Glide.with(fragment).load(str).addListener(GlideLoadListener(mutableLiveData))
                    .preload()
                mutableLiveData.observe(fragment.viewLifecycleOwner, LoadedStateHandler(fragment, str))
            } ?: let { fragment.updateLoaderState(false) }
        }
        try {
            when (state) {
                is IntroStartState -> {
                    val analytics = fragment.analytics
                    // A missing URL and an empty one both count as no client logo.
                    val hasClientLogo = !(fragment.viewModel.clientLogoUrl ?: "").isNullOrEmpty()
                    analytics.screenTracker.logIntro(
                        ScreenViewEvent.INTRO, mapOf("clientLogo" to hasClientLogo)
                    )
                    analytics.uiEventsDispatcher.dispatch("intro - opened")
                }

                is IntroDoneState -> {
                    LinkItemNavigator.navigateFade(
                        fragment.findNavController(),
                        R.id.employmentHistoryIntroFragment,
                        bundleOf("IS_ROOT" to true)
                    )
                }

                is IntroLoadingState -> {
                    fragment.introNavigator.onStartFlowChanged()
                }

                else -> {}
            }
        } catch (exception: Exception) {
            fragment.let { (it as BaseFragment).reportException(exception) }
        }
    }
}
