/*
 * Reports whether the FormFragment's arguments mark a document upload in deep-link context, giving
 * false when arguments are null or lack the key.
 */
package com.belsaro.ui.features.forms

import kotlin.jvm.internal.Lambda

internal class DocUploadDeepLinkLambda(private val fragment: FormFragment) : Lambda<Boolean>(0),
    () -> Boolean {
    override fun invoke(): Boolean = fragment.arguments?.getBoolean("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT") ?: false
}
