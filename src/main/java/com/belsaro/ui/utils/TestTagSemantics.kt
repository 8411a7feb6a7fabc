package com.belsaro.ui.utils

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Semantics block that sets the test tag on the node and exposes
 * test tags as resource ids. Does nothing when the tag is null.
 *
 * @param testTag The testing tag to assign
 */
internal class TestTagSemantics(private val testTag: String?) : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override operator fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // A null tag sets neither property.
        testTag?.let {
            // Exposes the tag as a resource id to UI Automator; this requires the experimental
            // opt-in.
            semanticsPropertyReceiver.testTagsAsResourceId = true
            semanticsPropertyReceiver.testTag = it
        }
    }
}
