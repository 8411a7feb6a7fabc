/*
 * Applies a LinkItemStyles value to the login header. The header text gets the resolved string,
 * its text color and the chip background, and the header background view gets its gradient
 * drawable. A null value leaves both views as they were.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.common.extensions.resolveText
import androidx.core.content.ContextCompat
import com.belsaro.common.extensions.ViewExtensions
import kotlin.Unit

internal class LoginHeaderBinder(
    private val fragment: LinkItemLoginFragment
) : (LinkItemStyles?) -> Unit {

    override fun invoke(linkItemStyles: LinkItemStyles?) {
        linkItemStyles?.apply {
            fragment.binding.headerText.let { headerText ->
                ViewExtensions.updateView(headerText) {
                    text = context.resolveText(linkItemStyles.text)
                    // The color is resolved through requireContext, so this throws if the fragment
                    // is not attached when it is invoked.
                    setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            linkItemStyles.colorTextRes
                        )
                    )
                    setBackgroundResource(linkItemStyles.drawableTextBackgroundRes)
                }
            }
            fragment.binding.headerBackground.let { headerBackground ->
                ViewExtensions.updateView(headerBackground) {
                    setBackgroundResource(linkItemStyles.drawableBackgroundRes)
                }
            }
        }
    }
}
