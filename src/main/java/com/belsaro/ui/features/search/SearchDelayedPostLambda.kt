/*
 * Waits four seconds, then posts true to the view model's isLoading; cancelling the coroutine
 * earlier skips the post.
 */
package com.belsaro.ui.features.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SearchDelayedPostLambda(private val host: SearchViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    delay(4000L)
    host.isLoading.postValue(true)
  }
}
