/*
 * A function object that builds a BelsaroNavigationBar for a Context. A shared instance is kept in
 * the companion.
 */
package com.belsaro.ui.components

import android.content.Context

internal class NavigationBarFactory : (Context) -> BelsaroNavigationBar {
  override fun invoke(context: Context) = BelsaroNavigationBar(context)

  companion object {
    val instance = NavigationBarFactory()
  }
}
