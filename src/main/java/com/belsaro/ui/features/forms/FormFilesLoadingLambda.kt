package com.belsaro.ui.features.forms

internal class FormFilesLoadingLambda(private val fragment: FormFilesFragment) : () -> Unit {

    override fun invoke() {
        // Opens the file source picker; the single-file sheet is driven from
        // FormFileSelectedHandler.
        fragment.presenter.formsFileSourcePickerBottomSheetState.hideDueToKeyboard(false)
    }
}
