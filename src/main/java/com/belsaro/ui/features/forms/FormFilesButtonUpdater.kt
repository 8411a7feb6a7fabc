/*
 * Keeps the files list and the action button in step with upload state: every invocation redraws
 * the adapter and resets the button, which shows a loading state and ignores clicks while uploads
 * are pending, and otherwise navigates back.
 */
package com.belsaro.ui.features.forms

import com.belsaro.R

internal class FormFilesButtonUpdater(private val fragment: FormFilesFragment) : (Boolean) -> Unit {
    /**
     * The boolean is never read; each call does the same full refresh.
     */
    override fun invoke(enabled: Boolean) {
        refresh()
    }

    fun refresh() {
        fragment.adapter.notifyDataSetChanged()

        fragment.binding.actionButton.apply {
            setText(
                fragment.viewModel.filesListModel.doneButtonText ?: fragment.getString(
                    R.string.arg_general_action_done
                )
            )
            setLoading(fragment.viewModel.hasPendingUploads())
            if (fragment.viewModel.hasPendingUploads()) {
                setOnClickListener { }
            } else {
                setOnClickListener {
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}
