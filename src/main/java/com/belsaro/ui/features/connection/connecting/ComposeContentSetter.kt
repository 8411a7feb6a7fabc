/*
 * Takes a phase and step pair and renders the loader header into the fragment's compose container.
 * Each call replaces the container's earlier content with a header for the new pair.
 */
package com.belsaro.ui.features.connection.connecting

import com.belsaro.ui.model.LoaderAnimationPhase
import kotlin.Pair

internal class ComposeContentSetter(private val fragment: LinkItemConnectingFragment) : (Pair<LoaderAnimationPhase, Int>) -> Unit {
    override fun invoke(pair: Pair<LoaderAnimationPhase, Int>) {
        val phase = pair.first
        val step = pair.second
        val outerStep = step
        fragment.binding.containerLoaderHeader.apply {
            // This policy disposes the composition when the fragment's view lifecycle is
            // destroyed, so it does not outlive the view it draws into.
            setViewCompositionStrategy(
                androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                ReverseLinkTheme {
                    LinkItemConnectingHeader(
                        phase,
                        outerStep
                    )
                }
            }
        }
    }
}
