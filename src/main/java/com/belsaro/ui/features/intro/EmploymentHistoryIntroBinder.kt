/*
 * Builds the view binding for the employment history intro layout by looking up its children in a
 * fixed order: logo, navigation bar, primary button, subtitle, then title. The object is itself a
 * function from View to binding, so it can be handed to the viewBinding delegate as the factory.
 * The logo is only checked for presence and is not kept in the binding.
 */
package com.belsaro.ui.features.intro

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.belsaro.R
import com.belsaro.databinding.ArgFragmentEmploymentHistoryIntroBinding
import com.belsaro.ui.components.BelsaroButton
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroTextView

object EmploymentHistoryIntroBinder : (@JvmSuppressWildcards View) -> ArgFragmentEmploymentHistoryIntroBinding {
    override fun invoke(view: View): ArgFragmentEmploymentHistoryIntroBinding {
        // id always holds the ID currently being looked up, so when a lookup returns null the
        // exception below names that first missing view; for example, a missing primary button
        // leaves id at R.id.primary_button.
        var id = R.id.logo
        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
            id = R.id.navigation_bar
            val navigationBar = ViewBindings.findChildViewById<BelsaroNavigationBar>(view, id)
            if (navigationBar != null) {
                id = R.id.primary_button
                val primaryButton = ViewBindings.findChildViewById<BelsaroButton>(view, id)
                if (primaryButton != null) {
                    id = R.id.subtitle
                    val subtitle = ViewBindings.findChildViewById<BelsaroTextView>(view, id)
                    if (subtitle != null) {
                        id = R.id.title
                        val title = ViewBindings.findChildViewById<BelsaroTextView>(view, id)
                        if (title != null) {
                            // The root is cast to ConstraintLayout, which throws
                            // ClassCastException if the layout root is some other view type.
                            return ArgFragmentEmploymentHistoryIntroBinding(
                                view as ConstraintLayout,
                                navigationBar,
                                primaryButton,
                                subtitle,
                                title,
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
