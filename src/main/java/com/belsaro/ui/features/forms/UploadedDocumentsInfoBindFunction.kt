/*
 * Builds the view binding for the uploaded-documents info layout by finding each required child by
 * id and failing fast, with the resource name in the message, when one is absent. The logos
 * container is bound first as a nested LoadingBinding from its own children, then placed into the
 * outer binding next to the buttons, the navigation bar and the compose host. A shared instance is
 * kept in the companion object.
 */
package com.belsaro.ui.features.forms

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBindings
import com.belsaro.R
import com.belsaro.databinding.ArgFragmentUploadedDocumentsInfoBinding
import com.belsaro.databinding.LoadingBinding
import com.belsaro.ui.components.BelsaroButton
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroTextView

/** Binds the uploaded documents info layout to its view binding. */
class UploadedDocumentsInfoBindFunction : (@JvmSuppressWildcards View) -> ArgFragmentUploadedDocumentsInfoBinding {
    /**
     * Lookups run in order and the first missing view ends the call, so the views after it are not
     * checked.
     */
    override fun invoke(view: View): ArgFragmentUploadedDocumentsInfoBinding {
        val deleteAllDocumentsButton =
            ViewBindings.findChildViewById<BelsaroButton>(view, R.id.deleteAllDocumentsButton)
                ?: missingView(view, R.id.deleteAllDocumentsButton)
        val logosView = ViewBindings.findChildViewById<View>(view, R.id.logosView)
            ?: missingView(view, R.id.logosView)
        // This search and the next one start at logosView rather than the root, so both views must
        // sit inside the logos container.
        val itemLogoImageView = ViewBindings.findChildViewById<ImageView>(logosView, R.id.itemLogoImageView)
            ?: missingView(logosView, R.id.itemLogoImageView)
        val logoProgressBar = ViewBindings.findChildViewById<ProgressBar>(logosView, R.id.logoProgressBar)
            ?: missingView(logosView, R.id.logoProgressBar)
        // logosView must be a LinearLayout; any other type throws ClassCastException here.
        val logosBinding = LoadingBinding(logosView as LinearLayout, itemLogoImageView, logoProgressBar)
        val navigationBar = ViewBindings.findChildViewById<BelsaroNavigationBar>(view, R.id.navigationBar)
            ?: missingView(view, R.id.navigationBar)
        val sheetsView = ViewBindings.findChildViewById<ComposeView>(view, R.id.sheets_view)
            ?: missingView(view, R.id.sheets_view)
        // The title must be present in the layout, but the binding does not keep it
        ViewBindings.findChildViewById<BelsaroTextView>(view, R.id.successTitle)
            ?: missingView(view, R.id.successTitle)
        val viewDocumentsButton = ViewBindings.findChildViewById<BelsaroButton>(view, R.id.viewDocumentsButton)
            ?: missingView(view, R.id.viewDocumentsButton)
        // The root view must also be a LinearLayout, and the arguments follow the order of the
        // binding constructor.
        return ArgFragmentUploadedDocumentsInfoBinding(
            view as LinearLayout,
            deleteAllDocumentsButton,
            logosBinding,
            navigationBar,
            sheetsView,
            viewDocumentsButton
        )

    }

    /**
     * Returning Nothing lets this sit on the right of each elvis operator, so every lookup result
     * is non-null; the message carries the full resource name, such as package:id/logosView,
     * rather than the bare integer id.
     */
    private fun missingView(view: View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    companion object {
        /**
         * JvmField exposes instance as a plain static field, so Java callers read it directly
         * without a getter.
         */
        @JvmField
        val instance = UploadedDocumentsInfoBindFunction()
    }
}
