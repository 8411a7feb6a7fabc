package com.belsaro.data.repositories

import com.belsaro.data.network.CheckedLinkCall
import com.belsaro.data.network.LinkCallExecutor
import com.belsaro.data.network.SingleStringLinkCall
import com.belsaro.data.network.StringLinkCall
import com.belsaro.data.network.getLinkAction

/*
 * The calls of the documents and forms screens (user forms of an account, their files).
 */

/** The account [accountId] (GET link/v2/accounts/{id}). */
internal suspend fun ProfileRepository.getAccount(accountId: String) =
    belsaroApi.callApi { belsaroApi.StringLinkCall(accountId) }

/** Removes the account [accountId] (DELETE link/v2/accounts/{id}). */
internal suspend fun ProfileRepository.unlinkProfileAccount(accountId: String) =
    belsaroApi.callApi { belsaroApi.CheckedLinkCall(accountId) }

/** The user forms of the account [accountId], with the files uploaded to them. */
internal suspend fun ProfileRepository.getUserDocuments(accountId: String) =
    belsaroApi.callApi { belsaroApi.SingleStringLinkCall(accountId) }

/** Removes every file uploaded to the user form [formId]. */
internal suspend fun SessionRepository.getLinkFormResult(formId: String) =
    belsaroApi.callApi { belsaroApi.getLinkAction(formId) }

/** Removes the file [fileId] of the user form [formId]. */
internal suspend fun SessionRepository.linkForm(formId: String, fileId: String) =
    belsaroApi.callApi { LinkCallExecutor(belsaroApi, formId, fileId)() }
