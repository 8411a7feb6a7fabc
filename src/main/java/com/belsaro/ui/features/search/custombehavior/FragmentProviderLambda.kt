/*
 * Returns the fragment it was built with, whenever it is invoked.
 */
package com.belsaro.ui.features.search.custombehavior

import androidx.fragment.app.Fragment

internal class FragmentProviderLambda(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
