/*
 * Builds an ArgFragmentFormBinding from an inflated form layout by looking up each required child
 * view by resource ID and casting the root view to TouchInterceptingLinearLayout. The lookups run
 * one after another, and the first missing ID stops the build with a NullPointerException naming
 * that ID's resource, so the layout must hold every one of them. As an object implementing (View)
 * -> ArgFragmentFormBinding, it can be passed wherever a binding function is expected.
 */
package com.belsaro.ui.features.forms

import android.view.View
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.belsaro.R
import com.belsaro.databinding.ArgFragmentFormBinding
import com.belsaro.ui.components.BelsaroButton
import com.belsaro.ui.components.BelsaroLinkItemLogo
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.components.TouchInterceptingLinearLayout

public object FormBindingFactory : (View) -> ArgFragmentFormBinding {
  public override fun invoke(view: View): ArgFragmentFormBinding {
    // ViewBindings.findChildViewById searches only the descendants of view, not view itself, and
    // getResourceName turns the numeric ID into its resource name for the error message.
    val alreadyFilledDoneButton = ViewBindings.findChildViewById<BelsaroButton>(view, R.id.alreadyFilledDoneButton)
        ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.alreadyFilledDoneButton)))
    val alreadyFilledFormView = ViewBindings.findChildViewById<LinearLayout>(view, R.id.alreadyFilledFormView)
        ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.alreadyFilledFormView)))
    val consentTextView = ViewBindings.findChildViewById<ComposeView>(view, R.id.consentTextView)
        ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.consentTextView)))
    val contentView = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.contentView)
        ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.contentView)))
    val errorBox = ViewBindings.findChildViewById<BelsaroTextView>(view, R.id.errorBox)
        ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.errorBox)))
    val fieldsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.fieldsRecyclerView)
        ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.fieldsRecyclerView)))
    val logo = ViewBindings.findChildViewById<BelsaroLinkItemLogo>(view, R.id.logo)
        ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.logo)))
    val navigationBar = ViewBindings.findChildViewById<BelsaroNavigationBar>(view, R.id.navigationBar)
        ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.navigationBar)))
    // The root is obtained by a cast rather than a lookup, since the child search never matches
    // view itself; a view of any other type throws ClassCastException here.
    val root = view as TouchInterceptingLinearLayout
    val submitButton = ViewBindings.findChildViewById<BelsaroButton>(view, R.id.submitButton)
        ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.submitButton)))
    // root is passed twice: once as the binding's root and again in the constructor slot between
    // navigationBar and submitButton.
    return ArgFragmentFormBinding(
      root, alreadyFilledDoneButton, alreadyFilledFormView, consentTextView, contentView,
      errorBox, fieldsRecyclerView, logo, navigationBar, root, submitButton)
  }
}
