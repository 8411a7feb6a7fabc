/*
 * Looks up DocumentTypeSheetState for a Koin component, using the component's own scope when it is
 * a KoinScopeComponent and the root scope of its Koin instance otherwise.
 */
package com.belsaro.ui.features.forms

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

internal class KoinComponentDocumentTypeSheetStateLazy(private val component: KoinComponent) : Function0<DocumentTypeSheetState> {
    override fun invoke(): DocumentTypeSheetState {
        val koinComponent = component
        return if (koinComponent is KoinScopeComponent) {
            koinComponent.scope.get(DocumentTypeSheetState::class, null, null)
        } else {
            koinComponent.getKoin().scopeRegistry.rootScope.get(DocumentTypeSheetState::class, null, null)
        }
    }
}
