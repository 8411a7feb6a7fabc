/*
 * Reads the SelectPayrollProviderConfig passed in the fragment's arguments under a fixed key and
 * fails at once when it is missing.
 */
package com.belsaro.ui.features.search.payrollproviders.search

import android.os.Build
import com.belsaro.ui.features.search.model.SelectPayrollProviderConfig

internal class ProviderConfigArgument(
    private val fragment: PayrollProvidersSearchFragment,
) : () -> SelectPayrollProviderConfig {
    override fun invoke(): SelectPayrollProviderConfig {
        // requireArguments throws if there is no arguments bundle, and checkNotNull throws
        // IllegalStateException when the value is absent or has another type.
        return checkNotNull(
            fragment.requireArguments().let { arguments ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getSerializable(
                        "SelectPayrollProviderConfig",
                        SelectPayrollProviderConfig::class.java,
                    )
                } else {
                    arguments.getSerializable("SelectPayrollProviderConfig") as? SelectPayrollProviderConfig
                }
            }
        )
    }
}
