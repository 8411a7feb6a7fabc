/*
 * Runs one form flow: it loads a template's JSON schema, turns its properties and matching
 * dependency branches into FormField entries, keeps each field's file list in step with server
 * responses, and validates the entered values against the raw schema one page at a time.
 * fieldsById, schemaState and pageIndex are shared by nearly every method, and getFieldsForPage is
 * the single place that narrows fields to the current page. Account and form token ids are created
 * lazily through getSessionIds and cached in accountId and linkToken. filesListModel must be
 * assigned before any file method runs. Results and errors go out through LiveData fields.
 */
package com.belsaro.ui.features.forms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsaro.LinkSession
import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.data.network.CreateFormCall
import com.belsaro.data.network.LinkRepository
import com.belsaro.data.network.MultipartPart
import com.belsaro.data.network.SingleStringLinkCall
import com.belsaro.data.network.TwoStringLinkCall
import com.belsaro.data.network.UploadFileAction
import com.belsaro.data.network.callApi
import com.belsaro.analytics.linkItemId
import com.belsaro.analytics.linkItemName
import com.belsaro.data.network.LinkRequestSubmit
import com.belsaro.data.network.exceptions.ConnectionFailedException
import com.belsaro.data.network.exceptions.HttpResponseException
import com.belsaro.data.network.requests.AccountRequest
import com.belsaro.data.network.requests.CreateFormRequest
import com.belsaro.data.network.responses.FormTemplateResponse
import com.belsaro.data.network.responses.FormsResponse
import com.belsaro.data.repositories.ProfileRepository
import com.belsaro.data.repositories.SessionRepository
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.features.connection.authentication.login.ErrorPoster
import com.belsaro.ui.features.forms.model.FileStatus
import com.belsaro.ui.features.forms.model.FilesListModel
import com.belsaro.ui.features.forms.model.FormField
import com.belsaro.ui.features.forms.model.FormFile
import com.belsaro.ui.features.forms.model.FormModelBase
import com.belsaro.ui.features.forms.model.FormTemplate
import com.belsaro.ui.features.forms.model.LocalFormFileId
import com.belsaro.ui.features.forms.model.RemoteFormFileId
import com.google.gson.Gson
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import org.everit.json.schema.ValidationException
import org.everit.json.schema.loader.SchemaLoader
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection

/**
 * belsaroApi supplies the userId used to create the account, while formRepository and
 * accountRepository each expose their own belsaroApi that the network calls run against.
 */
