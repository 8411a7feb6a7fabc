package com.belsaro.ui.utils

import android.os.Build
import android.util.DisplayMetrics
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.belsaro.common.sentry.SentryHook

/**
 * Returns the real display metrics of the display [activity] is shown on.
 */
fun getRealDisplayMetrics(activity: FragmentActivity): DisplayMetrics {
    val realMetrics = DisplayMetrics()
    // The activity's window manager knows its display on every API level; Context.getDisplay
    // (API 30+) throws for a context that the platform didn't create as a visual one.
    @Suppress("DEPRECATION")
    activity.windowManager.defaultDisplay.getRealMetrics(realMetrics)

    return realMetrics
}

/**
 * Builds a country flag image url for the given [name].
 */
fun getCountryFlagUrl(name: String): String =
    "https://res.cloudinary.com/sample-assets/image/upload/d_placeholder.png,q_auto/country-flags/$name.png"

/**
 * Convenient extension to update the current value of [this] only if changed so it doesn't emit to observers
 */
fun <T> MutableLiveData<T>.setValueIfChanged(value: T) {
    // The comparison uses equals, so assigning an equal value never notifies observers.
    if (this.value != value) {
        this.value = value
    }
}

/**
 * Wrap an exception block in a [SentryHook] error handler.
 *
 * @param handler for reporting the error to sentry.
 * @param block a block of code to run which may throw an exception.
 */
fun <T> runAndCaptureException(handler: SentryHook, block: () -> T): T {
    return try {
        block()
    } catch (e: Throwable) {
        // Every Throwable is reported, Errors included, then rethrown so callers still see the
        // failure.
        handler.captureException(exception = e)
        throw e
    }
}
