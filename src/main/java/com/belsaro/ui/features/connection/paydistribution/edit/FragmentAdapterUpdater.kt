package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.data.network.responses.*
import androidx.lifecycle.lifecycleScope

/**
 * Wires the RecyclerView adapter to the fragment's view model state.
 *
 * A row is "editable" if there is room to add another row to the list. Editing is also allowed when the limit is two
 * rows and there is exactly one fixed row, exactly one non-fixed row and exactly one removed suggested item.
 */
internal class FragmentAdapterUpdater(private val fragment: PayDistributionEditFragment) : (Unit) -> Unit {

    /**
     * Builds a new adapter on every state emission rather than updating the existing one.
     */
    override fun invoke(unit: Unit) {
        with(fragment) {
            val allSuggestedItems = viewModel().suggestedItems
            val nonFixedItems = viewModel().getNonFixedItems()
            val distributionItems = viewModel().distributionItems
            val bankItemAllocationScales = viewModel().bankItemAllocationScales
            // With rowLimit 3 and two non-fixed items, 3 > 2 makes rows editable; at the limit
            // only the two-row case passes.
            val isEditable = viewModel().let { model ->
                model.rowLimit > model.getNonFixedItems().size || (
                    model.rowLimit == 2 &&
                        model.getNonFixedItems().count { it.allocation.isFixed } == 1 &&
                        model.getNonFixedItems().count { !it.allocation.isFixed } == 1 &&
                        model.suggestedItems.count { it.isRemoved } == 1
                    )
            }
            val newAdapter = PayDistributionEditAdapter(
                lifecycleScope,
                allSuggestedItems,
                nonFixedItems,
                distributionItems,
                bankItemAllocationScales,
                isEditable,
                this,
            )
            // Stored before attaching so the field and the RecyclerView hold the same instance,
            // even when recyclerView is null.
            adapter = newAdapter
            recyclerView?.adapter = newAdapter
            adapter?.notifyDataSetChanged()
        }
    }
}
