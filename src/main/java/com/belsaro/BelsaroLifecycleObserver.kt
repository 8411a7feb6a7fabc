/*
 * Keeps one process-wide flag showing whether an observed lifecycle owner is resumed: onResume
 * sets it, and onStop or onDestroy clear it.
 */
package com.belsaro

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal object BelsaroLifecycleObserver : DefaultLifecycleObserver {
    /**
     * Volatile so that other threads reading the flag see the latest write.
     */
    @Volatile
    var resumed: Boolean = false

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumed = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        resumed = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        resumed = false
    }
}
