package com.belsaro.ui.features.forms

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.belsaro.databinding.FileEntryBinding
import com.belsaro.ui.features.forms.model.FormField
import com.belsaro.ui.global.ErrorHandler

/*
 * Names the documents and forms screens use for classes that stand here under another name.
 */

/** The activity-scoped view model of a form, its pages and its file fields. */
internal typealias FormFilesService = FormViewModel

/** The form view model as the files, photo preview and success screens name it. */
internal typealias FormFilesViewModel = FormViewModel

/** The view model that loads and removes the documents uploaded for an account. */
internal typealias UploadedDocumentsViewModel = FormsViewModel

/** The sheet asking whether to stop the uploads in progress. */
internal typealias BottomSheetPresenter = ScreenEventBottomSheet2

/** Removes a file the server rejected from its user form. */
internal typealias DeleteRejectedFile = RemoveDocumentCoroutine

/** Removes an uploaded file from its user form. */
internal typealias DeleteRemoteFile = RemoveDocumentCoroutine

/** Where a new file is taken from: the camera, the photo library or the files. */
internal typealias FormsFileSource = FormPhotoSource

/** A file source as the source picker sheet offers it. */
internal typealias ProviderDetail = FormPhotoSource

/** Routes the error events of the form screens to the error screens. */
internal typealias FormFilesDestination = ErrorHandler

/** Binds the photo preview screen. */
internal typealias FormPhotoPreviewBindFunction = PhotoPreviewBindFunction

/** Binds the form success screen. */
internal typealias FormSuccessBindFunction = FormSuccessBindingFunction

/** The theme of the Compose parts (the sheets) of the form screens. */
@Composable
internal fun BelsaroComposeTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)

/**
 * A file field row of the form; [isHidden] hides its divider (the row above is a file field too).
 */
internal data class FileItem(
    val entry: Map.Entry<String, FormField>,
    val isHidden: Boolean,
) : FormStateBase()

/** A field of the form that offers options, picked on the option picker screen. */
internal data class SelectorInputItem(val entry: Map.Entry<String, FormField>) : FormStateBase()

/**
 * Outcome of a form submission.
 */
internal sealed class Resource<out T> {
    object Success : Resource<Boolean>()

    /** The submission failed; [textRes] tells the user why. */
    data class Error(val textRes: Int) : Resource<Nothing>()
}

/** A required field is empty. */
internal object RequiredFieldMessage : ValidationResultBase()

/** A text is shorter than the schema's minLength ([isMax] false) or longer than its maxLength. */
internal fun LengthError(isMax: Boolean, length: Int): ValidationResultBase =
    ValidationFailureStringLength(isMax, length)

/** A file field holds fewer files than minItems ([isMax] false) or more than maxItems. */
internal fun ItemCountError(isMax: Boolean, length: Int): ValidationResultBase =
    ValidationFailureArraySize(isMax, length)

/** The status line of a file row. */
internal val FileEntryBinding.fileStatusTextView: com.belsaro.ui.components.BelsaroTextView
    get() = fileStatus

/** The root of a file row. */
internal val FileEntryBinding.rootLayout: androidx.constraintlayout.widget.ConstraintLayout
    get() = root
