package com.belsaro.ui.utils

import kotlin.text.startsWith

fun normalizeUrl(url: String): String? {
    return when {
        url.startsWith("http").not() -> {
            "https://$url"
        }
        url.startsWith("https") -> {
            url
        }
        else -> {
            null
        }
    }
}
