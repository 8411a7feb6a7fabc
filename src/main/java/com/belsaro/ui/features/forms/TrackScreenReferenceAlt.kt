/*
 * Zero-argument bound reference whose invoke runs trackScreen on the FormFilesFragment it was
 * built with, read back from the receiver field.
 */
package com.belsaro.ui.features.forms

import kotlin.jvm.internal.FunctionReferenceImpl

internal class TrackScreenReferenceAlt(fragment: FormFilesFragment) : FunctionReferenceImpl(
    0,
    fragment,
    FormFilesFragment::class.java,
    "trackScreen",
    "trackScreen()V",
    0
), () -> Unit {
    override fun invoke() = (receiver as FormFilesFragment).trackScreen()
}
