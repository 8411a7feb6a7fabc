package com.belsaro.ui.model;

import org.jetbrains.annotations.NotNull;

/**
 * Switch tables elsewhere index by ordinal, so reordering these constants changes no branch number
 * but does change ordinals.
 */
public enum ConnectionStatus {
    ACTION_REQUIRED,
    IN_PROGRESS,
    CONNECTED,
    UPLOADED_DOCUMENTS;

    @NotNull
    public static final ConnectionStatusResolver Companion = new ConnectionStatusResolver();
}
