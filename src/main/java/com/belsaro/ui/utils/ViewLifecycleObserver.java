/*
 * Watches a stream of lifecycle owners and, for each non-null owner, attaches a lifecycle observer
 * built around the shared view-binding delegate.
 */
package com.belsaro.ui.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public final class ViewLifecycleObserver implements Observer {
    public final FragmentViewBindingDelegate delegate;

    public ViewLifecycleObserver(FragmentViewBindingDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onChanged(Object value) {
        LifecycleOwner it = (LifecycleOwner) value;
        // Null owners are skipped, so nothing is attached until an owner arrives.
        if (it != null) {
            it.getLifecycle().addObserver(
                    new FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$onChanged$1(
                            delegate));
        }
    }
}
