/*
 * Binds screen texts to the fragment's views: the title always, and the info label only when
 * screenInfo is non-null, otherwise leaving it untouched.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.common.extensions.setText
import com.belsaro.ui.features.connection.paydistribution.EditScreenTexts

internal class BindTitleLambda(private val fragment: PayDistributionEditFragment) : (EditScreenTexts) -> Unit {
    override fun invoke(texts: EditScreenTexts) {
        fragment.binding.titleLabel.setText(fragment.requireContext(), texts.screenTitle)
        texts.screenInfo?.let { fragment.binding.textInfo.setText(fragment.requireContext(), it) }
    }
}
