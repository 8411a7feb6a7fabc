/*
 * Form error result carrying an int text resource; two instances are equal exactly when textRes
 * matches.
 */
package com.belsaro.ui.features.forms;

public final class FormErrorText extends FormResultBase {
    public final int textRes;

    public FormErrorText(int textRes) {
        this.textRes = textRes;
    }

    /**
     * The printed label is Error, not FormErrorText, which matters when searching logs.
     */
    @Override
    public String toString() {
        return "Error(textRes=" + textRes + ")";
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(textRes);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FormErrorText)) return false;
        FormErrorText other = (FormErrorText) o;
        return textRes == other.textRes;
    }
}
