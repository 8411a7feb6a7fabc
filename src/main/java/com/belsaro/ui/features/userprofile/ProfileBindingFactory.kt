/*
 * Builds the profile fragment's view binding from its root view by looking up each required child
 * by id and failing if any is absent. All lookups run first, then one null check covers them all,
 * and only after that is the binding constructed from the found views. The binder property exposes
 * the private bind function as a plain function value.
 */
package com.belsaro.ui.features.userprofile

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.belsaro.R
import com.belsaro.databinding.ArgFragmentUserProfileBinding
import com.belsaro.ui.components.BelsaroButton
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroStatusCard
import com.belsaro.ui.components.BelsaroTextView

internal object ProfileBindingFactory {

    /**
     * Function reference, so callers can pass the binder wherever a (View) -> binding function is
     * expected.
     */
    val binder: (View) -> ArgFragmentUserProfileBinding = ::bind

    private fun bind(view: View): ArgFragmentUserProfileBinding {
        val accountsList: RecyclerView? =
            ViewBindings.findChildViewById(view, R.id.accounts_list)
        val footerContainer: ConstraintLayout? =
            ViewBindings.findChildViewById(view, R.id.footer_container)
        val iconView: ImageView? = ViewBindings.findChildViewById(view, R.id.icon_view)
        val loader: ProgressBar? = ViewBindings.findChildViewById(view, R.id.loader)
        val navigationBar: BelsaroNavigationBar? =
            ViewBindings.findChildViewById(view, R.id.navigation_bar)
        val noMoreEmployers: BelsaroButton? =
            ViewBindings.findChildViewById(view, R.id.no_more_employers)
        val profileContent: NestedScrollView? =
            ViewBindings.findChildViewById(view, R.id.profile_content)
        val sheetsView: ComposeView? = ViewBindings.findChildViewById(view, R.id.sheets_view)
        val statusCard: BelsaroStatusCard? = ViewBindings.findChildViewById(view, R.id.status_card)
        val statusLabel: BelsaroTextView? = ViewBindings.findChildViewById(view, R.id.status_label)
        val titleLabel: BelsaroTextView? = ViewBindings.findChildViewById(view, R.id.title_label)

        // The order of this list must match the id list below, because the index of the first null
        // picks the id named in the error.
        val allChecks = listOf(
            accountsList, footerContainer, iconView, loader, navigationBar,
            noMoreEmployers,
            profileContent, sheetsView, statusCard, statusLabel, titleLabel
        )

        if (!allChecks.all { it != null }) {
            // Only the first missing view is reported; for example, if loader and title_label are
            // both absent, index 3 selects R.id.loader.
            val missingIndex = allChecks.indexOfFirst { it == null }
            val missingName = listOf(
                R.id.accounts_list,
                R.id.footer_container,
                R.id.icon_view,
                R.id.loader,
                R.id.navigation_bar,
                R.id.no_more_employers,
                R.id.profile_content,
                R.id.sheets_view,
                R.id.status_card,
                R.id.status_label,
                R.id.title_label
            )[missingIndex]
            // getResourceName turns the numeric id into its full resource name, so the message
            // names the missing view.
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(missingName)}"
            )
        }

        // The root view must be a ConstraintLayout or this cast throws ClassCastException. The
        // non-null assertions that follow cannot fail, because the check above has already thrown
        // if any view was null.
        return ArgFragmentUserProfileBinding(
            view as ConstraintLayout,
            accountsList!!,
            footerContainer!!,
            loader!!,
            navigationBar!!,
            noMoreEmployers!!,
            profileContent!!,
            statusCard!!,
            statusLabel!!,
            titleLabel!!,
        )
    }

}
