/*
 * A login state holding one flag, isContinuing, with value equality: two instances are equal
 * exactly when their flags match. hashCode returns 1 for true and 0 for false, so equal objects
 * always hash alike.
 */
package com.belsaro.ui.features.connection.authentication.login.models;

public final class DocumentsUpload extends LoginState {

    public final boolean isContinuing;

    public DocumentsUpload(boolean isContinuing) {
        super(0);
        this.isContinuing = isContinuing;
    }

    @Override
    public final String toString() {
        // Produces, for example, DocumentsUpload(isContinuing=true).
        return "DocumentsUpload(isContinuing=" + isContinuing + ")";
    }

    @Override
    public final int hashCode() {
        return isContinuing ? 1 : 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DocumentsUpload)) return false;

        DocumentsUpload that = (DocumentsUpload) other;
        return isContinuing == that.isContinuing;
    }
}
