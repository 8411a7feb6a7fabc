/*
 * An animation callback that starts its held AnimatedVectorDrawable again each time an animation
 * ends, so the drawable keeps replaying.
 */
package com.belsaro.ui.components;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

public final class LoopingAnimationCallback extends Animatable2.AnimationCallback {
    public final AnimatedVectorDrawable drawable;

    /**
     * Register this callback on the same drawable it holds; otherwise the end of another animation
     * would restart this one.
     */
    public LoopingAnimationCallback(AnimatedVectorDrawable drawable) {
        super();
        this.drawable = drawable;
    }

    public final void onAnimationEnd(Drawable drawable) {
        // Restart the held animation so it loops
        this.drawable.start();
    }
}
