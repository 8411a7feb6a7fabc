/*
 * Shows a searchable single-column list of the options from the injected OptionPickerArgs, with a
 * title, back button, clear button and scroll shadow. The adapter receives the isSelected value
 * and a result handler bound to this fragment. The text watcher receives the fragment and the
 * current binding. fresh is true from view creation until onResume.
 */
package com.belsaro.ui.features.common

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.R
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.common.extensions.adjustForSystemBars
import com.belsaro.common.extensions.attachClearButton
import com.belsaro.databinding.ArgFragmentOptionPickerBinding
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.features.search.SearchDefaults
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.NavigationGuard
import com.belsaro.ui.utils.ScrollShadowController
import com.belsaro.ui.utils.viewBinding
import org.koin.core.component.inject

internal class OptionPickerFragment : BaseFragment(R.layout.arg_fragment_option_picker),
    NavigationGuard, AppKoinComponent, BackButtonHandlingFragment {

    private val binding by viewBinding(ArgFragmentOptionPickerBinding::bind)
    internal val optionsArgs: OptionPickerArgs by inject()
    private val analytics: LinkEventTracker by inject()
    /**
     * A new adapter is built on every view creation, and the field stays null before the first
     * one.
     */
    @JvmField internal var adapter: OptionPickerAdapter? = null
    @JvmField internal var fresh = true

    private fun setupBackButton() = with(binding) {
        navigationBar.setBackButtonClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Raising Z draws this view above sibling views that have a lower elevation.
        ViewCompat.setTranslationZ(view, 2.0f)
        view.adjustForSystemBars()
        // This is reset on each view creation, so a recreated view counts as fresh again until it
        // resumes.
        fresh = true
        adapter = OptionPickerAdapter(optionsArgs.isSelected, OptionPickerResultHandler(this@OptionPickerFragment))

        with(binding) {
            navigationBar.title = optionsArgs.label

            adapter?.let {
                it.items.clear()
                it.items.addAll(optionsArgs.options)
            }
            adapter?.notifyDataSetChanged()
            // Each new view gets its own watcher, tied to this fragment and to the binding current
            // at this point.
            searchEditText.addTextChangedListener(OptionPickerTextWatcher(this@OptionPickerFragment, binding))
            searchEditText.attachClearButton(
                SearchDefaults.defaults(navigationBar, screenView),
                onClear = SearchClearedTracker(analytics)
            )
            setupBackButton()

            // With a span count of 1 the grid lays out as a plain vertical list.
            list.layoutManager = GridLayoutManager(
                list.context,
                1,
                RecyclerView.VERTICAL,
                false
            )
            list.adapter = adapter
            list.adapter?.notifyDataSetChanged()
            ScrollShadowController(list, shadowLine)
        }
    }

    /**
     * Pops this screen off the back stack itself and always reports the close as handled.
     */
    override fun canClose(): Boolean {
        findNavController().popBackStack()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Insets are re-applied on every resume as well as when the view is created.
        view?.adjustForSystemBars()
        // Text restored with the view has been discarded by now; what the user types is kept.
        fresh = false
    }

    /**
     * Returns whatever closeSdkOnBackIfRoot returns, and that result decides whether the back
     * press is consumed here.
     */
    override fun canGoBack(): Boolean {
        return closeSdkOnBackIfRoot()
    }
}
