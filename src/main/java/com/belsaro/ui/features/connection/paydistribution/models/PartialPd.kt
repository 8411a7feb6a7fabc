/*
 * A pay distribution action subtype that carries a single code string.
 */
package com.belsaro.ui.features.connection.paydistribution.models

internal data class PartialPd(val code: String) : PayDistributionActionBase()
