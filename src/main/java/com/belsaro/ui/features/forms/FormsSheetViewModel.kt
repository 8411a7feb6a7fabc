package com.belsaro.ui.features.forms

import androidx.lifecycle.ViewModel

/**
 * Keeping the sheet states in a ViewModel lets them survive configuration changes such as
 * rotation.
 */
internal class FormsSheetViewModel(
    /**
     * Bottom sheet for picking the file source
     */
    val formsFileSourcePickerBottomSheetState: DocumentTypeSheetState,

    /**
     * Bottom sheet for document removal
     */
    val formsDeleteDocumentBottomSheetState: DeleteDocumentState,

    val formsDocUploadErroneousRemovalSheetState: ScreenEventBottomSheet,

    /**
     * Upload in progress and aborting
     */
    val formsDocUploadProgressInterruptionSheetState: BottomSheetPresenter,

) : ViewModel()
