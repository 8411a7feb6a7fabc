package com.belsaro.ui.features.forms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belsaro.ui.features.forms.model.UploadedDocumentEntry
import com.belsaro.ui.global.models.DataPartnerAccount
import kotlinx.coroutines.launch

/** The files uploaded to the forms of the loaded account. */
internal val FormsViewModel.uploadedDocuments: MutableLiveData<List<UploadedDocumentEntry>?>
    get() = resultLiveData

/** True while the documents load or are removed. */
internal val FormsViewModel.isLoading: Boolean
    get() = loading

/**
 * Removes the documents uploaded for [account]: an account that only exists for its forms
 * (its item is [formLinkItemId]) is removed with them, any other keeps its connection and loses
 * the files of its forms. [onSuccess] runs once everything is removed.
 */
internal fun FormsViewModel.deleteAllErroneousDocuments(
    account: DataPartnerAccount,
    formLinkItemId: String,
    onSuccess: () -> Unit,
) {
    val linkItemId = account.dataPartner.partnerId
    val formsAccountId = account.accountId.takeIf { linkItemId == formLinkItemId }
    val formIds = uploadedDocuments.value.orEmpty().map { it.formId }.toSet()
    viewModelScope.launch(
        block = RemoveErroneousDocumentsCoroutine(this, formsAccountId, onSuccess, linkItemId, formIds)
    )
}
