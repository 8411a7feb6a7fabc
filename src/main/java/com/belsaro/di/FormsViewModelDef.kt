/*
 * Koin definition that assembles a FormsSheetViewModel from four sheet-related objects resolved
 * from the scope: the document type state, the delete-document state and two screen event bottom
 * sheets.
 */
package com.belsaro.di

import com.belsaro.ui.features.forms.DeleteDocumentState
import com.belsaro.ui.features.forms.DocumentTypeSheetState
import com.belsaro.ui.features.forms.FormsSheetViewModel
import com.belsaro.ui.features.forms.ScreenEventBottomSheet
import com.belsaro.ui.features.forms.ScreenEventBottomSheet2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormsViewModelDef : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): FormsSheetViewModel {
        // The first ScreenEventBottomSheet is the type AnalyticsFormFactory builds. The order of
        // the four gets must match FormsSheetViewModel's parameters.
        return FormsSheetViewModel(
            scope.get<DocumentTypeSheetState>(),
            scope.get<DeleteDocumentState>(),
            scope.get<ScreenEventBottomSheet>(),
            scope.get<ScreenEventBottomSheet2>(),
        )
    }
}
