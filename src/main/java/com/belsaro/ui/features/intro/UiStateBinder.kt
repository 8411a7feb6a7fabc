/*
 * Binds an IntroUiState to the intro views. The title gets a blue span over the highlighted part,
 * and the subtitle and button text are filled in. A button click asks the fragment's navigator to
 * start the flow.
 */
package com.belsaro.ui.features.intro

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.belsaro.R
import com.belsaro.databinding.ArgFragmentEmploymentHistoryIntroBinding

class UiStateBinder(
    private val binding: ArgFragmentEmploymentHistoryIntroBinding,
    private val fragment: EmploymentHistoryIntroFragment
) : (IntroUiState) -> Unit {
    fun bindState(state: IntroUiState) {
        val titleView = binding.title
        val string = SpannableString(state.title)
        val span = ForegroundColorSpan(fragment.requireContext().getColor(R.color.arg_colorBlue60))
        // start and highlightStart are the same first index. For example, title "Your work
        // history" with part "work" is spanned from 5 to 9.
        val start = string.indexOf(state.highlightedTitlePart)
        val highlightStart = string.indexOf(state.highlightedTitlePart)
        string.setSpan(span, start, state.highlightedTitlePart.length + highlightStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        titleView.text = string
        binding.subtitle.setText(state.subtitle)
        binding.primaryButton.text = state.actionTitle
        // Each bind replaces the earlier click listener, so repeated states do not stack handlers.
        binding.primaryButton.setOnClickListener { onButtonClick(fragment, it) }
    }

    override fun invoke(state: IntroUiState) {
        bindState(state)
    }

    companion object Companion {
        private fun onButtonClick(fragment: EmploymentHistoryIntroFragment, view: View) {
            fragment.navigator.value.onStartFlowChanged()
        }
    }
}
