/*
 * Handles the document upload click. It logs the analytics event, starts loading the
 * document-upload form schema for the data partner, and then slides to the form screen.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.LinkItemNavigator
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.features.forms.fetchFormSchema

/**
 * Action for the document upload button.
 */
internal class DocumentUploadAction(
    private val fragment: LinkItemLoginFragment,
    private val dataPartner: ListResponse.DataPartner
) : () -> Unit {

    override fun invoke() {
        fragment.analytics.tracker.track(UserActionEvent.DOCUMENT_UPLOAD_CLICKED, emptyMap())

        fragment.userVerificationViewModel.fetchFormSchema(
            isDocUpload = true,
            linkItemId = dataPartner.partnerId,
            title = LinkItemIcon(dataPartner.logoUrl, dataPartner.name),
            formTemplateId = fragment.appState.response
                ?.body
                ?.failedLoginFlow
                ?.failedLoginFormTemplate
                ?: ""
        )

        // Navigation comes after the fetch call, so the schema request has already been issued
        // when the form destination opens.
        LinkItemNavigator.navigateSlideInRight(
            fragment.findNavController(),
            R.id.formFragment,
            null
        )
    }
}
