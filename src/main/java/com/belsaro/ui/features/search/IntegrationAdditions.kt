package com.belsaro.ui.features.search

import com.belsaro.data.network.exceptions.ServerErrorException
import com.belsaro.ui.features.connection.authentication.login.ErrorPoster
import com.belsaro.ui.global.ConnectionsLoader
import com.belsaro.ui.global.models.DeepLinkForms
import com.belsaro.ui.model.ItemKind
import kotlin.coroutines.cancellation.CancellationException

/**
 * The intro's secondary (document upload) flow of the form template [templateId] with
 * [behaviour], resolved like a forms deep link: only the document upload form template is
 * accepted, and the session's link item and the user's accounts are loaded for it. Null when it
 * can't be started; the failure is then posted to [SearchViewModel.navigationEvent].
 */
internal suspend fun SearchViewModel.clearLiveConnectionStatus(
    templateId: String,
    behaviour: String?,
): DeepLinkForms? = try {
    if (ItemKind.values().firstOrNull { it.id == templateId } != ItemKind.DOC_UPLOAD_FORM) {
        throw ServerErrorException.INSTANCE
    }
    val (item, accounts) = ConnectionsLoader(appState, accountRepository, searchRepository)
        .resolveSearchResults(config.linkToken)
    DeepLinkForms(item, accounts, config.linkToken, behaviour ?: "")
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    ErrorPoster.postError(e, navigationEvent)
    null
}
