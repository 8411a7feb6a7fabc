/*
 * Lists connection states for UI items and forwards status resolution to
 * ConnectionStatusResolver.INSTANCE, which is exposed as Companion.
 */
package com.belsaro.ui.model;

import com.belsaro.ui.features.search.SearchAdapter;
import org.jetbrains.annotations.NotNull;

public enum ConnectionStatus {
    ACTION_REQUIRED,
    IN_PROGRESS,
    CONNECTED,
    UPLOADED_DOCUMENTS;

    @NotNull
    public static final ConnectionStatusResolver Companion = ConnectionStatusResolver.INSTANCE;

    /**
     * Kotlin callers write ConnectionStatus.resolveStatus(item, includePd); see
     * ConnectionStatusResolver.
     */
    @NotNull
    public static ConnectionStatus resolveStatus(@NotNull SearchAdapter.Item item, boolean includePd) {
        // Passes both arguments through unchanged, so the result comes entirely from the resolver.
        return Companion.resolveStatus(item, includePd);
    }
}
