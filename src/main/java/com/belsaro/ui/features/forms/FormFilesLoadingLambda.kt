package com.belsaro.ui.features.forms

class FormFilesLoadingLambda(private val fragment: FormFilesFragment) : () -> Unit {

    override fun invoke() {
        // Acts on the delete-all sheet; the single-file sheet is driven from
        // FormFileSelectedHandler.
        fragment.bottomSheets.deleteAllSheet.hideDueToKeyboard(false)
    }
}
