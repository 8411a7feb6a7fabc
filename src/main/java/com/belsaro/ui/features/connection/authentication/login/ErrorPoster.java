/*
 * Wraps a throwable in an Event and sets it on the LiveData; setValue must be called on the main
 * thread.
 */
package com.belsaro.ui.features.connection.authentication.login;

import androidx.lifecycle.MutableLiveData;

import com.belsaro.ui.utils.Event;

public abstract class ErrorPoster {
    public static void postError(Throwable th, MutableLiveData liveData) {
        liveData.setValue(new Event(th));
    }
}
