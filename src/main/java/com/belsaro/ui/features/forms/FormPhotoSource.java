/*
 * Photo sources, each tied to a fixed lowercase tracking string.
 */
package com.belsaro.ui.features.forms;

import org.jetbrains.annotations.NotNull;

public enum FormPhotoSource {
    CAMERA("take_photo"),
    PHOTO_LIBRARY("photo_library"),
    FILES("files");

    @NotNull
    private final String trackingValue;

    FormPhotoSource(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    /**
     * Returns the string given in the constructor, such as take_photo for CAMERA.
     */
    @NotNull
    public final String getTrackingValue() {
        return trackingValue;
    }
}
