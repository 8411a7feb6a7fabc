/*
 * Shows a searchable single-column list of entries held by a view model shared through Koin's
 * sharedViewModel. Tapping an entry writes it to viewModel.selectedItem and then triggers the
 * activity's back press, which this fragment answers by popping the back stack. Each time the view
 * is created, a new adapter is built and its items are replaced with a copy of
 * viewModel.countries. The same pass sets the toolbar title, the search watcher, the optional
 * clear button, the back button and the scroll shadow.
 */
package com.belsaro.ui.features.connection.authentication.mfa

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.R
import com.belsaro.common.extensions.bindClearButton
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.BelsaroEditText
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.features.search.SearchClearBinder
import com.belsaro.ui.utils.BackPressHandler
import com.belsaro.ui.utils.ScrollShadowHelper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class ImageListFragment : Fragment(), BackPressHandler, BelsaroComponent {
  private var adapter: CountryListAdapter? = null
  /**
   * Resolved with sharedViewModel, so other fragments of the same activity can read the selection
   * after this one is popped.
   */
  private val viewModel: ImageListViewModel by sharedViewModel()
  private var isReady = true

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    return inflater.inflate(R.layout.arg_fragment_image_list, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ViewCompat.setTranslationZ(view, 2.0F)
    // Closes any keyboard left open by the previous screen as soon as the list appears.
    hideKeyboard(view)
    isReady = true
    // The click callback stores the chosen item before going back, so the value is already set
    // when the previous screen resumes.
    adapter = CountryListAdapter(viewModel.displayedItems) { item ->
      val position = lastSelectedIndex
      viewModel.selectedItem = item
      requireActivity().onBackPressed()
    }

    val navTitleTextView = requireView().findViewById<BelsaroTextView>(R.id.toolbarTitleTextView)
    navTitleTextView.text = viewModel.title
    adapter?.let {
      // toList makes a new list, so the adapter holds its own snapshot of countries; countries
      // must be non-null at this point.
      val tempList = viewModel.countries?.toList()!!
      // Clearing first makes items hold exactly the countries snapshot rather than appending to
      // what the adapter was built with.
      it.items.clear()
      it.items.addAll(tempList)
    }
    adapter?.notifyDataSetChanged()

    val searchEditText = requireView().findViewById<BelsaroEditText>(R.id.searchEditText)
    searchEditText.addTextChangedListener(SearchTextWatcher(this))
    // Builds the clear-button factory around the list's root layout; it is used only when the
    // field has an end drawable.
    val clearButtonFactory = SearchClearBinder.clearButtonFactory.invoke(
      requireView().findViewById<ConstraintLayout>(R.id.countryListView)
    )
    // Only bind the clear action when the field has an end drawable
    searchEditText.compoundDrawablesRelative[2]?.let { clearButton ->
      searchEditText.bindClearButton(clearButtonFactory, clearButton)
    }

    setupBackButton()

    // recyclerview's adapter setup
    val listView = requireView().findViewById<RecyclerView>(R.id.list)
    // A span count of 1 with vertical orientation makes the grid behave as a plain single-column
    // list.
    listView.layoutManager = GridLayoutManager(listView.context, 1, RecyclerView.VERTICAL, false)
    listView.adapter = adapter
    adapter?.notifyDataSetChanged()
    // Ties the shadow line's display to the list's scrolling.
    ScrollShadowHelper(listView, requireView().findViewById<ConstraintLayout>(R.id.shadowLine))
  }

  override fun onBackPressed(): Boolean {
    // Returning true consumes the press, so the activity does not also handle it.
    findNavController().popBackStack()
    return true
  }

  override fun onResume() {
    super.onResume()
    view?.let { hideKeyboard(it) }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  private fun setupBackButton() {
    requireView().findViewById<ConstraintLayout>(R.id.toolbarBackHolder).setOnClickListener {
      requireActivity().onBackPressed()
    }
  }

  companion object {
    /**
     * Kept in the companion object, so a single value is shared by every instance of this fragment
     * for the life of the process.
     */
    private var lastSelectedIndex = 0
  }
}
