/*
 * Sets the model's loading flag to false, suspends two seconds, then sets it back to true.
 */
package com.belsaro.ui.global.models

import kotlinx.coroutines.delay

internal class ShowLoadingCoroutine(
	val model: AccountViewModel,
) {
	suspend operator fun invoke() {
		model.loading.value = false
		delay(2000L)
		val number = AccountViewModel.loadCount
		model.loading.value = true
	}
}
