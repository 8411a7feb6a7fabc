/*
 * Builds the photo preview binding from an inflated root by looking up each required child by id
 * in turn. The lookups are nested, so the first missing child stops the chain with its id still
 * held in a variable. Only when all four are found is the binding returned, with the root cast to
 * ConstraintLayout. Otherwise a NullPointerException names the missing resource.
 */
package com.belsaro.ui.features.forms

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.belsaro.R
import com.belsaro.databinding.ArgFragmentFormPhotoPreviewBinding
import com.belsaro.ui.components.BelsaroButton

internal object PhotoPreviewBindFunction : (View) -> ArgFragmentFormPhotoPreviewBinding {

    override fun invoke(rootView: View): ArgFragmentFormPhotoPreviewBinding {
        // Tracks the id being looked up so the error reports exactly the view that was absent.
        var id: Int
        rootView.apply {
            id = R.id.cancelButton
            val cancelButton = ViewBindings.findChildViewById<BelsaroButton>(this, id)
            if (cancelButton != null) {
                id = R.id.confirmButton
                val confirmButton = ViewBindings.findChildViewById<BelsaroButton>(this, id)
                if (confirmButton != null) {
                    // footerView must exist but is not passed to the binding.
                    id = R.id.footerView
                    val footerView =
                        ViewBindings.findChildViewById<ConstraintLayout>(this, id)
                    if (footerView != null) {
                        id = R.id.previewView
                        val previewView = ViewBindings.findChildViewById<ImageView>(this, id)
                        if (previewView != null) {
                            // The cast throws ClassCastException if the root is another view type.
                            return ArgFragmentFormPhotoPreviewBinding(
                                rootView as ConstraintLayout,
                                cancelButton,
                                confirmButton,
                                previewView,
                            )
                        }
                    }
                }
            }
        }
        // Example: if confirmButton is absent, id still equals R.id.confirmButton, so the message
        // names that resource.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
