/*
 * Exposes a raw, untyped MutableLiveData that lives as long as this ViewModel; readers must cast
 * values.
 */
package com.belsaro.ui.features.connection.success;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PayDistributionSuccessViewModel extends ViewModel {
    public final MutableLiveData resultLiveData = new MutableLiveData();
}
