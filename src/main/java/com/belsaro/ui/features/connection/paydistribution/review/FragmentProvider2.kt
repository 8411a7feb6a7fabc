/*
 * Wraps a fragment so that calling it returns that same instance.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.fragment.app.Fragment

class FragmentProvider2(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
