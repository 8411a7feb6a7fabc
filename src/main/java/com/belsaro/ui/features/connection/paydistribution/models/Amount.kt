/*
 * A pay distribution state subtype that carries one symbol string.
 */
package com.belsaro.ui.features.connection.paydistribution.models

internal data class Amount(val symbol: String) : PayDistributionStateBase()
