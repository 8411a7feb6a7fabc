/*
 * Opens the option picker destination through LinkItemNavigator's slide-in-right navigation, using
 * the fragment's nav controller and passing no arguments.
 */
package com.belsaro.ui.features.forms

import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.ui.LinkItemNavigator

internal class OpenOptionPickerAction(private val fragment: FormFragment) : Function0<Unit> {
    override fun invoke() {
        LinkItemNavigator.navigateSlideInRight(fragment.findNavController(), R.id.optionPickerFragment, null)
    }
}
