package com.belsaro.ui.features.intro

/**
 * The intro's state when the session has no accounts yet and the employment history flow is
 * active: the intro goes on from where the deep link left it.
 */
internal object DeepLinkResume : IntroStateBase()

/**
 * The intro's content (SDK config, items, first screen) is loaded: the intro card may show.
 */
internal object IntroContentReady
