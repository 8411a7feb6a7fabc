/*
 * Lists form kinds, each with a fixed string id; these are the same ids ItemType gives its
 * DOC_UPLOAD_FORM and INCOME_SOURCE_FORM constants.
 */
package com.belsaro.ui.model;

import org.jetbrains.annotations.NotNull;

public enum ItemKind {
    DOC_UPLOAD_FORM("doc_upload_form"),
    INCOME_SOURCE_FORM("income_source_form");

    @NotNull
    private final String id;

    @NotNull
    public static final DocumentFormCompanion Companion;

    static {
        Companion = new DocumentFormCompanion();
    }

    ItemKind(String id) {
        this.id = id;
    }

    @NotNull
    public final String getId() {
        return id;
    }
}
