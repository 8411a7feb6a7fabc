/*
 * Returns the host activity when invoked; requireActivity throws if the fragment is not attached.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

// 匿名函数引用容器
class RequireActivityLambda(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
