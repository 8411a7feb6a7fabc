/*
 * Makes every implementer resolve Koin dependencies from KoinHolder.koinInstance, not global Koin.
 */
package com.belsaro.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

internal interface BelsaroComponent : KoinComponent {

    override fun getKoin(): Koin = KoinHolder.koinInstance.getKoin()
}
