/*
 * Sets the form title from a string resource id, and clears and hides the title when the id is
 * null.
 */
package com.belsaro.ui.features.forms

import android.view.View

// 匿名函数引用容器
internal class FormTitleUpdater(private val fragment: FormFragment) : (Int?) -> Unit {
    override fun invoke(titleValue: Int?) {
        fragment.binding.title.run {
            text = titleValue?.let { fragment.getString(it) }.orEmpty()
            visibility = if (titleValue != null) View.VISIBLE else View.GONE
        }
    }
}
