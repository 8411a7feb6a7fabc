/*
 * Lists flow item types, each with a fixed snake_case id equal to the lowercased constant name,
 * returned by getId().
 */
package com.belsaro.ui.model;

import org.jetbrains.annotations.NotNull;

public enum ItemType {

    PAYROLL_PROVIDER_SELECTION_WITH_INCOME_SOURCE_FORM("payroll_provider_selection_with_income_source_form"),
    DOC_UPLOAD_FORM("doc_upload_form"),
    CALLBACK("callback"),
    INCOME_SOURCE_FORM("income_source_form"),
    PAYROLL_PROVIDER_SELECTION_WITH_DOC_UPLOAD_FORM("payroll_provider_selection_with_doc_upload_form");

    @NotNull
    public static final ProviderFlowTypeCompanion Companion;

    static {
        Companion = new ProviderFlowTypeCompanion();
    }

    @NotNull
    private final String id;

    ItemType(String id) {
        this.id = id;
    }

    @NotNull
    public final String getId() {
        return id;
    }
}
