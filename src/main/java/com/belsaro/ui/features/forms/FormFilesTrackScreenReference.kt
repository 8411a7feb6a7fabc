/*
 * Runs the files fragment's screen tracking when invoked.
 */
package com.belsaro.ui.features.forms

// 匿名函数引用
internal class FormFilesTrackScreenReference(private val fragment: FormFilesFragment) : () -> Unit {
    override fun invoke() {
        fragment.trackScreen()
    }
}
