package com.belsaro.ui.features.intro

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.belsaro.R
import com.belsaro.databinding.FragmentEmploymentHistoryIntroBinding

class UiStateBinder(
    private val binding: FragmentEmploymentHistoryIntroBinding,
    private val fragment: EmploymentHistoryIntroFragment
) : (IntroUiState) -> Unit {
    /**
     * highlightedTitlePart must occur in title. Otherwise indexOf returns -1 and setSpan gets a
     * negative start. Only the first occurrence is colored.
     */
    fun bindState(state: IntroUiState) {
        val titleView = binding.e
        val string = SpannableString(state.title)
        val span = ForegroundColorSpan(fragment.requireContext().getColor(R.color.arg_colorBlue60))
        val start = string.indexOf(state.highlightedTitlePart)
        val highlightStart = string.indexOf(state.highlightedTitlePart)
        // Example: title "Link your job" with part "job" colors 10 to 13.
        string.setSpan(span, start, state.highlightedTitlePart.length + highlightStart, 33)
        titleView.text = string
        (binding.d as TextView).setText(state.subtitle)
        binding.c.text = state.actionTitle
        // A new listener replaces the old one on every state.
        binding.c.setOnClickListener { onButtonClick(fragment, it) }
    }

    override fun invoke(state: IntroUiState) {
        bindState(state)
    }

    companion object Companion {
        private fun onButtonClick(fragment: EmploymentHistoryIntroFragment, view: View) {
            (fragment.d.value as IntroNavigator).onStartFlowChanged()
        }
    }
}
