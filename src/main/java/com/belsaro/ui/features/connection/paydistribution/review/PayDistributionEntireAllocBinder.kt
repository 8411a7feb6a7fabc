/*
 * Builds the view binding for the entire-allocation pay distribution layout by hand. The root view
 * must be a ConstraintLayout, and each child is found by ID and passed to the binding's
 * constructor in the order that constructor expects. Any required view that is missing stops the
 * build with an exception instead of producing a partial binding.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.view.View
import androidx.viewbinding.ViewBindings
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroTextView

/**
 * As a singleton object it holds no state, and the same instance serves every call wherever a
 * function from View to this binding is expected.
 */
object PayDistributionEntireAllocBinder :
    (View) -> com.belsaro.databinding.ArgFragmentPayDistributionEntireAllocBinding {
    override fun invoke(view: View): com.belsaro.databinding.ArgFragmentPayDistributionEntireAllocBinding {
        // Arguments are positional: the root is passed once cast to ConstraintLayout and once more
        // as a plain View, and a root of any other type throws a ClassCastException before any
        // child lookup. The newAccountBadge lookup only checks that the view is present, so a
        // layout without it still fails even though the binding never receives it. Adding,
        // removing or reordering views means editing this list to match.
        return com.belsaro.databinding.ArgFragmentPayDistributionEntireAllocBinding(
            view as androidx.constraintlayout.widget.ConstraintLayout,
            view.findRequired(com.belsaro.R.id.arrowIcon),
            view.findRequired(com.belsaro.R.id.changeSettingsButton),
            view.findRequired(com.belsaro.R.id.clientLogo),
            view.findRequired(com.belsaro.R.id.confirmButton),
            view.findRequired(com.belsaro.R.id.connectMoreAccountsButton),
            view.findRequired(com.belsaro.R.id.contentBox),
            view.findRequired(com.belsaro.R.id.dot0),
            view.findRequired(com.belsaro.R.id.dot1),
            view.findRequired(com.belsaro.R.id.dot2),
            view.findRequired(com.belsaro.R.id.dstNameLabel),
            view.findRequired(com.belsaro.R.id.dstNumLabel),
            view.findRequired(com.belsaro.R.id.editableBankLabel),
            view.findRequired(com.belsaro.R.id.editableEntirePaycheckLabel),
            view.findRequired(com.belsaro.R.id.entirePaycheckBox),
            view.findRequired(com.belsaro.R.id.entirePaycheckBoxBackground),
            view.findRequired(com.belsaro.R.id.entirePaycheckEditableBox),
            view.findRequired(com.belsaro.R.id.entirePaycheckEditableBoxBackground),
            view.findRequired(com.belsaro.R.id.entirePaycheckLabel),
            view.findRequired(com.belsaro.R.id.helperLogo),
            view.findRequired(com.belsaro.R.id.inProgressLabel),
            view.findRequired(com.belsaro.R.id.infoLabel),
            view.findRequired(com.belsaro.R.id.linkItemLogo),
            view.findRequired(com.belsaro.R.id.logosBox),
            view.findRequired<BelsaroNavigationBar>(com.belsaro.R.id.navigationBar)
                // newAccountBadge must be present but is not kept in the binding
                .also { view.findRequired<BelsaroTextView>(com.belsaro.R.id.newAccountBadge) },
            view.findRequired(com.belsaro.R.id.progressBar),
            view,
            view.findRequired(com.belsaro.R.id.sheets_view),
            view.findRequired(com.belsaro.R.id.successInfoLabel),
            view.findRequired(com.belsaro.R.id.successLabel),
            view.findRequired(com.belsaro.R.id.successLogo),
            view.findRequired(com.belsaro.R.id.titleLabel),
            view.findRequired(com.belsaro.R.id.verifyingChip)
        )
    }

    /**
     * Searches the root's children for the ID and returns the view as the type the constructor
     * slot expects; because T is reified, a view of the wrong type fails with a
     * ClassCastException.
     */
    private inline fun <reified T : View> View.findRequired(id: Int): T {
        // A missing view throws a NullPointerException carrying its full resource name; for
        // example, a layout without dot2 reports dot2's name instead of returning null.
        return ViewBindings.findChildViewById(this, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
    }
}