internal class FormViewModel(
    val belsaroApi: LinkRepository,
    val formRepository: SessionRepository,
    private val accountRepository: ProfileRepository,
    val analytics: AnalyticsTracker,
    val config: LinkSession
) : ViewModel() {

    /**
     * Reset to false by initialize and set to true by retryRejectedUploads.
     */
    val submitEnabled = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Set to true whenever a field's file list is replaced by retryRejectedUploads or removeFile.
     */
    val filesChanged = MutableLiveData<Boolean>()
    val navigateEvent = MutableLiveData<Any?>()
    /**
     * Cleared to null by initialize.
     */
    val pendingFile = MutableLiveData<Any?>()

    /**
     * Supplies the id of the file field that the file methods act on; reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var filesListModel: FilesListModel

    var linkItemId: String = ""
    var isResubmit = false
    var callback: LinkItemIcon? = null
    var isUploadStarted = false
    /**
     * FormField objects here are the same instances that getFieldsForPage returns, so replacing
     * files or error on a page result also changes the entry in this map.
     */
    var fieldsById = mutableMapOf<String, FormField>()
    var defaultFieldValues: Map<String, Any?> = emptyMap()
    var schemaState: FormTemplate? = null
    var templateId = ""
    /**
     * Cached by createSession and cleared by initialize; a null value makes getSessionIds create a
     * new account.
     */
    var accountId: String? = null
    /**
     * Cached by fetchLinkToken; removeFile and retryRejectedUploads do nothing remote while it is
     * null.
     */
    var linkToken: String? = null
    /**
     * Indexes uiSchema groups; a value outside that list's range makes getFieldsForPage throw.
     */
    var pageIndex = 0
    var customerId: String? = null
    var isSandbox = false
    val maxFileSize = 16_000_000

    /**
     * Each pair links a file model to its running upload so removeFile and retryRejectedUploads
     * can cancel it.
     */
    var activeUploads: MutableList<Pair<FormModelBase, Deferred<FileStatus?>>> =
        mutableListOf()

    /**
     * Network failures and parse failures are caught separately, and both post to errorMessage and
     * return null instead of throwing.
     */
    suspend fun fetchFormSchema(template: String, version: String?): FormTemplate? {
        val response = try {
            formRepository.belsaroApi.callApi(
                block = TwoStringLinkCall(formRepository.belsaroApi, template, version)
            )
        } catch (error: Throwable) {
            ErrorPoster.postError(error, errorMessage)
            return null
        }

        return try {
            val jsonSchemaObj = response
                .rawJsonSchema
                .asJsonObject
                .also { it.addProperty("additionalProperties", true) }

            val jsonSchema =
                Gson().fromJson(jsonSchemaObj, FormTemplateResponse.JsonSchema::class.java)
            FormTemplate(
                jsonSchema = jsonSchema,
                rawJsonSchema = response.rawJsonSchema,
                uiSchema = response.uiSchema,
            )
        } catch (error: Throwable) {
            ErrorPoster.postError(error, errorMessage)
            return null
        }
    }

    /**
     * Returns the results list, or null after posting the error, so callers must treat null as
     * failure.
     */
    suspend fun fetchFormDetails(
        formId: String,
    ): List<FormsResponse.Form>? {
        try {
            val formsResponse = formRepository.belsaroApi.callApi(
                block = SingleStringLinkCall(formRepository.belsaroApi, formId)
            )
            return formsResponse.results
        } catch (error: Throwable) {
            ErrorPoster.postError(error, errorMessage)
            return null
        }
    }

    /**
     * Returns an empty map while no schema is loaded. Base properties are added first in schema
     * order, and any property that buildField maps to null is left out.
     */
    fun collectFieldValues(filledFields: Map<String, FormField>): LinkedHashMap<String, FormField> {
        val schema = schemaState ?: return linkedMapOf()
        val combinedFields = linkedMapOf<String, FormField>()

        schema.jsonSchema.properties.forEach { entry ->
            FormFieldMapper.buildField(
                entry,
                filledFields,
                schema.uiSchema.properties
            )
                ?.also { combinedFields[entry.key] = it }
        }

        (schema.jsonSchema.dependencies ?: mapOf()).forEach {
            // Each oneOf branch is tested on its own against combinedFields, which grows as
            // branches match, so later dependencies also see fields that earlier ones added.
            it.value.oneOf?.forEach { dependency ->
                val conditionals =
                    mutableMapOf<String, FormTemplateResponse.JsonSchema.Property>()
                // A dependency applies only if every already known field holds one of its allowed values
                var allMatched = true
                // A key already built acts as a condition, and a key not yet built becomes a field
                // to add. Example: with branch {country: enum [US], state}, country "US" adds
                // state, while country "CA" or an empty enum drops the branch.
                dependency.properties.forEach { entry ->
                    combinedFields[entry.key]?.let { field ->
                        if (!entry.value.enum.orEmpty().contains(field.value)) {
                            allMatched = false
                        }
                    } ?: conditionals.put(entry.key, entry.value)
                }

                if (allMatched) {
                    conditionals.forEach { entry ->
                        FormFieldMapper.buildField(
                            entry,
                            filledFields,
                            schema.uiSchema.properties
                        )
                            ?.also { combinedFields[entry.key] = it }
                    }
                }
            }
        }
        return combinedFields
    }

    /**
     * Creates an account with shouldRetry set and no catch, so failures reach the caller; the id
     * is stored both for analytics and in accountId.
     */
    suspend fun createSession(): String {
        val account = accountRepository.belsaroApi.callApi(
            shouldRetry = true,
            block = LinkRequestSubmit(
                accountRepository.belsaroApi, AccountRequest(
                    belsaroApi.userId,
                    emptyMap(),
                    linkItemId,
                    null,
                    null,
                    null,
                )
            )
        )
        analytics.accountId = account.id
        accountId = account.id
        return account.id
    }

    /**
     * Uses templateId, so initialize must run first; the returned id is cached in linkToken.
     */
    suspend fun fetchLinkToken(accountId: String): String {
        val formToken = formRepository.belsaroApi.callApi(
            block = CreateFormCall(
                formRepository.belsaroApi,
                CreateFormRequest(
                    account = accountId,
                    formTemplate = templateId,
                )
            )
        )
        linkToken = formToken.id
        return formToken.id
    }

    /**
     * Each network call runs only if its cached id is null, so repeated calls reuse one account
     * and one token.
     */
    suspend fun getSessionIds(): Pair<String, String> {
        val sessionId = accountId ?: createSession()
        val formToken = linkToken ?: fetchLinkToken(sessionId)
        return sessionId to formToken
    }

    /**
     * Keeps only uncancelled uploads and then cancels all of them, so after this line every
     * remaining entry is cancelled; this happens even when the early returns below are taken.
     */
    fun retryRejectedUploads() {
        activeUploads = activeUploads.filterNot { it.second.isCancelled }.toMutableList()
        activeUploads.forEach { it.second.cancel() }

        val linkToken = linkToken ?: return
        // Returns quietly when the file field is not on the current page.
        val pageFields = getFieldsForPage()[filesListModel.fieldId] ?: return
        // Remote files with NotAvailable or Rejected status get a delete launched in
        // viewModelScope; local files get no remote call.
        pageFields.files
            .filter { file -> file.status == FileStatus.NotAvailable || file.status == FileStatus.Rejected }
            .mapNotNull { it.fileId as? RemoteFormFileId }
            .forEach { file ->
                viewModelScope.launch(block = DeleteRejectedFile(this, linkToken, file))
            }

        // Gathers in-progress ids plus the error-status ids from getFailedFileIds, and drops them
        // from the list that the user sees.
        val activeAndFailedUploads = pageFields.files
            .filter { FileStatus.inProgressStatuses.contains(it.status) }
            .map { it.fileId } + getFailedFileIds()
        pageFields.files = pageFields.files
            .filterNot { it.fileId in activeAndFailedUploads }
            .toMutableList()

        submitEnabled.value = true
        filesChanged.value = true
    }

    /**
     * Returns null on success and otherwise an error FileStatus; exceptions never leave this
     * method.
     */
    suspend fun uploadFile(
        accountId: String,
        documentId: String,
        file: LocalFormFileId,
        multipart: MultipartPart
    ): FileStatus? {
        try {
            val form = formRepository.belsaroApi.callApi(
                block = UploadFileAction(
                    multipart,
                    formRepository.belsaroApi,
                    accountId,
                    documentId
                )
            )
            // On success the local placeholder with this id is removed before applyServerValues
            // merges the server's list for the same field.
            val pageFields = fieldsById.get(documentId)
            pageFields?.let {
                it.files = pageFields.files
                    .filterNot { it.fileId == file }
                    .toMutableList()
            }
            applyServerValues(form)

            // Local copies let both nullable values be checked once and captured by the launched
            // lookup.
            val linkToken = linkToken
            val accountId = this.accountId
            if (linkToken != null && accountId != null) {
                viewModelScope.launch { DelayedDocumentLookup(this@FormViewModel, accountId, linkToken)() }
            }
            return null
        } catch (error: Throwable) {
            // A connection failure also drops the local entry, but an HTTP failure leaves it in
            // the list with the returned status.
            if (error is ConnectionFailedException) {
                val pageFields = fieldsById.get(documentId)
                pageFields?.let {
                    it.files = pageFields.files
                        .filterNot { it.fileId == file }
                        .toMutableList()
                }
            }
            // HTTP 409 maps to ErrorDuplicate, and any other failure maps to ErrorFailedUploading.
            if (error is HttpResponseException && error.code == HttpURLConnection.HTTP_CONFLICT) {
                return FileStatus.ErrorDuplicate
            }
            return FileStatus.ErrorFailedUploading
        }
    }

    /**
     * Does nothing for a null response or null data. Only list values are read as file lists, and
     * other values are skipped.
     */
    fun applyServerValues(response: FormsResponse.Form?) {
        val serverFieldValues = response?.data ?: return
        serverFieldValues.forEach { (fieldId, value) ->
            val files = (value as? List<*>) ?: return@forEach
            val normalizedFiles = files.flatMap files@{ file ->
                val fileMapRaw = (file as? Map<*, *>) ?: return@files listOf()
                // An entry missing a string status, user_document or file_name is dropped, and an
                // unmatched status string becomes Unknown.
                val formStatus = fileMapRaw["status"] as? String ?: return@files listOf()
                val status =
                    FileStatus.values().firstOrNull { it.string == formStatus }
                        ?: FileStatus.Unknown
                listOf(
                    FormFile(
                        fileId = RemoteFormFileId(
                            fileMapRaw["user_document"] as? String
                                ?: return@files listOf()
                        ),
                        path = null,
                        name = fileMapRaw["file_name"] as? String ?: return@files listOf(),
                        status = status
                    )
                )
            }
            // The server list replaces all remote entries, and local entries are appended after
            // it. Example: [L1, Rold] plus server [R1] becomes [R1, L1].
            fieldsById.get(fieldId)?.apply {
                val nextFiles = normalizedFiles.toMutableList()
                // Files that are still only local are kept next to the server's list
                this.files.filter { file ->
                    when (file.fileId) {
                        is LocalFormFileId -> true
                        is RemoteFormFileId -> false
                        else -> false
                    }
                }.let {
                    nextFiles.addAll(it)
                }
                this.files = nextFiles
            }
        }
    }

    /**
     * Yields an empty list when the file field is not on the current page.
     */
    fun getFailedFileIds() =
        getFieldsForPage()[filesListModel.fieldId]
            ?.files
            ?.filter { FileStatus.errorStatuses.contains(it.status) }
            ?.map { file -> file.fileId }
            ?: emptyList()

    /**
     * Leaves out file fields, turns blank strings into null and drops them, keeping fieldsById
     * order. Example: {name: "Ann", note: "  "} gives {name: "Ann"}.
     */
    fun getNonBlankValues(): LinkedHashMap<String, String?> =
        fieldsById.filterNot { it.value.fileUploadUi != null }
            .mapValues { entry -> entry.value.value.ifBlank { null } }
            .filterNotTo(LinkedHashMap()) { entry -> entry.value == null }

    /**
     * Returns false while no schema is loaded. Each file field becomes an array of one empty
     * object per file, so the schema can check how many files there are but not their content.
     */
    fun validateForm(): Boolean {
        val schema = schemaState ?: return false
        val fileFields = fieldsById.filter { (_, field) -> field.fileUploadUi != null }
        val fileFormValues = fileFields.mapValues { (_, field) ->
            field.files.map { JSONObject() }
        }
        val formValues = JSONObject(getNonBlankValues())
        fileFormValues.forEach { (name, files) ->
            formValues.put(name, JSONArray(files))
        }
        return try {
            SchemaLoader.builder()
                .schemaJson(JSONObject(schema.rawJsonSchema.toString()))
                .draftV7Support()
                .build()
                .load()
                .build()
                .also { validator -> validator.validate(formValues) }
            true
        } catch (error: ValidationException) {
            // mapErrors yields field name to error entry pairs, which are written into each
            // matching field's error.
            val errors = error.mapErrors()
            // True while pages remain after the current one. Example: with 3 groups, pageIndex 1
            // gives 3 > 2 (true) and pageIndex 2 gives false.
            val isMultiPage =
                (schemaState?.uiSchema?.groups?.map { it.fields }?.size ?: 0) > pageIndex + 1
            // Before the last page, only errors on current-page fields fail the check, so errors
            // in later pages still return true.
            if (isMultiPage) {
                var allValid = true
                errors.forEach { (name, entry) ->
                    val formField = getFieldsForPage()[name]
                    if (formField != null) {
                        allValid = false
                        formField.error = FormFieldMapper.buildValidationError(entry, formField)
                    }
                }
                allValid
            } else {
                // On the last page every known field gets its error and the result is always
                // false.
                errors.forEach { (name, entry) ->
                    val formField = fieldsById[name]
                    if (formField != null) {
                        formField.error = FormFieldMapper.buildValidationError(entry, formField)
                    }
                }
                false
            }
        } catch (error: Throwable) {
            println(error)
            false
        }
    }

    /**
     * Without uiSchema groups every field counts as one page. Otherwise it returns the current
     * group's names that exist in fieldsById, in group order.
     */
    fun getFieldsForPage(): Map<String, FormField> {
        val fieldsPerPage = schemaState?.uiSchema?.groups
            ?.map { it.fields }
            ?: return fieldsById

        val result = mutableMapOf<String, FormField>()
        fieldsPerPage[pageIndex].forEach { fieldName ->
            fieldsById[fieldName]?.let { result[fieldName] = it }
        }
        return result
    }

    /**
     * Resets per-flow state and analytics flags. accountId is cleared so the next getSessionIds
     * creates a new account, while linkToken, fieldsById and schemaState keep their values.
     */
    fun initialize(
        isResubmit: Boolean,
        linkItemId: String,
        templateId: String,
        callback: LinkItemIcon?,
        isSandbox: Boolean = false,
        customerId: String? = null,
        defaultFieldValues: Map<String, Any?> = emptyMap(),
    ) {
        analytics.linkItemId = linkItemId
        analytics.linkItemName = null
        analytics.isGrouping = false
        analytics.scannerlessFlow = false
        submitEnabled.value = false
        this.isResubmit = isResubmit
        this.templateId = templateId
        this.linkItemId = linkItemId
        this.callback = callback
        this.accountId = null
        this.isUploadStarted = false
        this.pageIndex = 0
        this.customerId = customerId
        this.isSandbox = isSandbox
        this.defaultFieldValues = defaultFieldValues
        pendingFile.value = null
    }

    /**
     * Does nothing while linkToken is null. Ids are compared by equality, so a local id cancels
     * each upload paired with it.
     */
    fun removeFile(fileId: FormModelBase) {
        val linkToken = linkToken ?: return

        // If the file was added locally, then cancel it.
        if (fileId is LocalFormFileId) {
            activeUploads
                .filter { it.first == fileId }
                .forEach { it.second.cancel() }
        }
        fieldsById.get(filesListModel.fieldId)?.apply {
            this.files = this.files.filter { it.fileId != fileId }.toMutableList()
        }
        filesChanged.value = true

        // Only remote files need a server-side delete, which is launched after the list update.
        if (fileId is RemoteFormFileId) {
            viewModelScope.launch(block = DeleteRemoteFile(this, linkToken, fileId))
        }
    }

    /**
     * False when the file field is not on the current page. Otherwise it is true if any file there
     * is NotAvailable or Uploading.
     */
    fun hasPendingUploads(): Boolean =
        getFieldsForPage()[filesListModel.fieldId]
            ?.files
            .orEmpty()
            .any {
                it.status == FileStatus.NotAvailable ||
                        it.status == FileStatus.Uploading
            }

    companion object {
        @JvmField
        var defaultPageSize = 0
    }

    /** The outcome of the last submission: done ([FormDismissedState]) or failed ([FormErrorText]). */
    val formResult = MutableLiveData<FormResultBase>()
}
