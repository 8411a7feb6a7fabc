/*
 * A no-argument function object that pops the held main activity back to its root.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.BelsaroMainActivity

class ActivityActionLambda(val innerActivity: BelsaroMainActivity) : () -> Unit {
  override fun invoke() {
      innerActivity.popToRoot()
  }
}
