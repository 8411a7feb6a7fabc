/*
 * Opens the user profile screen through the search fragment's navigation controller when a view is
 * clicked, passing no arguments.
 */
package com.belsaro.ui.features.search

import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.belsaro.R

/**
 *
 * ## UserProfileNavigator
 *
 * The handler for navigating towards the user profile view
 *
 */
internal class UserProfileNavigator(
    private val fragment: SearchFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        // By their animation names, the profile slides in from the bottom while the search stays
        // in place, and on back it slides out downward over the unchanged search.
        fragment.findNavController().navigate(
            R.id.userProfileFragment,
            null,
            NavOptions.Builder()
                .setEnterAnim(R.anim.arg_slide_in_bottom)
                .setExitAnim(R.anim.arg_stay)
                .setPopEnterAnim(R.anim.arg_stay)
                .setPopExitAnim(R.anim.arg_slide_out_bottom)
                .build()
        )
    }
}
