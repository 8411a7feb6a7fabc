/*
 * Shows the uploaded documents in a grid list. After inflation, onViewCreated wires the back
 * button, sets up the adapter and RecyclerView, and then observes resultLiveData through
 * UploadedDocumentsListUpdater for as long as the view lives. Exceptions in both view callbacks go
 * to handleException. The navigation bar's back button goes through the activity's back
 * dispatcher.
 */
package com.belsaro.ui.features.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.belsaro.BelsaroMainActivity
import com.belsaro.R
import com.belsaro.databinding.ArgFragmentUploadedDocumentsListBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.NavigationGuard
import com.belsaro.ui.utils.SafeGridLayoutManager
import com.belsaro.ui.utils.viewBinding

internal class UploadedDocumentsListFragment() : BaseFragment(), NavigationGuard,
    BelsaroComponent {

    private val binding: ArgFragmentUploadedDocumentsListBinding by viewBinding(UploadedDocumentsListBinder())

    /**
     * With LazyThreadSafetyMode.NONE the view model is created on first access without
     * synchronization, so it must only be touched from one thread.
     */
    private val viewModel: UploadedDocumentsViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        UploadedDocumentsViewModelProvider(this, UploadedDocumentsActivityProvider(this@UploadedDocumentsListFragment))
    )

    lateinit var adapter: UploadedDocumentsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            return inflater
                .inflate(R.layout.arg_fragment_uploaded_documents_list, container, false)
        } catch (e: Exception) {
            // There is no return after this catch, so handleException must end by throwing; its
            // return type has to be Nothing for this to compile.
            handleException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            setupBackButton()
            setupRecyclerView()

            viewModel.resultLiveData
                .observe(viewLifecycleOwner, Observer(UploadedDocumentsListUpdater(this)))
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /** Going back is not blocked by this screen; its back handling is canClose. */
    override fun canGoBack(): Boolean = true

    override fun canClose(): Boolean {
        // Pops the current destination and always reports true, whatever popBackStack returns.
        findNavController().popBackStack()
        return true
    }

    fun setupRecyclerView() {
        adapter = UploadedDocumentsAdapter()

        binding.itemsRecyclerView.apply {
            layoutManager = SafeGridLayoutManager(requireContext())
            // The qualified this is needed because inside apply, a bare adapter would name the
            // RecyclerView's own adapter property.
            adapter = this@UploadedDocumentsListFragment.adapter
        }
    }

    fun setupBackButton() {
        binding.navigationBar.setBackButtonClickListener { onBackClicked() }
    }

    private fun onBackClicked() {
        (requireActivity() as BelsaroMainActivity).onBackPressedDispatcher.onBackPressed()
    }
}
