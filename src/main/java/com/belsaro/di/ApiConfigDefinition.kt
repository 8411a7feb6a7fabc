/*
 * Supplies a Koin definition that builds NetworkConfig from its constructor defaults, using
 * neither the scope nor any parameters.
 */
package com.belsaro.di

import com.belsaro.data.network.NetworkConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiConfigDefinition : Function2<Scope, ParametersHolder, NetworkConfig> {
    override fun invoke(
        s: Scope,
        p: ParametersHolder
    ): NetworkConfig = NetworkConfig()
}
