/*
 * Returns the device's API level, read from Build.VERSION.SDK_INT.
 */
package com.belsaro.common.sentry;

import android.os.Build;

public abstract class AndroidVersion {
    public static int getSdkVersion() {
      return Build.VERSION.SDK_INT;
    }
}
