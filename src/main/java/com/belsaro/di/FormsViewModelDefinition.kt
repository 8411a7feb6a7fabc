/*
 * Builds a DocumentTypeSheetState from two Koin-resolved dependencies, matched by its constructor
 * types.
 */
package com.belsaro.di

import com.belsaro.ui.features.forms.DocumentTypeSheetState
import org.koin.core.definition.Definition

internal val FormsViewModelDefinition: Definition<DocumentTypeSheetState> = {
  DocumentTypeSheetState(get(), get())
}
