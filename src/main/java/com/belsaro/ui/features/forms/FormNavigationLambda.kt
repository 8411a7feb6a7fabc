/*
 * Navigates away from the form screen with a slide-in-from-right transition. A true flag leads to
 * the document preview; false leads to the file list.
 */
package com.belsaro.ui.features.forms

import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.ui.LinkItemNavigator

internal class FormNavigationLambda(private val fragment: FormFragment) : (Boolean) -> Unit {

    override fun invoke(desktopInterrupt: Boolean) {
        // The two branches differ only in the destination id, and neither passes navigation
        // arguments.
        if (desktopInterrupt) {
            val navController = fragment.findNavController()
            LinkItemNavigator.navigateSlideInRight(navController, R.id.formDocPreviewFragment, null)
        } else {
            val navController2 = fragment.findNavController()
            LinkItemNavigator.navigateSlideInRight(navController2, R.id.formFilesFragment, null)
        }
    }
}
