/*
 * Calls the held handler with the held option's text when invoked.
 */
package com.belsaro.ui.components

private class ConsentClickLambda(
  private val onClick: (String) -> Unit,
  private val config: OptionItem
) : Function0<Unit> {
  override fun invoke() = onClick.invoke(config.text)
}
