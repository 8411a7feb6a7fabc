package com.belsaro.ui.global.models

/**
 * The state a screen shows at once because its content is already loaded (the other UiState is
 * [LiveDataState], which waits for a LiveData).
 */
class ReadyState : UiState()

/**
 * The first screen the intro resolves (IntroViewModel2.startLink): search, an item, a pay
 * distribution update or a forms deep link.
 */
typealias DeepLinkResult = DeepLinkStatus

/**
 * None of the session's configured link items exists.
 */
object ItemsNotFoundError : Exception("None of the configured link items was found")
