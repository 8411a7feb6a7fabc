package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Collects the toolbar state for as long as the coroutine runs.
class StateFlowCollectLambda(
  val toolbarFlow: ToolbarStateHolder,
  val viewModel: LoginScreenViewModel,
  val subtitle: MutableState<*>
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
      // The scope argument is unused. Collection suspends here until the flow completes or the
      // coroutine is cancelled.
      toolbarFlow.state.collect(ToolbarStateCollector(viewModel, subtitle))
  }
}
