/*
 * Binds an inflated success-screen view to ArgFragmentPayDistributionSuccessBinding. Each required
 * child is looked up by ID beneath the root. The first missing one aborts with a
 * NullPointerException whose message carries the resource name. Once every lookup succeeds, the
 * root is cast to ConstraintLayout and the found views go to the binding constructor in a fixed
 * positional order. As a singleton function object it keeps no state between calls.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.belsaro.R
import com.belsaro.databinding.ArgFragmentPayDistributionSuccessBinding
import com.belsaro.ui.components.BelsaroButton
import com.belsaro.ui.components.BelsaroLinkItemLogo
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.OverlappedCircleImages

/**
 * Because it implements (View) -> binding, it can be passed directly wherever such a function is
 * expected.
 */
object PayDistributionSuccessBinder : (View) -> ArgFragmentPayDistributionSuccessBinding {
    override fun invoke(view: View): ArgFragmentPayDistributionSuccessBinding {
        // findChildViewById searches the root's descendants, not the root itself, and returns null
        // when the root is not a ViewGroup; in that case this first lookup is the one that throws.
        val clientLogo = ViewBindings.findChildViewById<BelsaroLinkItemLogo>(view, R.id.clientLogo)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.clientLogo))
            )
        // Lookups run in alphabetical ID order, and only the first missing view is reported, so
        // restoring one view may reveal the next missing one.
        val connectMoreAccountsButton =
            ViewBindings.findChildViewById<BelsaroButton>(view, R.id.connectMoreAccountsButton)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(R.id.connectMoreAccountsButton)
                    )
                )
        val doneButton = ViewBindings.findChildViewById<BelsaroButton>(view, R.id.doneButton)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.doneButton))
            )
        // The elvis branch runs only when the lookup returns null, so getResourceName is called
        // just for a missing view.
        val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.iconView)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.iconView))
            )
        // Required in the layout, but not kept in the binding.
        ViewBindings.findChildViewById<OverlappedCircleImages>(view, R.id.logosBox)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.logosBox))
            )
        val navigationBar = ViewBindings.findChildViewById<BelsaroNavigationBar>(view, R.id.navigationBar)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.navigationBar))
            )
        // The partial-failure label, the partial-success boxes and both partial-success labels are
        // all required, so a layout without any one of them cannot be bound here.
        val partialFailureLabel = ViewBindings.findChildViewById<TextView>(view, R.id.partialFailureLabel)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.partialFailureLabel))
            )
        val partialSuccessBoxes = ViewBindings.findChildViewById<LinearLayout>(view, R.id.partialSuccessBoxes)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.partialSuccessBoxes))
            )
        val partialSuccessContactDetailsLabel =
            ViewBindings.findChildViewById<TextView>(view, R.id.partialSuccessContactDetailsLabel)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(R.id.partialSuccessContactDetailsLabel)
                    )
                )
        val partialSuccessLabel = ViewBindings.findChildViewById<TextView>(view, R.id.partialSuccessLabel)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.partialSuccessLabel))
            )
        val successSubtitleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.successSubtitleTextView)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.successSubtitleTextView))
            )
        val successTitleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.successTitleTextView)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.successTitleTextView))
            )
        // The cast throws ClassCastException if the root is not a ConstraintLayout. The arguments
        // are positional, so changing their order or the constructor's order would silently swap
        // same-typed views such as the TextViews.
        return ArgFragmentPayDistributionSuccessBinding(
            view as ConstraintLayout,
            clientLogo,
            connectMoreAccountsButton,
            doneButton,
            iconView,
            navigationBar,
            partialFailureLabel,
            partialSuccessBoxes,
            partialSuccessContactDetailsLabel,
            partialSuccessLabel,
            successSubtitleTextView,
            successTitleTextView,
        )
    }
}
