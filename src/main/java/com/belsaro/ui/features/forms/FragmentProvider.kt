/*
 * Returns the same fragment it was built with on every invoke.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment

// 匿名函数引用容器
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
