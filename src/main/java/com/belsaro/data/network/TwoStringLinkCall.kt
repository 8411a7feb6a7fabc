/*
 * Gets a form template by user form id and template slug.
 */
package com.belsaro.data.network

suspend fun LinkRepository.TwoStringLinkCall(
    userFormId: String,
    formTemplateSlug: String
) =
    linkService.getFormTemplate(
        authHeader,
        userFormId,
        formTemplateSlug
    )
