package com.belsaro.ui.features.search;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class FixedSpeedSmoothScroller extends LinearSmoothScroller {
    public FixedSpeedSmoothScroller(Context context) {
        super(context);
    }

    /**
     * Returns a fixed scroll duration regardless of the distance.
     *
     * @param dx distance to scroll
     * @return scroll duration
     */
    @Override
    public final int calculateTimeForScrolling(int dx) {
        // Ignores dx, so every smooth scroll lasts 100 ms whether it moves one item or fifty.
        int calculatedDx = 100;
        return calculatedDx;
    }
}
