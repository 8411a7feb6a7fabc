package com.belsaro.ui.global

import androidx.lifecycle.MutableLiveData
import com.belsaro.data.network.responses.Account

/** The account being linked (the connection's account). */
internal val AppState.linkedAccount: MutableLiveData<Account?>
    get() = statusLiveData

/** Connecting more accounts is not offered while an account's connection is retried. */
internal val AppState.isConnectMoreAccountsHidden: Boolean
    get() = isRetrying
