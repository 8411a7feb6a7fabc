/*
 * Creates a fresh FormsFilePicker for the fragment's view model on each invocation.
 */
package com.belsaro.ui.features.forms

internal class FormsLaunchersFactory( private val fragment: FormFilesFragment ) :
    () -> FormsFilePicker {
        override fun invoke(): FormsFilePicker {
         return FormsFilePicker(fragment.viewModel)
        }
    }
