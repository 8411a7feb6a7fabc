/*
 * Moves from the uploaded-documents screen to the successful-removal screen with a horizontal
 * slide, passing a removal flag and the fragment's isRootFlow value as the deeplink-context
 * argument.
 */
package com.belsaro.ui.features.forms

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.ui.LinkItemNavigator
import com.belsaro.ui.utils.FragmentUtils

internal class NavigateToRemovalSuccessAction(private val fragment: UploadedDocumentsInfoFragment): Function0<Unit> {
    override fun invoke() {
        // Nothing happens unless FragmentUtils.isOnDestination reports the fragment on its
        // destinationId.
        if (FragmentUtils.isOnDestination(fragment, fragment.destinationId))
        LinkItemNavigator.navigateSlideHorizontal(
            fragment.findNavController(),
                R.id.successfullyRemovedFragment, bundleOf("KEY_IS_DOC_REMOVAL" to true, "IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT" to fragment.isRootFlow)
        )
    }
}
