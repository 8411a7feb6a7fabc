/*
 * Removes erroneous documents either by linking one account to the item or by submitting the form
 * for each account in turn. onSuccess runs only when every issued request returned true, and the
 * loading flag is raised before the requests and lowered after them.
 */
package com.belsaro.ui.features.forms

import kotlinx.coroutines.CoroutineScope

internal class RemoveErroneousDocumentsCoroutine(private val viewModel: FormsViewModel, private val userAccountId: String?, private val onSuccess: () -> Unit, private val linkItemId: String, private val userAccountsIds: Set<String>): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        var success = true
        viewModel.loading = true
        // A non-null userAccountId takes priority and userAccountsIds is ignored; with null and an
        // empty set, success stays true and onSuccess still runs.
        if (userAccountId != null) {
            success = success && viewModel.linkAccount(userAccountId, linkItemId)
        } else {
            // Stops issuing requests after the first failure
            for (userAccountsId in userAccountsIds) {
                if (success) {
                    success = success && viewModel.submitForm(userAccountsId)
                }
            }
        }
        if (success)
            onSuccess()
        viewModel.loading = false
    }
}
