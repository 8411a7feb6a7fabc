/*
 * Builds a PayDistributionBankListBinding from an inflated root view by looking up each required
 * child by id and failing fast if any is missing. Lookups run in a fixed order inside a run block.
 * Each one first records its id in missingId, and a null result leaves the block through
 * return@run. Only when every lookup succeeds does the method return the binding. Otherwise
 * control falls through to the throw, which names the id that failed.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.belsaro.R
import com.belsaro.databinding.PayDistributionBankListBinding
import com.belsaro.ui.components.BelsaroButton
import com.belsaro.ui.components.BelsaroLinkItemLogo
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.components.OverlappedCircleImages

/** Binds views in pay distribution edit fragment. */
object PayDistributionBankListBinder : (View) -> PayDistributionBankListBinding {

    override fun invoke(view: View): PayDistributionBankListBinding {
        // missingId always holds the id of the lookup in progress, so after an early exit it names
        // exactly the absent view.
        var missingId = R.id.allocationTypeDropdown
        // run supplies a local label. return@run skips the remaining lookups, while the plain
        // return inside the block returns from invoke itself.
        run {
            val allocationTypeDropdown =
                ViewBindings.findChildViewById<BelsaroButton>(view, missingId) ?: return@run
            missingId = R.id.bankInputList
            val bankInputList = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            // The root must itself be a ConstraintLayout. Otherwise the cast throws
            // ClassCastException before the remaining lookups run.
            val contentLayout = view as ConstraintLayout
            missingId = R.id.changesResetButton
            val changesResetButton = ViewBindings.findChildViewById<BelsaroButton>(view, missingId) ?: return@run
            missingId = R.id.clientLogo
            val clientLogo = ViewBindings.findChildViewById<BelsaroLinkItemLogo>(view, missingId) ?: return@run
            missingId = R.id.errorMessageHolder
            val errorMessageHolder = ViewBindings.findChildViewById<BelsaroTextView>(view, missingId) ?: return@run
            missingId = R.id.linkItemLogo
            val linkItemLogo = ViewBindings.findChildViewById<BelsaroLinkItemLogo>(view, missingId) ?: return@run
            // The logos box must be present but is not kept in the binding.
            missingId = R.id.logosBox
            ViewBindings.findChildViewById<OverlappedCircleImages>(view, missingId) ?: return@run
            missingId = R.id.navigationBar
            val navigationBar = ViewBindings.findChildViewById<BelsaroNavigationBar>(view, missingId) ?: return@run
            missingId = R.id.pdsConfirm
            val pdsConfirm = ViewBindings.findChildViewById<BelsaroButton>(view, missingId) ?: return@run
            missingId = R.id.scrollContainer
            val scrollContainer = ViewBindings.findChildViewById<NestedScrollView>(view, missingId) ?: return@run
            missingId = R.id.scrollViewConstraintPD
            val scrollViewConstraintPD =
                ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.sheets_view
            val sheetsView = ViewBindings.findChildViewById<ComposeView>(view, missingId) ?: return@run
            missingId = R.id.textInfo
            val textInfo = ViewBindings.findChildViewById<BelsaroTextView>(view, missingId) ?: return@run
            missingId = R.id.titleLabel
            val titleLabel = ViewBindings.findChildViewById<BelsaroTextView>(view, missingId) ?: return@run
            // contentLayout is passed twice, once as the binding's root and once as its content
            // layout field. Arguments are positional, so their order must match the binding
            // constructor.
            return PayDistributionBankListBinding(
                contentLayout,
                allocationTypeDropdown,
                bankInputList,
                contentLayout,
                changesResetButton,
                clientLogo,
                errorMessageHolder,
                linkItemLogo,
                navigationBar,
                pdsConfirm,
                scrollContainer,
                scrollViewConstraintPD,
                sheetsView,
                textInfo,
                titleLabel,
            )
        }
        // Example: if bankInputList is absent, missingId was set to R.id.bankInputList just before
        // that lookup, so the exception message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
