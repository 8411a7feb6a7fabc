/*
 * Stateless intro state, shared through INSTANCE, although the constructor is also public.
 */
package com.belsaro.ui.features.intro;

public final class IntroDoneState extends IntroStateBase {
    public static final IntroDoneState INSTANCE = new IntroDoneState();

    public IntroDoneState() {
        super(0);
    }
}
