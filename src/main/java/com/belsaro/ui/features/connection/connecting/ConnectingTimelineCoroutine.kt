package com.belsaro.ui.features.connection.connecting

import android.animation.AnimatorSet
import com.belsaro.ui.model.LoaderAnimationPhase
import com.belsaro.ui.utils.awaitAnimatorEnd

// Waits for the loader's running animation, fades the loader out, switches to
// the final phase and fades it back in.
internal suspend fun LinkItemConnectingFragment.connectingTimeline() {
    binding.lottieAnimation.currentAnimator().awaitAnimatorEnd()
    // Both fades run together, and the phase switch waits until both end.
    AnimatorSet().apply {
        play(binding.lottieAnimation.alphaAnimator(0f))
        play(createFadeAnimation(0f))
        start()
    }.awaitAnimatorEnd()
    // Cleared before switching phase so StepPhaseObserver stops mapping loader steps and cannot
    // overwrite retrievingDds.
    connectingViewModel.isInterrupted = false
    connectingViewModel.displayLiveData.value = LoaderAnimationPhase.retrievingDds
    binding.lottieAnimation.setDurations(listOf(240000))
    AnimatorSet().apply {
        play(binding.lottieAnimation.alphaAnimator(1f))
        play(createFadeAnimation(1f))
        start()
    }.awaitAnimatorEnd()
}
