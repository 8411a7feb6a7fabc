package com.belsaro.ui.features.forms

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.NavController
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.common.sentry.SentryHook
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.common.OptionPickerUiState
import org.koin.android.ext.android.get
import com.belsaro.ui.components.BelsaroButton
import com.belsaro.ui.components.BelsaroHeaderView
import com.belsaro.ui.global.errorModelLazy
import com.belsaro.ui.navigateSlideInRight
import com.belsaro.ui.utils.ImageUtils
import com.belsaro.ui.utils.Event
import com.belsaro.ui.features.forms.model.FormField
import com.belsaro.ui.features.forms.model.UploadedDocumentEntry

/*
 * Names under which the handlers of the documents and forms screens reach their screens.
 */

/** True when the screen was opened first, from a document upload deep link. */
internal val Bundle.isFirstDestination: Boolean
    get() = getBoolean("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT")

/** The form view model of the files screen. */
internal val FormFilesFragment.formsViewModel: FormViewModel
    get() = viewModel

/** Tracks the files screen again, once a sheet over it is closed. */
internal fun FormFilesFragment.trackScreen() = logUploadEvent()

/** The analytics of the document preview screen. */
internal val FormDocPreviewFragment.screenEventManager: Lazy<ConnectionEventLogger>
    get() = lazyOf(analytics)

/** The previewed document (file field). */
internal fun FormDocPreviewFragment.selectedDocument(): FormField? = getDocument()

/** True while the button shows its spinner. */
internal var BelsaroButton.isLoading: Boolean
    get() = loading
    set(value) {
        loading = value
    }

/** Sets the button's title. */
internal fun BelsaroButton.setText(title: String) {
    text = title
}

/** Shows or hides the button's spinner. */
@JvmName("setLoadingFunction")
internal fun BelsaroButton.setLoading(isLoading: Boolean) {
    loading = isLoading
}

/** Shows the delete-all sheet, closing the keyboard first when [hideKeyboard]. */
internal fun DeleteAllSheetState.setVisible(hideKeyboard: Boolean) = hideDueToKeyboard(hideKeyboard)

/** The delete-all sheet of the uploaded documents screen. */
internal val DeleteAllSheetViewModel.deleteAllSheetState: DeleteAllSheetState
    get() = uploadedDocumentsDeleteAllSheetState

/** Shows whether the account has documents to review. */
internal fun UploadedDocumentsInfoFragment.displayDocuments(documents: List<UploadedDocumentEntry>?) =
    DocumentsListObserver(this).invoke(documents)

/** Sets the header's title. */
internal fun BelsaroHeaderView.setTitle(text: String) {
    title = text
}

/** True when the form was opened from a document upload deep link. */
internal val FormFragment.contentLazy: Lazy<Boolean>
    get() = lazy(DocUploadDeepLinkLambda(this))

/** Hands an error of loading or removing the documents (an [Event] of it) to the error screens. */
@Suppress("UNCHECKED_CAST")
internal fun UploadedDocumentsInfoFragment.showError(event: Any?) {
    (event as? Event<Throwable?>)?.let { errorModelLazy(destinationId).value.handleErrorEvent(it, true) }
}

/** Makes the legal labels of the form's consent text clickable. */
internal val FormFragment.consentLinkBuilder: Lazy<com.belsaro.ui.utils.ConsentLinkBuilder>
    get() = lazy(KoinScopeGetter(this))

/** Routes the error events of the success screen to the error screens. */
internal val FormSuccessFragment.trackEvent: Lazy<com.belsaro.ui.global.ErrorHandler>
    get() = errorModelLazy(com.belsaro.R.id.formSuccessFragment)

/** The error reporter (Sentry) of the session. */
internal val BaseFragment.errorReporter: SentryHook
    get() = get()

/**
 * A form screen could not be set up: the exception is reported to Sentry and rethrown.
 */
internal fun BaseFragment.handleException(e: Exception): Nothing = reportException(e)

/**
 * Loads the image at [source] into [target]; [viewSizer] gets the loaded drawable to size the
 * view, and [errorPlaceholder], when set, is shown if loading fails.
 */
internal fun ImageUtils.loadImage(
    source: String,
    target: AppCompatImageView,
    viewSizer: (Drawable?) -> Unit,
    errorPlaceholder: Int?,
) = loadImage(
    url = source,
    holder = target,
    onSuccess = { viewSizer(it as? Drawable) },
    onError = errorPlaceholder?.let { placeholder -> { target.setImageResource(placeholder) } },
)

/** Opens [resId] sliding in from the right, with [args]. */
internal fun NavController.navigateSlideInRight(resId: Int, args: Bundle?) =
    navigateSlideInRight(itemID = resId, arguments = args)

/** Forgets the option picked on the option picker once it was applied. */
internal fun OptionPickerUiState.clear() {
    label = ""
    options = emptyList()
    query = ""
    selectedOption = null
    isSelected = false
}
