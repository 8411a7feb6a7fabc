package com.belsaro.ui.utils

internal interface BackButtonHandlingFragment {

    /**
     * Defaults to true, so implementers override only to opt out.
     */
    fun closeSdkOnBackIfRoot(): Boolean = true
}
