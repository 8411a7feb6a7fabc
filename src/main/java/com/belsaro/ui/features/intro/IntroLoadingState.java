/*
 * Stateless intro state, shared through INSTANCE, although its constructor is also public.
 */
package com.belsaro.ui.features.intro;

public final class IntroLoadingState extends IntroStateBase {
    public static final IntroLoadingState INSTANCE = new IntroLoadingState();

    public IntroLoadingState() {
        super(0);
    }
}
