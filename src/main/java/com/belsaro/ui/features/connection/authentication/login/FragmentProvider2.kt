/*
 * Returns the fragment it was built with on every call.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.fragment.app.Fragment

class FragmentProvider2(val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
