/*
 * Builds the view binding for the document preview layout from an already inflated root view.
 * Seven child views are looked up by resource ID, one after another. The first missing view stops
 * the build with a NullPointerException that carries that ID's resource name, so a layout lacking
 * any of them fails when it is bound and not later on first use.
 */
package com.belsaro.ui.features.forms

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.belsaro.R
import com.belsaro.databinding.ArgFragmentFormDocPreviewBinding
import com.belsaro.ui.components.BelsaroButton
import com.belsaro.ui.components.BelsaroHeaderView
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroTextView

/**
 * A stateless singleton, so it can be passed wherever a function from View to this binding is
 * needed.
 */
object DocPreviewBindingFactory : Function1<View, ArgFragmentFormDocPreviewBinding> {
    override fun invoke(rootView: View): ArgFragmentFormDocPreviewBinding {
        val docUploadButtonId = R.id.docUploadButton
        // findChildViewById searches only below rootView. The resource name is read only on
        // failure, so the error message names the view.
        val docUploadButton = ViewBindings.findChildViewById<BelsaroButton>(rootView, docUploadButtonId) ?: throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(docUploadButtonId))
        val headerId = R.id.header
        val header = ViewBindings.findChildViewById<BelsaroHeaderView>(rootView, headerId) ?: throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(headerId))
        val navigationBarId = R.id.navigationBar
        val navigationBar = ViewBindings.findChildViewById<BelsaroNavigationBar>(rootView, navigationBarId) ?: throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(navigationBarId))
        val previewImageContainerViewId = R.id.previewImageContainerView
        val previewImageContainerView = ViewBindings.findChildViewById<ConstraintLayout>(rootView, previewImageContainerViewId) ?: throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(previewImageContainerViewId))
        val previewImageViewId = R.id.previewImageView
        val previewImageView = ViewBindings.findChildViewById<AppCompatImageView>(rootView, previewImageViewId) ?: throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(previewImageViewId))
        val sheetsViewId = R.id.sheets_view
        // The sheets view is a ComposeView, which hosts Compose content inside this view-based
        // layout.
        val sheetsView = ViewBindings.findChildViewById<ComposeView>(rootView, sheetsViewId) ?: throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(sheetsViewId))
        val subtitleId = R.id.subtitle
        val subtitle = ViewBindings.findChildViewById<BelsaroTextView>(rootView, subtitleId) ?: throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(subtitleId))
        // The root itself must be a ConstraintLayout, or the cast throws ClassCastException. The
        // arguments follow the order of the binding's constructor.
        return ArgFragmentFormDocPreviewBinding(rootView as ConstraintLayout, docUploadButton, header, navigationBar, previewImageContainerView, previewImageView, sheetsView, subtitle)
    }
}
