/*
 * Supplies a CustomTabLauncher bound to the context registered with Koin through androidContext(),
 * not to any activity.
 */
package com.belsaro.di

import com.belsaro.ui.utils.CustomTabLauncher
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val AndroidUtilsDefinition: Definition<CustomTabLauncher> = {
  CustomTabLauncher(context = androidContext())
}
