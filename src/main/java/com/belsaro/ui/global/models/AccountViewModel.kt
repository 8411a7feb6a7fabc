package com.belsaro.ui.global.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.LinkSession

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


}
