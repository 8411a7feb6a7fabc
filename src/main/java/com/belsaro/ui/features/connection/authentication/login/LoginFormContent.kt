/*
 * A restart lambda that redraws the document upload card for one model by calling the fragment's
 * static render function.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.belsaro.ui.features.connection.authentication.login.models.DocumentsUpload

internal class LoginFormContent(
    private val fragment: LinkItemLoginFragment,
    private val model: DocumentsUpload,
    private val changedFlags: Int
) :
    (Composer, Int) -> Unit {
    /**
     * The stored flags, with the lowest bit set, are passed on in place of the changed value
     * received here.
     */
    override fun invoke(
        composer: Composer,
        changed: Int
    ) = LinkItemLoginFragment.renderDocUploadCard(
        fragment,
        model,
        composer,
        updateChangedFlags(changedFlags or 1)
    )
}
