package com.belsaro.ui.model

/**
 * The v4 config's name for the consent texts; the same model as [Consent].
 */
typealias ConsentModel = Consent
