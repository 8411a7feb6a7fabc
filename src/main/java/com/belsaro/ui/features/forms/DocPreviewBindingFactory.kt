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
 * Binds the doc-preview layout. All seven child views are required, so a layout lacking any of
 * these IDs fails here rather than later.
 */
object DocPreviewBindingFactory : Function1<View, ArgFragmentFormDocPreviewBinding> {
    override fun invoke(rootView: View): ArgFragmentFormDocPreviewBinding {
        val i = R.id.docUploadButton
        // A failed lookup throws NullPointerException carrying the full resource name, so the
        // crash names the absent view.
        val foundView = ViewBindings.findChildViewById<BelsaroButton>(rootView, i) ?: throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(i))
        val i2 = R.id.header
        val foundView2 = ViewBindings.findChildViewById<BelsaroHeaderView>(rootView, i2) ?: throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(i2))
        val i3 = R.id.navigationBar
        val foundView3 = ViewBindings.findChildViewById<BelsaroNavigationBar>(rootView, i3) ?: throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(i3))
        val i4 = R.id.previewImageContainerView
        val foundView4 = ViewBindings.findChildViewById<ConstraintLayout>(rootView, i4) ?: throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(i4))
        val i5 = R.id.previewImageView
        val foundView5 = ViewBindings.findChildViewById<AppCompatImageView>(rootView, i5) ?: throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(i5))
        val i6 = R.id.sheets_view
        val foundView6 = ViewBindings.findChildViewById<ComposeView>(rootView, i6) ?: throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(i6))
        val i7 = R.id.subtitle
        val foundView7 = ViewBindings.findChildViewById<BelsaroTextView>(rootView, i7) ?: throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(i7))
        // The root itself must be a ConstraintLayout; any other root type throws
        // ClassCastException at this cast.
        return ArgFragmentFormDocPreviewBinding(rootView as ConstraintLayout, foundView, foundView2, foundView3, foundView4, foundView5, foundView6, foundView7)
    }
}
