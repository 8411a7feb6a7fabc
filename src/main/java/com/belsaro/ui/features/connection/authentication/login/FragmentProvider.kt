/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
