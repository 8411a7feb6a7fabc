package com.belsaro.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The shared [Typography] under the name newer screens use. */
internal typealias AppTypography = Typography

/** Weight of the regular face. */
val FontWeight.Companion.Regular: FontWeight
    get() = FontWeight.Normal

/** Weight of the Book face (see [Typography]). */
val FontWeight.Companion.bookWeight: FontWeight
    get() = FontWeight.Book

/** Weight of the Book face (see [Typography]). */
fun FontWeight.Companion.bookWeight(): FontWeight = FontWeight.Book

internal val CaptionTextStyle: TextStyle get() = Typography.captionLarge

internal val ErrorTextStyle: TextStyle get() = Typography.bodySmall
