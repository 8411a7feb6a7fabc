/*
 * Shows a list of actions in a bottom sheet dialog, taking its title, subtitle, items and cancel
 * behaviour from an ActionSheetViewModel shared with the host activity through Koin. onCreateView
 * inflates the layout, then onViewCreated fills the texts and binds an ActionSheetAdapter to a
 * one-column vertical grid. Choosing an item dismisses the sheet. Cancelling the dialog runs the
 * view model's cancel action only when dismissOnCancel is set.
 */
package com.belsaro.ui.components.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.R
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.utils.ActionSheetAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ModalBottomSheet : BottomSheetDialogFragment(), BelsaroComponent {
    private var adapter: ActionSheetAdapter? = null

    private val viewModel: ActionSheetViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val layout = R.layout.arg_action_sheet_layout
        return inflater.inflate(layout, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The item list is read from the shared view model each time the view is created, and each
        // item's action ends by dismissing the sheet.
        adapter =
            ActionSheetAdapter(
                requireContext(),
                actionItems = viewModel.actionItems,
                action = { dismiss() },
            )

        requireView().findViewById<BelsaroTextView>(R.id.actionSheetTitle).text = viewModel.title

        requireView().findViewById<BelsaroTextView>(R.id.subtitleText).also {
            // A blank subtitle, including whitespace only, hides the view with GONE so it takes no
            // space.
            if (viewModel.subtitle.isNotBlank()) {
                it.text = viewModel.subtitle
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }

        requireView().findViewById<RecyclerView>(R.id.actionRecyclerVIew).apply {
            // Span count 1 with vertical orientation lays the actions out as a single column.
            val gridLayoutManager =
                GridLayoutManager(
                    context, 1, GridLayoutManager.VERTICAL, false,
                )

            layoutManager = gridLayoutManager

            this.adapter = this@ModalBottomSheet.adapter
        }

        adapter?.notifyDataSetChanged()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // onCancel runs when the dialog is cancelled, for example by back press or an outside tap,
        // but not after dismiss() from an item, so onCancelAction never runs for a chosen item.
        if (viewModel.dismissOnCancel) {
            viewModel.onCancelAction()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
