/*
 * Holds the actions sheet's contents as flows on top of the bottom-sheet controller: the title,
 * selected id, masked account number and offered actions. ActionsButtonBinder fills these fields
 * when a row's actions button is tapped. All of them start empty.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import kotlinx.coroutines.flow.MutableStateFlow

class PayDistributionEditState internal constructor(internal val screenEventManager: ConnectionEventLogger) :
    BottomSheetController() {
    val selectedId: MutableStateFlow<String> = MutableStateFlow("")
    val maskedNumber: MutableStateFlow<String> = MutableStateFlow("")
    val actionItems: MutableStateFlow<List<EditAction>> = MutableStateFlow(emptyList())
    val title: MutableStateFlow<String> = MutableStateFlow("")

    /** Closes the actions sheet before its chosen action runs. */
    fun resetAction() = dismiss()
}
