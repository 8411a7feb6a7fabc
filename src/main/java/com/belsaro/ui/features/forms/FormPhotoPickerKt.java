/*
 * Builds a GET_CONTENT intent for choosing an image from shared storage.
 */
package com.belsaro.ui.features.forms;

import android.content.Intent;
import android.provider.MediaStore;

public final class FormPhotoPickerKt {
    final static public Intent createPhotoPickerIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra(
                Intent.EXTRA_MIME_TYPES,
                new String[]{"image/jpg", "image/jpeg", "image/png"}
        );
        return intent;
    }
}
