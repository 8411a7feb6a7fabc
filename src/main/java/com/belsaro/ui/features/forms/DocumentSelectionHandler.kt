/*
 * Forwards each FormReasonData event to the fragment's current navigation destination as an error
 * event, passing true alongside.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.utils.Event

internal class DocumentSelectionHandler(
  private val fragment: UploadedDocumentsInfoFragment
) : Function1<Event<out FormReasonData>, Unit> {
  override fun invoke(event: Event<out FormReasonData>) {
    fragment.navDestination.value.handleErrorEvent(event, true)
  }
}
