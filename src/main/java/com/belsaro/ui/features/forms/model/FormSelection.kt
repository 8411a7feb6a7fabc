package com.belsaro.ui.features.forms.model

/**
 * The option chosen in a field that offers options; null while nothing is chosen.
 */
internal data class FormSelection(val option: FormOption?)
