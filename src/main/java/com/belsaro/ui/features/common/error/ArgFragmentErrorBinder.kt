/*
 * Turns an inflated error-screen view into an ArgFragmentErrorBinding by looking up each required
 * child by ID and passing them, with the root, to the binding constructor. A missing child stops
 * binding with a NullPointerException that names the resource, so a layout change that drops or
 * renames one of these IDs fails at bind time. The object is also a (View) ->
 * ArgFragmentErrorBinding function, so it can be handed to code that takes a binder function, and
 * that path goes through bind.
 */
package com.belsaro.ui.features.common.error

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.belsaro.R
import com.belsaro.databinding.ArgFragmentErrorBinding
import com.belsaro.ui.components.BelsaroButton
import com.belsaro.ui.components.BelsaroLinkItemLogo
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.components.BelsaroUnderlinedButton
import com.belsaro.ui.components.OverlappedCircleImages

object ArgFragmentErrorBinder : (View) -> ArgFragmentErrorBinding {

    override fun invoke(view: View): ArgFragmentErrorBinding = bind(view)

    fun bind(view: View): ArgFragmentErrorBinding {
        // Each lookup searches inside view by ID and falls to missingId when nothing is found;
        // missingId returns Nothing, so the elvis leaves a non-null value.
        val btnTryAgain = ViewBindings.findChildViewById<BelsaroButton>(view, R.id.btnTryAgain)
            ?: view.missingId(R.id.btnTryAgain)
        // Required in the layout, but not kept in the binding
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.buttonsContainer)
            ?: view.missingId(R.id.buttonsContainer)
        val centerIconView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.centerIconView)
            ?: view.missingId(R.id.centerIconView)
        val description = ViewBindings.findChildViewById<BelsaroTextView>(view, R.id.description)
            ?: view.missingId(R.id.description)
        val errorDetailsButton = ViewBindings.findChildViewById<BelsaroUnderlinedButton>(view, R.id.errorDetailsButton)
            ?: view.missingId(R.id.errorDetailsButton)
        val iconOverLogoView = ViewBindings.findChildViewById<ImageView>(view, R.id.iconOverLogoView)
            ?: view.missingId(R.id.iconOverLogoView)
        val largeTitleLabel = ViewBindings.findChildViewById<BelsaroTextView>(view, R.id.largeTitleLabel)
            ?: view.missingId(R.id.largeTitleLabel)
        val logoView = ViewBindings.findChildViewById<BelsaroLinkItemLogo>(view, R.id.logoView)
            ?: view.missingId(R.id.logoView)
        val logosBox = ViewBindings.findChildViewById<OverlappedCircleImages>(view, R.id.logosBox)
            ?: view.missingId(R.id.logosBox)
        val mediumTitleLabel = ViewBindings.findChildViewById<BelsaroTextView>(view, R.id.mediumTitleLabel)
            ?: view.missingId(R.id.mediumTitleLabel)
        val navigationBar = ViewBindings.findChildViewById<BelsaroNavigationBar>(view, R.id.navigationBar)
            ?: view.missingId(R.id.navigationBar)

        // The root is cast here, so a layout whose root is not a ConstraintLayout throws
        // ClassCastException.
        return ArgFragmentErrorBinding(
            view as ConstraintLayout, btnTryAgain,
            centerIconView, description, errorDetailsButton, iconOverLogoView,
            largeTitleLabel, logoView, logosBox, mediumTitleLabel, navigationBar
        )
    }

    /**
     * The message uses the ID's resource name, read from the view's resources.
     */
    private fun View.missingId(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }
}
