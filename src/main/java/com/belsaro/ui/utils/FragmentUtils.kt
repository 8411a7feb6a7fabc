package com.belsaro.ui.utils

import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.belsaro.BelsaroMainActivity
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.common.sentry.SentryErrorReporter
import com.belsaro.common.sentry.SentryHook
import com.belsaro.data.network.MultipartPart
import com.belsaro.data.network.responses.Account
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.common.LinkItemNavState
import com.belsaro.ui.features.forms.FormFilesService
import com.belsaro.ui.features.forms.uploadFileSuspendLambda
import com.belsaro.ui.features.forms.model.FileStatus
import com.belsaro.ui.features.forms.model.FormFile
import com.belsaro.ui.features.forms.model.LocalFormFileId
import com.belsaro.ui.features.search.SearchItem
import com.belsaro.ui.features.search.model.SelectPayrollProviderConfig
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.ConnectionAccountHandler
import com.belsaro.ui.model.ItemType
import com.belsaro.ui.navigateTo
import com.belsaro.ui.navigateToAllProviders
import com.belsaro.ui.NavigationOptions
import com.belsaro.ui.navigateToPartner
import java.util.UUID
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The host must be an BelsaroMainActivity, because any other activity type makes the cast throw. A
 * detached fragment has a null activity, so the call does nothing.
 */
internal fun Fragment.notifyMainActivity() {
    (activity as BelsaroMainActivity?)?.closeLink("x")
}

/**
 * Checks that the fragment's activity is present and not finishing, and that the current destination is [destinationId]
 */
internal fun Fragment.isOnDestination(@IdRes destinationId: Int): Boolean {
    // The null check runs first so requireActivity() cannot throw for a detached fragment.
    return activity != null && !requireActivity().isFinishing && findNavController().currentDestination?.id == destinationId
}

/**
 * Add the specified [path] as an upload request for the associated [fieldId] of the provided [viewModel]
 */
internal fun Fragment.uploadFileToForm(
    path: Uri,
    name: String,
    mimeType: String?,
    viewModel: FormFilesService
) {
    var menuType = mimeType

    val contentResolver = requireContext().contentResolver
    // If the uri cannot be opened, the upload ends without adding anything to the list.
    val inputStream = contentResolver.openInputStream(path) ?: return

    // Attempt to fetch the menuType if it's not provided
    if (menuType == null) {
        menuType = path.scheme?.let { scheme ->
            when (scheme) {
                "content" ->
                    contentResolver.getType(path)

                "file" -> {
                    // Any exception while reading the extension becomes null, which ends the
                    // upload through the return below.
                    runCatching {
                        android.webkit.MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path.toString()))
                    }.getOrNull()
                }

                else ->
                    null
            }
        } ?: run {
            inputStream.close()
            return
        }
    }

    // The whole stream is read into memory, so the size check applies to the bytes actually read.
    val file = MultipartPart(
        data = inputStream.use { it.readBytes() },
        contentType = menuType,
        name = name
    )

    val fieldId = viewModel.filesListModel.fieldId
    // The limit is inclusive: a file of exactly maxFileSize bytes uploads, and one byte more is
    // marked ErrorSizeExceeded.
    val success = file.data.size <= viewModel.maxFileSize
    // This random local id links the list entry to the result of the upload started below.
    val fileId = LocalFormFileId(UUID.randomUUID().toString())

    // If fieldId has no entry in fieldsById, nothing is added here, but an in-limit file is still
    // uploaded below.
    viewModel.fieldsById[fieldId]?.let { field -> field.files = field.files +
        FormFile(
            fileId = fileId,
            path = path,
            name = file.name,
            status = if (success) FileStatus.Uploading else FileStatus.ErrorSizeExceeded
        )
    }

    // Update the current files values
    viewModel.fieldsById = viewModel.collectFieldValues(viewModel.fieldsById)

    // Notify the observers
    viewModel.submitEnabled.value = true
    // Oversized files also reach this point, so they appear in the list with their error status.
    viewModel.filesChanged.value = true

    // Only files within the limit are sent. The upload runs in viewModelScope, so it is not
    // cancelled with this fragment's view.
    if (success) {
        viewModel.viewModelScope.launch {
            viewModel.uploadFileSuspendLambda(fieldId, fileId, file, this)
        }
    }
}

