package com.belsaro.ui.features.intro

/**
 * The intro's loading view model under the name IntroFragment uses for it.
 */
internal typealias IntroLoadingViewModel = IntroViewModel2
