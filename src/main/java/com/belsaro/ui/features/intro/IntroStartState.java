/*
 * Stateless intro state, shared through INSTANCE, although the constructor is also public.
 */
package com.belsaro.ui.features.intro;

public final class IntroStartState extends IntroStateBase {
    public static final IntroStartState INSTANCE = new IntroStartState();

    public IntroStartState() {
        super(0);
    }
}
