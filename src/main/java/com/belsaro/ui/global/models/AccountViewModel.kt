package com.belsaro.ui.global.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.LinkSession
import kotlinx.coroutines.launch

internal class AccountViewModel(val config: LinkSession, val screenEventManager: ConnectionEventLogger):ViewModel() {
    val pendingAccounts = MutableLiveData<Throwable?>()
    val message = MutableLiveData("")
    val loading = MutableLiveData<Boolean>()
    var initialized = false
    companion object {
        /**
         * This counter lives in the companion object, so all instances share it.
         */
        var loadCount = 0
    }


    /**
     * The analytics the error screen reports to.
     */
    val analytics: ConnectionEventLogger
        get() = screenEventManager

    /**
     * The error the error screen shows.
     */
    val errorLiveData: MutableLiveData<Throwable?>
        get() = pendingAccounts

    /**
     * Shows the copied-to-clipboard badge for two seconds (see ShowLoadingCoroutine).
     */
    fun showLoading() {
        viewModelScope.launch { ShowLoadingCoroutine(this@AccountViewModel)() }
    }
}
