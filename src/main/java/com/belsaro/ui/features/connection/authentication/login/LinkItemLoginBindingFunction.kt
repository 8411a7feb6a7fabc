/*
 * Builds a LinkItemLoginBinding from an inflated root by looking up five child views by ID and
 * casting the root to a ConstraintLayout. The lookups run in a fixed order: card, header
 * background, login form, navigation bar, header text. The first one that is missing throws a
 * NullPointerException naming its resource, so later views are not checked. All lookups happen
 * before the cast. A root that is not a ConstraintLayout throws a ClassCastException only after
 * every child has been found.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.belsaro.R
import com.belsaro.databinding.LinkItemLoginBinding
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroTextView

object LinkItemLoginBindingFunction : Function1<View, LinkItemLoginBinding> {
    override fun invoke(view: View): LinkItemLoginBinding {
        val cardViewId: Int = R.id.cardView
        val cardView = ViewBindings.findChildViewById<ComposeView>(view, cardViewId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(cardViewId)}")
        val headerBackgroundId: Int = R.id.headerBackground
        val headerGradientView = ViewBindings.findChildViewById<View>(view, headerBackgroundId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(headerBackgroundId)}")
        val loginFormId: Int = R.id.loginForm
        val loginForm = ViewBindings.findChildViewById<ComposeView>(view, loginFormId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(loginFormId)}")
        val navigationBarId: Int = R.id.navigationBar
        val navigationBar = ViewBindings.findChildViewById<BelsaroNavigationBar>(view, navigationBarId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(navigationBarId)}")
        val headerTextId: Int = R.id.headerText
        val typeIndicationLabel = ViewBindings.findChildViewById<BelsaroTextView>(view, headerTextId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(headerTextId)}")
        // These arguments are positional, so they must match the order of the binding's
        // constructor parameters.
        return LinkItemLoginBinding(
            view as ConstraintLayout,
            cardView,
            headerGradientView,
            loginForm,
            navigationBar,
            typeIndicationLabel
        )
    }
}
