/*
 * Account status that wraps the network response's user action model.
 */
package com.belsaro.ui.model

internal data class UserAction(
  val userAction: com.belsaro.data.network.responses.UserAction
) : AccountStatus()
