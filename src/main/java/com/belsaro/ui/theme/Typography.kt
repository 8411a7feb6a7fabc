/*
 * Builds the Compose text styles from two font families: a Circular family with Book (450) and
 * Normal faces, and a mono family with only a Normal face. Every style shares the ss08 feature
 * setting and platformStyle. All styles except paragraphLarge also share lineHeightStyle, so
 * editing one of those private fields changes nearly every style at once. Styles differ only in
 * family, size, line height, weight and letter spacing.
 */
package com.belsaro.ui.theme

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp
import com.belsaro.R

// Weight 450 used by the Circular "Book" face
internal val FontWeight.Companion.Book: FontWeight
    get() = FontWeight(450)

internal object Typography {
    // Faces are chosen by weight. Styles that set FontWeight.Book resolve to arg_circular_book.
    // Styles that set no weight get the default Normal weight and resolve to arg_circular_regular.
    private val circularFontFamily = FontFamily(
        androidx.compose.ui.text.font.Font(R.font.arg_circular_book, FontWeight.Book),
        androidx.compose.ui.text.font.Font(R.font.arg_circular_regular, FontWeight.Normal)
    )

    // Has only a Normal face, so a bolder weight requested with this family has no matching face
    // and may be synthesized.
    private val monoFontFamily = FontFamily(
        androidx.compose.ui.text.font.Font(R.font.arg_circular_mono_regular, FontWeight.Normal)
    )

    // Turning off font padding makes the line box follow the sp lineHeight values below, without
    // the font's extra top and bottom padding.
    private val platformStyle = PlatformTextStyle(includeFontPadding = false)

    // Proportional alignment splits the gap between fontSize and lineHeight above and below the
    // glyphs in proportion to ascent and descent. Trim.None keeps that space on the first and last
    // lines too. For headlineLarge, 46sp minus 40sp leaves 6sp, split this way with nothing
    // trimmed.
    private val lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Proportional,
        trim = LineHeightStyle.Trim.None
    )

    // The -1sp letterSpacing tightens each character advance; headlineMedium and titleLarge use
    // the same value.
    val headlineLarge = TextStyle(
        fontFeatureSettings = "ss08",
        fontFamily = circularFontFamily,
        fontSize = 40.sp,
        lineHeight = 46.sp,
        letterSpacing = (-1).sp,

        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle
    )

    val headlineMedium = TextStyle(
        fontFeatureSettings = "ss08",
        fontFamily = circularFontFamily,
        fontSize = 34.sp,
        lineHeight = 38.sp,
        letterSpacing = (-1).sp,

        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle
    )

    // From here down to bodyLarge, each style requests FontWeight.Book, so it renders with the
    // Book face rather than Regular.
    val titleLarge = TextStyle(
        fontFeatureSettings = "ss08",
        fontFamily = circularFontFamily,
        fontSize = 28.sp,
        lineHeight = 34.sp,
        fontWeight = FontWeight.Book,
        letterSpacing = (-1).sp,

        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle
    )

    val titleMedium = TextStyle(
        fontFeatureSettings = "ss08",
        fontFamily = circularFontFamily,
        fontSize = 25.sp,
        lineHeight = 32.sp,
        fontWeight = FontWeight.Book,

        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle
    )

    val titleSmall = TextStyle(
        fontFeatureSettings = "ss08",
        fontFamily = circularFontFamily,
        fontSize = 20.sp,
        lineHeight = 26.sp,
        fontWeight = FontWeight.Book,

        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle
    )

    val subheadingLarge = TextStyle(
        fontFeatureSettings = "ss08",
        fontFamily = circularFontFamily,
        fontSize = 18.sp,
        lineHeight = 24.sp,
        fontWeight = FontWeight.Book,

        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle
    )

    val bodyLarge = TextStyle(
        fontFeatureSettings = "ss08",
        fontFamily = circularFontFamily,
        fontSize = 16.sp,
        lineHeight = 22.sp,
        fontWeight = FontWeight.Book,

        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle
    )

    // Uses the default line height style
    val paragraphLarge = TextStyle(
        fontFeatureSettings = "ss08",
        fontFamily = circularFontFamily,
        fontSize = 20.sp,
        lineHeight = 28.sp,

        platformStyle = platformStyle
    )

    val paragraphMedium = TextStyle(
        fontFeatureSettings = "ss08",
        fontFamily = circularFontFamily,
        fontSize = 18.sp,
        lineHeight = 24.sp,

        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle
    )

    // Same size and line height as captionLarge; bodyLarge differs from it only by the Book
    // weight.
    val bodyMedium = TextStyle(
        fontFeatureSettings = "ss08",
        fontFamily = circularFontFamily,
        fontSize = 16.sp,
        lineHeight = 22.sp,

        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle
    )

    // Same size and line height as paragraphLarge, but this style applies the shared
    // lineHeightStyle. The extra 8sp of line height can therefore be placed differently in the two
    // styles.
    val subtitleLarge = TextStyle(
        fontFeatureSettings = "ss08",
        fontFamily = circularFontFamily,
        fontSize = 20.sp,
        lineHeight = 28.sp,

        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle
    )

    val bodySmall = TextStyle(
        fontFeatureSettings = "ss08",
        fontFamily = circularFontFamily,
        fontSize = 18.sp,
        lineHeight = 24.sp,

        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle
    )

    val captionLarge = TextStyle(
        fontFeatureSettings = "ss08",
        fontFamily = circularFontFamily,
        fontSize = 16.sp,
        lineHeight = 22.sp,

        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle
    )

    // labelLarge and labelMedium carry identical values, so they render the same.
    val labelLarge = TextStyle(
        fontFeatureSettings = "ss08",
        fontFamily = circularFontFamily,
        fontSize = 14.sp,
        lineHeight = 20.sp,

        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle
    )

    val labelMedium = TextStyle(
        fontFeatureSettings = "ss08",
        fontFamily = circularFontFamily,
        fontSize = 14.sp,
        lineHeight = 20.sp,

        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle
    )

    // Same 14sp size as the labels above, but a 16sp line height leaves only 2sp to distribute
    // around the glyphs.
    val labelSmall = TextStyle(
        fontFeatureSettings = "ss08",
        fontFamily = circularFontFamily,
        fontSize = 14.sp,
        lineHeight = 16.sp,

        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle
    )

    val captionSmall = TextStyle(
        fontFeatureSettings = "ss08",
        fontFamily = circularFontFamily,
        fontSize = 13.sp,
        lineHeight = 18.sp,

        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle
    )

    // Adds 0.12sp tracking. overlineSmall is smaller at 11sp but uses 1.5sp tracking and the Book
    // weight.
    val overline = TextStyle(
        fontFeatureSettings = "ss08",
        fontFamily = circularFontFamily,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.12.sp,

        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle
    )

    val overlineSmall = TextStyle(
        fontFeatureSettings = "ss08",
        fontFamily = circularFontFamily,
        fontSize = 11.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.Book,
        letterSpacing = 1.5.sp,

        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle
    )

    // Shares bodyMedium's 16sp size and 22sp line height but switches to the mono family.
    val mono = TextStyle(
        fontFeatureSettings = "ss08",
        fontFamily = monoFontFamily,
        fontSize = 16.sp,
        lineHeight = 22.sp,

        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle
    )
}
