/*
 * Restart callback for the source picker sheet. When Compose reruns this scope, it calls the sheet
 * again with the captured arguments, ignores the incoming int and sets the lowest bit on the
 * stored change flags.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class FormsFileSourcePickerUpdate(private val state: com.belsaro.ui.features.forms.DocumentTypeSheetState, private val docType: String, private val onSourcePick: Function1<@ParameterName(name = "source") FormsFileSource, Unit>, private val trackOriginScreen: Function0<Unit>, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedInput: Int) {
        FormsFileSourcePickerBottomSheet(state, docType, onSourcePick, trackOriginScreen, composer, updateChangedFlags(changed or 1))
    }
}
