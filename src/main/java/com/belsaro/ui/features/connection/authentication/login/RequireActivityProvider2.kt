/*
 * Supplies the fragment's host activity on demand; requireActivity throws IllegalStateException
 * when the fragment is not attached.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider2(
    private val fragment: Fragment
) : Function0<FragmentActivity> {

    override fun invoke(): FragmentActivity {
        return this.fragment.requireActivity()
    }
}
