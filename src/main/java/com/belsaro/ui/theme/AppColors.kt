/*
 * Holds fixed colour values for the SDK's screens. A few private base colours are reused under
 * many role names, so several public names share one value, and changing a base colour changes
 * every role assigned from it. The @Composable functions return the same fixed colours and read no
 * theme. The top-level getters at the end forward to this object, except ErrorBackgroundColor,
 * which holds its own value.
 */
package com.belsaro.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The SDK's colour palette for Compose screens. Button palettes are read from Java
 * ([com.belsaro.ui.components.ButtonColors]) as packed Compose colours (`long`), so they are
 * static fields holding [Color.value]; everything else is a [Color].
 */
object AppColors {
    /**
     * Colour literals are ARGB, with the top byte as alpha, so every base colour here starting
     * with 0xFF is fully opaque.
     */
    private val black = Color(0xFF1A1A1A)
    private val gray = Color(0xFF6E6E73)
    private val lightGray = Color(0xFFE5E5EA)
    private val white = Color(0xFFFFFFFF)
    private val blue = Color(0xFF2E5BFF)
    private val red = Color(0xFFD92D20)
    private val orange = Color(0xFFB54708)
    private val green = Color(0xFF067647)

    // Texts
    val textPrimary = black
    val textSecondary = gray
    val textDisabled = Color(0xFFAEAEB2)
    val textSelected = white
    val textColor = black
    val primaryText = black
    val secondaryText = gray
    val title = black
    val titleColor = black
    val subtitle = gray
    val hintText = Color(0xFF8E8E93)
    val notSupportedText = gray
    val consentText = gray
    val highlight = black
    val link = blue
    val linkColor = blue
    val error = red
    val searchCtaColor = blue

    // Surfaces
    val background = white
    val backgroundSelected = black
    val screenBackground = white
    val surface = white
    val cardBackground = white
    /**
     * Alpha 0x66 over black, about 40 percent, so whatever lies under this colour still shows
     * through it.
     */
    val onBackground = Color(0x66000000)
    val toastBackground = Color(0xFF2C2C2E)
    val border = lightGray
    val borderColor = lightGray
    val divider = lightGray
    /**
     * Alpha 00 with the same RGB as lightGray, so a gradient from dividerEdge to dividerCenter
     * changes only in transparency, not in hue.
     */
    val dividerEdge = Color(0x00E5E5EA)
    val dividerCenter = lightGray
    val radioOff = lightGray

    // Icons
    val iconPrimary = black
    val iconSecondary = gray
    val iconBackground = Color(0xFFF2F2F7)
    val secondary = gray
    val gradient = Color(0xFFF2F2F7)
    val GradientEdge = Color(0xFFE5E5EA)
    /**
     * Fully transparent white; it is the middle of the gradient, while GradientEdge is the opaque
     * end.
     */
    val GradientCenter = Color(0x00FFFFFF)

    /**
     * Returns the property of the same name; Kotlin allows both because one is read as a property
     * and the other is called as a function.
     */
    @Composable
    fun primaryText(): Color = primaryText

    @Composable
    fun secondaryText(): Color = secondaryText

    /**
     * Orange and green are reachable only through these two functions, since no property exposes
     * them.
     */
    @Composable
    fun warning(): Color = orange

    @Composable
    fun success(): Color = green

    // Button palettes (packed colours, see ButtonColors)
    @JvmField val primaryColor: Long = packed(black)
    /**
     * These fields read base colours declared above them, which the object initialises first
     * because properties are set in declaration order.
     */
    @JvmField val primaryPressedColor: Long = packed(Color(0xFF3A3A3C))
    @JvmField val primaryDisabledBgColor: Long = packed(lightGray)
    @JvmField val onPrimaryColor: Long = packed(white)
    @JvmField val secondaryColor: Long = packed(blue)
    @JvmField val secondaryPressedColor: Long = packed(Color(0xFF1C3FCC))
    @JvmField val disabledBgColor: Long = packed(Color(0xFFF2F2F7))
    @JvmField val disabledTextColor: Long = packed(Color(0xFFAEAEB2))
    @JvmField val dangerColor: Long = packed(Color(0xFFFEE4E2))
    @JvmField val dangerPressedColor: Long = packed(Color(0xFFFECDCA))
    @JvmField val warningColor: Long = packed(Color(0xFFFEF0C7))
    @JvmField val warningPressedColor: Long = packed(Color(0xFFFEDF89))
    @JvmField val successColor: Long = packed(Color(0xFFDCFAE6))
    @JvmField val successPressedColor: Long = packed(Color(0xFFABEFC6))
    @JvmField val ghostColor: Long = packed(Color(0x00FFFFFF))
    @JvmField val ghostPressedColor: Long = packed(Color(0xFFF2F2F7))
    @JvmField val ghostTextColor: Long = packed(black)
    @JvmField val neutralColor: Long = packed(Color(0xFFF2F2F7))
    @JvmField val neutralPressedColor: Long = packed(lightGray)
    @JvmField val neutralTextColor: Long = packed(black)

    /**
     * Color.value is a ULong; toLong keeps the same 64 bits as a signed Long, so a stored value
     * may be negative and has to be turned back into a colour bit for bit, not by numeric range.
     */
    private fun packed(color: Color): Long = color.value.toLong()
}

// Colours and styles that screens import one by one
val TitleColor: Color get() = AppColors.title
/**
 * BodyColor and SecondaryTextColor both read textSecondary, so they are always the same gray.
 */
val BodyColor: Color get() = AppColors.textSecondary
val GradientColor: Color get() = AppColors.gradient
val SecondaryTextColor: Color get() = AppColors.textSecondary
val ErrorTextColor: Color get() = AppColors.error
/**
 * Unlike the getters above, this is a stored value outside AppColors and changes with no palette
 * entry.
 */
val ErrorBackgroundColor: Color = Color(0xFFFEF3F2)
