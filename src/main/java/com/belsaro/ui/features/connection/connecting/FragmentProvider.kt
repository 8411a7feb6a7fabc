package com.belsaro.ui.features.connection.connecting

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the view model store owner.
internal class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    /**
     * Every call returns the same instance passed in; nothing is created here.
     */
    override fun invoke(): Fragment = fragment
}
