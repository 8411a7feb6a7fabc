package com.belsaro.ui.features.connection.authentication.forgotpassword

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps the password reset pages inside the screen's web view. Links that are no web pages
 * (mailto:, tel:...) are handed to the app that handles them.
 */
internal class ForgotPasswordWebViewClient(
    private val fragment: ForgotPasswordFragment,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val scheme = request.url.scheme
        if (scheme == "http" || scheme == "https") {
            return false
        }
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, request.url))
        } catch (e: ActivityNotFoundException) {
            // No app handles the link; the page stays as it is.
        }
        return true
    }
}