/**
 * Handles a click on a link item: a grouping item opens the document upload form,
 * any other item is offered to [linkItemNavBottomSheetsState] first and otherwise opens the partner screen.
 */
internal fun BaseFragment.handleLinkItemClick(
    linkItemFlow: ConnectionAccountHandler,
    screenConfig: SelectPayrollProviderConfig,
    itemAndAccount: Pair<SearchItem, Account?>,
    linkItemNavBottomSheetsState: LinkItemNavState,
    trackClick: () -> Unit,
    trackScreenOnSheetClose: () -> Unit
) {
    val analyticsTracker: AnalyticsTracker = inject<AnalyticsTracker>().value

    val linkItem = itemAndAccount.first
    val account = itemAndAccount.second
    // The account is updated before either branch, so both the form flow and the partner flow see
    // the selected item.
    linkItemFlow.updateAccount(
        partner = linkItem,
        account = account,
    )

    // track analytics
    trackClick()

    // check grouping item first
    if (linkItem.dataPartner.isGrouping) {
        val grouping = linkItem.dataPartner

        val config: LinkSession = inject<LinkSession>().value
        val viewModel: FormFilesService = sharedViewModel<FormFilesService>().value

        // Missing session data falls back to empty ids rather than aborting the form flow.
        val groupingId: String = config.response?.internal?.payrollProvidersGroupingTemplateId ?: ""
        val formKey: String = config.response?.internal?.forms?.formLinkItemId ?: ""
        val title: LinkItemIcon = LinkItemIcon(logoUrl = grouping.logoUrl, name = grouping.name)
        val formType: String = grouping.name
        // The metadata is empty when no scannerlessItem is configured.
        val metadata = screenConfig.scannerlessItem?.let { mapOf("company_name" to it.name) }
            ?: emptyMap()

        // bootstrap the session data
        viewModel.initialize(
            isResubmit = false,
            linkItemId = formKey,
            templateId = groupingId,
            callback = title,
            defaultFieldValues = metadata
        )

        // navigate directly to the form
        findNavController().navigateTo(R.id.formFragment, null)
        // Grouping items never reach the nav state or the partner screen.
        return
    }

    // let the nav state handle the item if it can
    if (linkItemNavBottomSheetsState.handleLinkItem(linkItem = linkItem)) {
        // When the nav state accepts the item, the partner screen is skipped.
        return
    }

    // otherwise open the partner screen
    navigateToPartner(linkItem, NavigationOptions(), linkItemNavBottomSheetsState)
}

/**
 * Handle the no link item flows
 */
