/*
 * Reads the deeplink-context flag from the fragment arguments; missing arguments or a missing key
 * give false.
 */
package com.belsaro.ui.features.forms

internal class DeeplinkContextArgumentReader(private val fragment: UploadedDocumentsInfoFragment) : Function0<Boolean> {
    override fun invoke(): Boolean = fragment.arguments?.getBoolean("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT") ?: false
}
