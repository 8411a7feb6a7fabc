/*
 * Reports whether the suggested allocation group in the shared model's account result is enabled,
 * and answers false whenever any link in that chain is null.
 */
package com.belsaro.ui.features.connection.paydistribution.review

internal class EntireAllocEnabledCheck(val fragment: PayDistributionEntireAllocFragment) : () -> Boolean {

    override fun invoke(): Boolean {

        return (fragment.sharedModel.resultLiveData.value as com.belsaro.data.network.responses.Account?)
            ?.payDistributionMapping?.suggested?.allocationGroup?.isEnabled
            ?: false
    }
}