internal fun Fragment.handleNoLinkItemFlow(term: String) {
    val appState: AppState = inject<AppState>().value
    val accountIdentitiesHandler: ConnectionAccountHandler = inject<ConnectionAccountHandler>().value
    val viewModel: FormFilesService = sharedViewModel<FormFilesService>().value

    val config = appState.config
    val sentry: SentryHook = inject<SentryHook>().value
    val state = appState.secondaryStatus

    // a missing or unknown behaviour value is reported to sentry
    when (val itemType = state?.behaviour?.let { ItemType.values().find { type -> type.id == it } }) {
        // This is null when there is no secondary status, no behaviour, or no ItemType with a
        // matching id. The cast throws if the injected hook is not a SentryErrorReporter.
        null -> {
            (sentry as SentryErrorReporter).captureMessage("A client customisation with an unsupported no_link_item_flow.behaviour value has been detected")
        }

        ItemType.PAYROLL_PROVIDER_SELECTION_WITH_DOC_UPLOAD_FORM,
        ItemType.DOC_UPLOAD_FORM -> {
            // Both types open the popular providers list, and only the payroll variant sets
            // shouldDisplayForm.
            val isPayrollProvider = itemType == ItemType.PAYROLL_PROVIDER_SELECTION_WITH_DOC_UPLOAD_FORM
            findNavController().navigateTo(
                R.id.popularPayrollProvidersFragment,
                bundleOf(
                    "SelectPayrollProviderConfig" to SelectPayrollProviderConfig(
                        dataPartner = null,
                        specialFormTemplateId = appState.secondaryStatus?.templateId ?: "",
                        isDocUpload = isPayrollProvider
                    )
                )
            )
        }

        ItemType.PAYROLL_PROVIDER_SELECTION_WITH_INCOME_SOURCE_FORM -> {
            findNavController().navigateToAllProviders(accountIdentitiesHandler.findDestination(null), null)
        }

        ItemType.CALLBACK -> {
            // Without a callback nothing happens and the link stays open. With one, it receives
            // the search term and then the link closes.
            config.onCantFindItemClicked?.let {
                it(term)
                notifyMainActivity()
            }
        }

        ItemType.INCOME_SOURCE_FORM -> {
            // The form link item id is passed as formKey, and the secondary status groupingId as
            // groupingId.
            val groupingId = config.response?.internal?.forms?.formLinkItemId ?: ""
            val grouping = appState.secondaryStatus?.templateId ?: ""
            viewModel.initialize(
                isResubmit = false,
                linkItemId = groupingId,
                templateId = grouping,
                callback = null
            )
            findNavController().navigateTo(R.id.formFragment, null)
        }

        else -> {
            // do nothing
        }
    }
}

/**
 * Applies the system bar and keyboard insets as margins on the fragment's root view
 */
internal fun Fragment.applyDefaultWindowInsetsBehaviour(
    applyTop: Boolean = true,
    applyBottom: Boolean = true,
    onKeyboardVisibilityChange: (Boolean) -> Unit = {},
    handler: (insets: Insets) -> Unit = {}
) {
    // Captured by the listener, so only the first dispatch records the view's original margins.
    var isInitial = true

    // Margins the view had before any insets were applied
    var initialInsets = Insets.NONE

    // Apply margins to cover system UI
    ViewCompat.setOnApplyWindowInsetsListener(requireView()) { view, windowInsets ->
        val systemInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Keyboard handling
        val rootWindowInsets = ViewCompat.getRootWindowInsets(view)
        val imeVisible = rootWindowInsets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        val imeHeight = rootWindowInsets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0

        // The root view must have FrameLayout.LayoutParams, otherwise the cast throws.
        val wParams = (requireView().layoutParams as FrameLayout.LayoutParams)
        if (isInitial) {
            isInitial = false

            // Storing the base margin once stops the insets from piling up. For example, a
            // topMargin of 16 with a 24 status bar gives 40 on every dispatch, not 64 on the
            // second one.
            initialInsets = Insets.of(0, wParams.topMargin, 0, wParams.bottomMargin)
        }

        // Gather insets for new margins
        val newInsets = Insets.of(
            0,
            systemInsets.top,
            0,
            if (imeVisible) imeHeight else systemInsets.bottom
        )

        // Set new margins
        wParams.setMargins(
            wParams.leftMargin,
            initialInsets.top + (if (applyTop) newInsets.top else 0),
            wParams.rightMargin,
            initialInsets.bottom + (if (applyBottom) newInsets.bottom else 0)
        )

        // The handler gets the raw insets, whatever applyTop and applyBottom are set to.
        handler(newInsets)

        // Reassigning the params makes the view lay out again with the new margins.
        requireView().layoutParams = wParams

        // Notify keyboard visibility change
        onKeyboardVisibilityChange(imeVisible)

        // Consuming the insets keeps child views from applying the same bar and keyboard space
        // again.
        WindowInsetsCompat.CONSUMED
    }
}
