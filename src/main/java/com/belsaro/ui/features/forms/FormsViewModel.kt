/*
 * Backs the forms screens with account and form operations. The suspend calls unlink an account or
 * fetch a link form result; on failure they post the error to errorLiveData and return false.
 * loadAccount clears resultLiveData, then starts a coroutine that fills it. The loading flag is
 * true only while that coroutine runs, and it is a plain var rather than observable data.
 */
package com.belsaro.ui.features.forms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsaro.AccountData
import com.belsaro.LinkSession
import com.belsaro.data.network.LinkRepository
import com.belsaro.data.repositories.ProfileRepository
import com.belsaro.data.repositories.SessionRepository
import com.belsaro.data.repositories.getLinkFormResult
import com.belsaro.data.repositories.unlinkProfileAccount
import com.belsaro.ui.features.forms.model.UploadedDocumentEntry
import com.belsaro.ui.features.connection.authentication.login.ErrorPoster
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch

internal class FormsViewModel(
    val belsaroApi: LinkRepository,
    val accountRepository: ProfileRepository,
    private val formRepository: SessionRepository,
    private val config: LinkSession
) :
    ViewModel() {
    val resultLiveData = MutableLiveData<List<UploadedDocumentEntry>?>()
    val errorLiveData = MutableLiveData<Any?>()
    var loading = false

    /**
     * Unlinking runs first. Only if it succeeds is onAccountRemoved notified, and the call is
     * skipped when that callback is null; it receives the URL, the current user id and the method.
     * A failure in either step posts the error and returns false.
     */
    suspend fun linkAccount(formsLinkUrl: String, formsLinkMethod: String): Boolean {
        try {
            accountRepository.unlinkProfileAccount(formsLinkUrl)
        } catch (e: Throwable) {
            ErrorPoster.postError(e, errorLiveData)
            return false
        }
        try {
            config.onAccountRemoved?.invoke(AccountData(formsLinkUrl, belsaroApi.userId, formsLinkMethod))
            return true
        } catch (e: Throwable) {
            ErrorPoster.postError(e, errorLiveData)
            return false
        }
    }

    // Handles a form submit response if there is no error
    suspend fun submitForm(formLinkUrl: String): Boolean {
        // The fetched result is discarded, so success means only that nothing was thrown.
        try {
            formRepository.getLinkFormResult(formLinkUrl)
        } catch (e: Throwable) {
            ErrorPoster.postError(e, errorLiveData)
            return false
        }
        return true
    }

    // Loads the files uploaded to the account's forms, with their timestamps reformatted
    fun loadAccount(accountId: String) {
        // Cleared first so that observers see null until the new list arrives.
        resultLiveData.value = null
        // Both formats are built here and passed to LoadAccountLambda. Each uses UTC, so
        // reformatting a timestamp does not shift it into the device time zone.
        val utcDateWithSecondsFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        utcDateWithSecondsFormat.timeZone = TimeZone.getTimeZone("UTC")

        val utcDateWithoutSecondsFormat = SimpleDateFormat("MMM dd, yyyy  hh:mm a", Locale.getDefault())
        utcDateWithoutSecondsFormat.timeZone = TimeZone.getTimeZone("UTC")

        viewModelScope.launch {
            loading = true
            LoadAccountLambda(this@FormsViewModel, accountId, utcDateWithSecondsFormat, utcDateWithoutSecondsFormat)()
            // Reached on both success and failure, because LoadAccountLambda catches every Throwable.
            loading = false
        }
    }
}
