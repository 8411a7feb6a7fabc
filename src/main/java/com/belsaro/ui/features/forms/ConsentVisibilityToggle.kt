package com.belsaro.ui.features.forms

import android.view.View

internal class ConsentVisibilityToggle(private val fragment: FormFragment) : Function1<Boolean, Unit> {
    override fun invoke(hidden: Boolean) {
        // The consent text is left as it is while the view model's flag is set.
        if (fragment.viewModel.isSubmitting) {
            return
        }
        // GONE rather than INVISIBLE, so the hidden text also frees its layout space.
        fragment.binding.consentTextView.visibility = if (hidden) View.GONE else View.VISIBLE
    }
}
