/*
 * Collects device facts from android.os.Build to use as Sentry tags: a readable OS label, the
 * primary ABI and the manufacturer.
 */
package com.belsaro.common.sentry

import android.content.Context
import android.os.Build

internal class DeviceInfo(val context: Context) {

    /**
     * Maps SDK levels from LOLLIPOP to Q to release names, for example 28 gives "Android 9". Any
     * other level falls back to its number, so 30 gives "API 30".
     */
    fun getOsVersion(): String =
        when (AndroidVersion.getSdkVersion()) {
            Build.VERSION_CODES.LOLLIPOP -> "Android 5.0"
            Build.VERSION_CODES.LOLLIPOP_MR1 -> "Android 5.1"
            Build.VERSION_CODES.M -> "Android 6.0"
            Build.VERSION_CODES.N -> "Android 7.0"
            Build.VERSION_CODES.N_MR1 -> "Android 7.1"
            Build.VERSION_CODES.O -> "Android 8.0"
            Build.VERSION_CODES.O_MR1 -> "Android 8.1"
            Build.VERSION_CODES.P -> "Android 9"
            Build.VERSION_CODES.Q -> "Android 10"
            else -> "API ${AndroidVersion.getSdkVersion()}"
        }

    /**
     * SUPPORTED_ABIS is ordered by preference, so the first entry is the primary ABI.
     */
    fun getPrimaryAbi(): String = Build.SUPPORTED_ABIS.first()

    fun getManufacturer(): String = Build.MANUFACTURER
}
