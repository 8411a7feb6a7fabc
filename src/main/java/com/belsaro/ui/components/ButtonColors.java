/*
 * Defines the fixed button palettes as shared constants and gives the colour holder value
 * semantics, so two palettes built from the same five longs compare equal and hash alike. Screens
 * pick a palette by constant, by an alias, or through the static accessors in ButtonTypes, then
 * read the five fields directly when drawing.
 */
package com.belsaro.ui.components;

import androidx.compose.ui.graphics.Color;

import com.belsaro.ui.theme.AppColors;

/**
 * Five packed Compose Color values, held as long, for one button style: background when normal,
 * pressed and disabled, plus text when enabled and disabled. Color is an inline class over that
 * long, so comparison and hashing use the longs and printing goes through PackedColors.
 */
public final class ButtonColors {
    /**
     * The fields are public and final, so a palette never changes after construction and one
     * constant can be shared by many screens.
     */
    public final long normalBgColor;
    public final long pressedBgColor;
    public final long disabledBgColor;
    public final long defaultTextColor;
    public final long disabledTextColor;
    /**
     * PRIMARY and SECONDARY use primaryDisabledBgColor for the disabled background; every other
     * palette built here uses disabledBgColor.
     */
    public static final ButtonColors PRIMARY = new ButtonColors(AppColors.primaryColor, AppColors.primaryPressedColor, AppColors.primaryDisabledBgColor, AppColors.onPrimaryColor, AppColors.disabledTextColor);
    public static final ButtonColors SECONDARY = new ButtonColors(AppColors.secondaryColor, AppColors.secondaryPressedColor, AppColors.primaryDisabledBgColor, AppColors.onPrimaryColor, AppColors.disabledTextColor);
    public static final ButtonColors DANGER = new ButtonColors(AppColors.dangerColor, AppColors.dangerPressedColor, AppColors.disabledBgColor, AppColors.primaryColor, AppColors.disabledTextColor);
    public static final ButtonColors WARNING = new ButtonColors(AppColors.warningColor, AppColors.warningPressedColor, AppColors.disabledBgColor, AppColors.primaryColor, AppColors.disabledTextColor);
    public static final ButtonColors SUCCESS = new ButtonColors(AppColors.successColor, AppColors.successPressedColor, AppColors.disabledBgColor, AppColors.primaryColor, AppColors.disabledTextColor);
    public static final ButtonColors GHOST = new ButtonColors(AppColors.ghostColor, AppColors.ghostPressedColor, AppColors.disabledBgColor, AppColors.ghostTextColor, AppColors.disabledTextColor);
    /**
     * DISABLED and PILL receive identical arguments, so equals treats them as the same palette
     * even though they are separate objects.
     */
    public static final ButtonColors DISABLED = new ButtonColors(AppColors.neutralColor, AppColors.neutralPressedColor, AppColors.disabledBgColor, AppColors.neutralTextColor, AppColors.disabledTextColor);
    /** The palette of a selector pill: neutral, like DISABLED's colours, but a normal button. */
    public static final ButtonColors PILL = new ButtonColors(AppColors.neutralColor, AppColors.neutralPressedColor, AppColors.disabledBgColor, AppColors.neutralTextColor, AppColors.disabledTextColor);
    /** The palettes under the names some screens use. */
    public static final ButtonColors DESTRUCTIVE = DANGER;
    /**
     * The aliases are the very same instances as their targets, so == holds between DESTRUCTIVE,
     * Destructive and DANGER.
     */
    public static final ButtonColors Destructive = DANGER;
    public static final ButtonColors Secondary = SECONDARY;
    /** Transparent palettes for buttons drawn with an outline or border. */
    public static final ButtonColors OUTLINED = GHOST;
    /**
     * OUTLINED and BORDERED are GHOST itself, so changing GHOST's arguments changes both of them
     * too.
     */
    public static final ButtonColors BORDERED = GHOST;

    /**
     * Arguments follow field order; because all five share the type long, swapping two of them
     * still compiles.
     */
    public ButtonColors(long normalBgColor, long pressedBgColor, long disabledBgColor, long defaultTextColor, long disabledTextColor) {
        this.normalBgColor = normalBgColor;
        this.pressedBgColor = pressedBgColor;
        this.disabledBgColor = disabledBgColor;
        this.defaultTextColor = defaultTextColor;
        this.disabledTextColor = disabledTextColor;
    }

    public final String toString() {
        return "ButtonType(normalBgColor=" + PackedColors.describe(this.normalBgColor) + ", pressedBgColor=" + PackedColors.describe(this.pressedBgColor) + ", disabledBgColor=" + PackedColors.describe(this.disabledBgColor) + ", defaultTextColor=" + PackedColors.describe(this.defaultTextColor) + ", disabledTextColor=" + PackedColors.describe(this.disabledTextColor) + ")";
    }

    /**
     * Folds the five Long.hashCode values with multiplier 31, giving h1·31⁴ + h2·31³ + h3·31² +
     * h4·31 + h5, with int overflow wrapping; for example, normalBgColor 1 and the rest 0 gives
     * 923521.
     */
    public final int hashCode() {
        int result = Long.hashCode(this.normalBgColor);
        result = (result * 31 + Long.hashCode(this.pressedBgColor)) * 31;
        result = (result + Long.hashCode(this.disabledBgColor)) * 31;
        result = (result + Long.hashCode(this.defaultTextColor)) * 31;
        return result + Long.hashCode(this.disabledTextColor);
    }

    /**
     * Compares the longs in field order and returns false at the first difference; the class is
     * final, so instanceof accepts only ButtonColors itself, which keeps equals symmetric.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ButtonColors)) {
            return false;
        } else if (this.normalBgColor != ((ButtonColors)other).normalBgColor) {
            return false;
        } else if (this.pressedBgColor != ((ButtonColors)other).pressedBgColor) {
            return false;
        } else if (this.disabledBgColor != ((ButtonColors)other).disabledBgColor) {
            return false;
        } else if (this.defaultTextColor != ((ButtonColors)other).defaultTextColor) {
            return false;
        } else if (this.disabledTextColor != ((ButtonColors)other).disabledTextColor) {
            return false;
        } else {
            return true;
        }
    }
}
