/*
 * Builds the uploaded-documents list binding from an already inflated root. It locates the two
 * required children, the recycler view and the navigation bar, and fails if either is absent.
 */
package com.belsaro.ui.features.forms

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.belsaro.R
import com.belsaro.databinding.ArgFragmentUploadedDocumentsListBinding
import com.belsaro.ui.components.BelsaroNavigationBar

class UploadedDocumentsListBinder : (View) -> ArgFragmentUploadedDocumentsListBinding {
    override fun invoke(root: View): ArgFragmentUploadedDocumentsListBinding {
        // id is reassigned before each lookup so that the error message names the view that was
        // actually missing.
        var id = R.id.filesRecyclerView
        // A missing child throws NullPointerException whose message holds that view's resource
        // name.
        val mRecyclerView = ViewBindings.findChildViewById<RecyclerView>(root, id) ?: run {
            val name = root.resources.getResourceName(id)
            val message = "Missing required view with ID: ${name}"
            throw NullPointerException(message)
        }

        id = R.id.navigationBar
        val mNavigationBar = ViewBindings.findChildViewById<BelsaroNavigationBar>(root, id) ?: run {
            val name = root.resources.getResourceName(id)
            val message = "Missing required view with ID: ${name}"
            throw NullPointerException(message)
        }

        // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException.
        return ArgFragmentUploadedDocumentsListBinding(root as ConstraintLayout, mRecyclerView, mNavigationBar)
    }
}
