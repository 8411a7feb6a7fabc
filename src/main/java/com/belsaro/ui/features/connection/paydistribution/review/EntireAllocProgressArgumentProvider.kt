/*
 * Reads the PayDistributionEntireAllocProgress stored under a fixed key in the fragment's
 * arguments bundle. It returns null when there are no arguments, no value, or a value of another
 * type.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.os.Build

internal class EntireAllocProgressArgumentProvider(
    private val fragment: PayDistributionEntireAllocFragment,
) : () -> PayDistributionEntireAllocProgress? {
    override fun invoke(): PayDistributionEntireAllocProgress? {
        val arguments = fragment.arguments
        return if (arguments != null) {
            val key = "PayDistributionEntireAllocProgress"
            // API 33 adds the class-typed getSerializable overload and deprecates the untyped one,
            // so older versions read untyped and filter with a safe cast.
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable(key, PayDistributionEntireAllocProgress::class.java)
            } else {
                arguments.getSerializable(key) as? PayDistributionEntireAllocProgress
            }
        } else {
            null
        }
    }
}
