/*
 * Builds the view binding for the form success screen from a root view that is already inflated.
 * The required children are looked up one after another, and the lookup stops at the first one
 * that is missing. Before each lookup, id is set to that view's id, so the error names exactly the
 * view that failed. The success image must be present, but the binding does not keep it.
 */
package com.belsaro.ui.features.forms

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.belsaro.R
import com.belsaro.databinding.ArgFragmentFormSuccessBinding
import com.belsaro.ui.components.BelsaroButton
import com.belsaro.ui.components.BelsaroTextView
import kotlin.jvm.internal.FunctionReferenceImpl

internal object FormSuccessBindingFunction : Function1<View, ArgFragmentFormSuccessBinding> {
    override fun invoke(view: View): ArgFragmentFormSuccessBinding {
        // Holds the id of the view being looked up, for the error message
        var id = R.id.connectMoreAccountsButton
        val connectMoreAccountsButton = ViewBindings.findChildViewById<BelsaroButton>(view, id)
        if (connectMoreAccountsButton != null) {
            id = R.id.doneButton
            val doneButton = ViewBindings.findChildViewById<BelsaroButton>(view, id)
            if (doneButton != null) {
                id = R.id.successImage
                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                    id = R.id.successTitleTextView
                    val successTitleTextView = ViewBindings.findChildViewById<BelsaroTextView>(view, id)
                    if (successTitleTextView != null) {
                        // The root is cast to LinearLayout, so a root of any other type throws
                        // ClassCastException here rather than the missing-view error.
                        return ArgFragmentFormSuccessBinding(
                            view as LinearLayout,
                            connectMoreAccountsButton,
                            doneButton,
                            successTitleTextView
                        )
                    }
                }
            }
        }
        // getResourceName turns the id into the form package:id/entry. For example, when
        // doneButton is missing, id still holds R.id.doneButton and the message ends in
        // id/doneButton.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
