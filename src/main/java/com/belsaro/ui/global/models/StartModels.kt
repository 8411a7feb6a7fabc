package com.belsaro.ui.global.models

/**
 * The state a screen shows at once because its content is already loaded (the other UiState is
 * [LiveDataState], which waits for a LiveData).
 */
class ReadyState : UiState()

/**
 * The first screen the intro resolves (IntroLoadingViewModel.startLink): search, an item, a pay
 * distribution update or a forms deep link.
 */
typealias DeepLinkResult = DeepLinkStatus

/**
 * None of the session's configured link items exists: the invalid-items error that the error
 * screen reports to the host as INVALID_ITEMS.
 */
val ItemsNotFoundError: ErrorTypeNetworkA get() = ErrorTypeNetworkA.INSTANCE
