/*
 * Navigation guard whose defaults allow going back, closing, and closing the SDK on back at the
 * root.
 */
package com.belsaro.ui.utils

internal interface BackButtonHandlingFragment : NavigationGuard {

    fun closeSdkOnBackIfRoot(): Boolean = true

    override fun canGoBack(): Boolean = true

    override fun canClose(): Boolean = true
}
