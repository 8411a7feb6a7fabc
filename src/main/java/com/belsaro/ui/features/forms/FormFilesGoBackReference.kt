/*
 * Back action for the form files screen: clears the error on the field behind the current file
 * widget, retries rejected uploads, then pops back to the form screen.
 */
package com.belsaro.ui.features.forms

import androidx.navigation.fragment.findNavController
import com.belsaro.R

// 匿名函数引用
internal class FormFilesGoBackReference(private val fragment: FormFilesFragment) : () -> Unit {
    override fun invoke() {
        try {
            val viewModel = fragment.viewModel
            val key = viewModel.currentFileWidget().key
            // An unknown key gives null, so the error reset is skipped.
            val field = viewModel.fieldsById.get(key)
            // 清除错误
            field?.error = null
            fragment.viewModel.retryRejectedUploads()
            fragment.findNavController().popBackStack(R.id.formFragment, false)
        } catch (e: Exception) {
            // Any exception from these steps is reported, not thrown.
            fragment.reportException(e)
        }
    }
}
