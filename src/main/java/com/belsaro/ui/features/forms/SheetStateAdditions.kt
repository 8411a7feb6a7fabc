package com.belsaro.ui.features.forms

import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.screenTracker
import com.belsaro.analytics.track
import com.belsaro.ui.components.bottomsheet.BottomSheetState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** Where the upload progress sheet is: shown, dismissing, dismissed. */
internal val BottomSheetPresenter.sheetState: MutableStateFlow<BottomSheetState>
    get() = state

/** Dismisses the upload progress sheet and runs [onDismissed] once it is dismissed. */
internal suspend fun BottomSheetPresenter.bottomSheetAwait(onDismissed: () -> Unit) = coroutineScope {
    BottomSheetAwaitLambda(this@bottomSheetAwait, onDismissed)(this)
}

/** The file source picker sheet was shown. */
internal fun DocumentTypeSheetState.trackBottomSheet() =
    screenEventManager.screenTracker.track(ScreenViewEvent.DOC_UPLOAD_SOURCE, emptyMap())

/** Shows the file source picker sheet, closing the keyboard first when [hideKeyboard]. */
internal fun DocumentTypeSheetState.launch(hideKeyboard: Boolean) = hideDueToKeyboard(hideKeyboard)

/** Opens the picker of [source]: the camera, the photo library or the files. */
internal fun FormsFilePicker.launchRequestForSource(source: FormsFileSource) = launch(source)

/** Dismisses the erroneous documents removal sheet. */
internal fun ScreenEventBottomSheet.manuallyHideSheet() = dismiss()

/** The sheet was asked to go and is still on its way out. */
internal val BottomSheetState.isDismissedButNotHiding: Boolean
    get() = this == BottomSheetState.DISMISSING

/** True while the form's submission request runs. */
internal val FormViewModel.isSubmitting: Boolean
    get() = navigateEvent.value == true
