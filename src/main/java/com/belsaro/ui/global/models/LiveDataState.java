/*
 * UI state wrapping a MediatorLiveData, kept in an Object field, so readers must cast it.
 */
package com.belsaro.ui.global.models;

import androidx.lifecycle.MediatorLiveData;

public final class LiveDataState extends UiState {

    public final Object liveData;

    public LiveDataState(MediatorLiveData liveData) {
        super(0);
        this.liveData = liveData;
    }
}
