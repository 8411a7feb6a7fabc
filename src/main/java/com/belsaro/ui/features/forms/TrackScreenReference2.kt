/*
 * Bound zero-argument reference to FormFilesFragment.trackScreen. Its invoke casts the stored
 * receiver back to the fragment and calls trackScreen.
 */
package com.belsaro.ui.features.forms

import kotlin.jvm.internal.FunctionReferenceImpl

internal class TrackScreenReference2(fragment: FormFilesFragment) : FunctionReferenceImpl(
    0,
    fragment,
    FormFilesFragment::class.java,
    "trackScreen",
    "trackScreen()V",
    0
), () -> Unit {
    override fun invoke() = (receiver as FormFilesFragment).trackScreen()
}
