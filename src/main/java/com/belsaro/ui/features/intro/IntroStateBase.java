/*
 * Abstract base for intro states; the int constructor ignores its argument and delegates.
 */
package com.belsaro.ui.features.intro;

public abstract class IntroStateBase {
    public IntroStateBase() {}

    public IntroStateBase(int i) {
        this();
    }
}
