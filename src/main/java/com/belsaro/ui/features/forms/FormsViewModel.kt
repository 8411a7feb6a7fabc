package com.belsaro.ui.features.forms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsaro.AccountData
import com.belsaro.LinkSession
import com.belsaro.data.network.LinkRepository
import com.belsaro.data.repositories.ProfileRepository
import com.belsaro.data.repositories.SessionRepository
import com.belsaro.ui.features.connection.authentication.login.ErrorPoster
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch

class FormsViewModel(
    val belsaroApi: LinkRepository,
    private val accountRepository: ProfileRepository,
    private val formRepository: SessionRepository,
    private val config: LinkSession
) :
    ViewModel() {
    val resultLiveData = MutableLiveData<Any?>()
    private val errorLiveData = MutableLiveData<Any?>()
    private var loading = false

    /**
     * Returns false and posts the error if either the unlink or the removal callback throws. The
     * callback runs only after the unlink succeeds, and a null callback still yields true.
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
        // Only whether the call throws matters here.
        try {
            formRepository.getLinkFormResult(formLinkUrl)
        } catch (e: Throwable) {
            ErrorPoster.postError(e, errorLiveData)
            return false
        }
        return true
    }

    // Loads the account and reformats the timestamps of its uploaded files
    fun loadAccount(accountId: String) {
        // Cleared first so observers don't keep the previous account while this one loads.
        resultLiveData.value = null
        // Reads stored timestamps as UTC. For example, 17:05:09 in this form is redisplayed as
        // 05:05 PM.
        val utcDateWithSecondsFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        utcDateWithSecondsFormat.timeZone = TimeZone.getTimeZone("UTC")

        // Both formats use UTC, so the shown time is UTC, not device-local time.
        val utcDateWithoutSecondsFormat = SimpleDateFormat("MMM dd, yyyy  hh:mm a", Locale.getDefault())
        utcDateWithoutSecondsFormat.timeZone = TimeZone.getTimeZone("UTC")

        viewModelScope.launch {
            loading = true
            try {
                val account = accountRepository.getAccount(accountId)

                // Parse timestamps of files uploaded by the user
                val files = account.form?.data?.files
                // Tries the stored timestamp form first, then the display form, so
                // already-formatted values are normalised. Values that fit neither form keep their
                // original string.
                files?.forEach { file ->
                    try {
                        file.updatedAt = utcDateWithoutSecondsFormat.format(
                            utcDateWithSecondsFormat.parse(
                                file.updatedAt
                            )
                        )
                    } catch (e: ParseException) {
                        try {
                            file.updatedAt = utcDateWithoutSecondsFormat.format(
                                utcDateWithoutSecondsFormat.parse(
                                    file.updatedAt
                                )
                            )
                        } catch (e: ParseException) {
                            file.updatedAt = file.updatedAt
                        }
                    }
                }
                // Set only when loading and formatting finish without an exception; otherwise only
                // the error is posted.
                resultLiveData.value = account
            } catch (e: Throwable) {
                ErrorPoster.postError(e, errorLiveData)
            }
            // Reached on both success and failure, because every Throwable is caught above.
            loading = false
        }
    }
}
