/*
 * Renders a column of buttons inside the bottom sheet, one for each FormPhotoSource value in
 * declaration order. Each button's label and icon are chosen by matching on the source. Its click
 * handler is a DocUploadActionTracker built from the sheet state, the source and the caller's
 * callback.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belsaro.R
import com.belsaro.ui.components.BelsaroButton2
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ButtonSize

// Sheet content of FormsFileSourcePickerBottomSheet: one button per file source.
@Composable
internal fun ColumnScope.FileSourcePickerSheetContent(
    viewModel: DocumentTypeSheetState,
    onSourceSelected: (FormPhotoSource) -> Unit
) {
    // These when expressions have no else branch, so the enum has exactly the three sources they
    // cover; the count is therefore 3, and LARGE would be chosen only if the enum shrank to a
    // single value.
    val buttonSize = if (FormPhotoSource.values().count() > 1) ButtonSize.MEDIUM else ButtonSize.LARGE
    // The first button gets no top padding, so the 12dp gap appears only between buttons.
    FormPhotoSource.values().forEachIndexed { index, source ->
        BelsaroButton2(
            Modifier.padding(top = if (index > 0) 12.dp else 0.dp),
            stringResource(
                when (source) {
                    FormPhotoSource.CAMERA -> R.string.arg_doc_upload_source_selection_take_photo
                    FormPhotoSource.FILES -> R.string.arg_doc_upload_source_selection_files
                    FormPhotoSource.PHOTO_LIBRARY -> R.string.arg_doc_upload_source_selection_photo_library
                }
            ),
            buttonSize,
            ButtonColors.SECONDARY,
            true,
            image = when (source) {
                FormPhotoSource.CAMERA -> R.drawable.arg_ic_doc_upload_camera
                FormPhotoSource.FILES -> R.drawable.arg_ic_doc_upload_files
                FormPhotoSource.PHOTO_LIBRARY -> R.drawable.arg_ic_doc_upload_photos
            },
            onClick = DocUploadActionTracker(viewModel, source, onSourceSelected)
        )
    }
}
