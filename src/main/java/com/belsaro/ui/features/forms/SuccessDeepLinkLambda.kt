/*
 * Reads the deep-link document upload flag from FormSuccessFragment arguments, giving false when
 * there are no arguments or the key is absent.
 */
package com.belsaro.ui.features.forms

import kotlin.jvm.internal.Lambda

internal class SuccessDeepLinkLambda(private val fragment: FormSuccessFragment) : Lambda<Boolean>(0), () -> Boolean {
    override fun invoke(): Boolean =  fragment.arguments?.getBoolean("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT")?:false
}
