package com.belsaro.data.network

import com.belsaro.data.network.exceptions.ServerErrorException
import com.belsaro.data.network.requests.CreateFormRequest
import com.belsaro.data.network.responses.Account
import com.belsaro.data.network.responses.FormResponse
import com.belsaro.data.network.responses.FormTemplateResponse
import com.belsaro.data.network.responses.FormsResponse

/*
 * Class-style forms of the user-form calls, as the forms screens call them
 * (`callApi(call = CreateFormCall(repo, request))`, `callApi { UpdateLinkAction(repo, id, answers) }`).
 */

/**
 * [LinkRepository.callApi] for callers that name the call [block]; [shouldRetry] is its
 * isRetryable.
 */
internal suspend fun <T> LinkRepository.callApi(shouldRetry: Boolean = false, block: suspend () -> T): T =
    callApi(isRetryable = shouldRetry, call = block)

/**
 * Creates the account of [block]'s request; the service answers with the new account.
 */
internal suspend fun LinkRepository.callApi(shouldRetry: Boolean = false, block: LinkRequestSubmit): Account =
    callApi(isRetryable = shouldRetry) { block() as Account }

/**
 * The form template [template] in its [version], the latest one when null
 * (GET link/v2/form-templates/{id}); an empty answer is a server error.
 */
internal fun TwoStringLinkCall(
    linkRepository: LinkRepository,
    template: String,
    version: String?,
): suspend () -> FormTemplateResponse = {
    linkRepository.linkService.getFormTemplate(linkRepository.authHeader, template, version)
        ?: throw ServerErrorException.INSTANCE
}

/** The user forms of the account [accountId] (GET link/v2/user-forms). */
internal fun SingleStringLinkCall(linkRepository: LinkRepository, accountId: String): suspend () -> FormsResponse =
    { linkRepository.SingleStringLinkCall(accountId) }

/**
 * Creates the user form of an account for a form template (POST link/v2/user-forms).
 */
internal class CreateFormCall(
    private val linkRepository: LinkRepository,
    private val request: CreateFormRequest,
) : suspend () -> FormResponse {
    override suspend fun invoke(): FormResponse = linkRepository.LinkRequestCall(request)
}

/**
 * Uploads one file to the [field] of the user form [formId] (multipart POST of its answer).
 */
internal class UploadFileAction(
    private val fileData: MultipartPart,
    private val linkRepository: LinkRepository,
    private val formId: String,
    private val field: String,
) : suspend () -> FormsResponse.Form {
    override suspend fun invoke(): FormsResponse.Form =
        linkRepository.uploadFileAction(fileData, formId, field)
}

/**
 * Saves the text answers of the user form [formId].
 */
internal suspend fun UpdateLinkAction(
    linkRepository: LinkRepository,
    formId: String,
    answers: Map<String, String?>,
) = linkRepository.updateLinkAction(formId, answers)

/**
 * Finishes the user form [formId] once its answers are saved (POST link/v2/user-forms/{id}/submit);
 * throws when the service reports an unsuccessful response.
 */
internal suspend fun DeleteLinkAction(linkRepository: LinkRepository, formId: String) {
    ResponseChecker.throwIfUnsuccessful(
        linkRepository.linkService.submitUserForm(authorization = linkRepository.authHeader, formId = formId)
    )
}
