package com.belsaro.ui.features.search

import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class SearchLayoutTransition(val listView: View, val navBar: View) : Function2<View, Boolean, Unit> {
    /**
     * The grid view argument is ignored; only listView and navBar are used.
     */
    override fun invoke(_gridView: View, removing: Boolean) {
        // Get a ConstraintSet and clone the current state of the ConstraintLayout
        val constraintSet = ConstraintSet()
        // This cast throws unless listView is a ConstraintLayout, and navBar must be its child
        // with an id.
        constraintSet.clone(listView as ConstraintLayout)

        // Clear the navBar's top and bottom constraints
        constraintSet.clear(navBar.id, ConstraintSet.TOP)
        // Both vertical anchors are cleared so that only the one connected below applies.
        constraintSet.clear(navBar.id, ConstraintSet.BOTTOM)

        // Attach the navBar's bottom (or otherwise its top) to the listView's top
        if (removing) {
            // When removing, the nav bar's bottom sits on the list's top, moving it fully above
            // the list.
            constraintSet.connect(navBar.id, ConstraintSet.BOTTOM, listView.id, ConstraintSet.TOP, 0)
        } else {
            constraintSet.connect(navBar.id, ConstraintSet.TOP, listView.id, ConstraintSet.TOP, 0)
        }

        // Apply the constraints to the ConstraintLayout
        constraintSet.applyTo(listView)

        // Set up and start the transition
        val transition = ChangeBounds()
        (listView as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it, transition) }
    }
}
