/*
 * Wraps a fragment as a no-argument function that returns that same instance on every call.
 */
package com.belsaro.ui.features.connection.paydistribution.review

class FragmentProvider(private val fragment: androidx.fragment.app.Fragment) : () -> androidx.fragment.app.Fragment {
    override fun invoke(): androidx.fragment.app.Fragment = fragment
}
