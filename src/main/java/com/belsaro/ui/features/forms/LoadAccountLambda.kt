/*
 * Loads an account's uploaded documents and publishes them to the view model. It flattens the
 * list-valued data of every form result into UploadedDocumentEntry rows. Any thrown error goes to
 * ErrorPoster and leaves the previous list in place.
 */
package com.belsaro.ui.features.forms

import com.belsaro.data.repositories.getUserDocuments

import com.belsaro.ui.features.connection.authentication.login.ErrorPoster
import com.belsaro.ui.features.forms.model.UploadedDocumentEntry
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat

internal class LoadAccountLambda(
    private val viewModel: FormsViewModel,
    private val accountId: String,
    private val dateParser: SimpleDateFormat,
    private val dateFormatter: SimpleDateFormat,
) : suspend () -> Unit {

    override suspend fun invoke() {
        try {
            val response = viewModel.accountRepository.getUserDocuments(accountId)
            viewModel.uploadedDocuments.value = response.results.flatMap { formResult ->
                formResult.data.flatMap { (_, value) ->
                    val items = value as? List<*> ?: return@flatMap emptyList()
                    items.filterIsInstance<Map<String, Any>>().mapNotNull { map ->
                        parseDocument(formResult.id, map)
                    }
                }
            }
        } catch (throwable: Throwable) {
            ErrorPoster.postError(throwable, viewModel.errorLiveData)
        }
    }

    private fun parseDocument(
        formId: String,
        map: Map<String, Any>,
    ): UploadedDocumentEntry? {
        // A missing or wrongly typed field returns null, so mapNotNull drops that document;
        // SimpleDateFormat.parse throws on unparsable text, which aborts the whole load.
        val rawSize = map["size"] as? Double ?: return null
        val createdAtStr = map["created_at"] as? String ?: return null
        val parsed = dateParser.parse(createdAtStr) ?: return null
        val documentId = map["user_document"] as? String ?: return null
        val name = map["file_name"] as? String ?: return null

        // Converts the size to megabytes at one decimal, rounding half up: 1234567.0 becomes 1.2
        // and 40000.0 becomes 0.0. The zero check works with equals because both sides have scale
        // 1.
        var sizeMb = BigDecimal(rawSize.toString()).divide(BigDecimal.valueOf(1000000), 1, RoundingMode.HALF_UP)
        // Sizes that round down to zero are shown as 0.1 MB
        if (sizeMb == BigDecimal("0.0")) sizeMb = BigDecimal("0.1")

        return UploadedDocumentEntry(formId, documentId, name, sizeMb, dateFormatter.format(parsed))
    }
}
