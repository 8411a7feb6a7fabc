/*
 * Shows the shared AccountViewModel's message in a details box and lets the user copy it to the
 * clipboard. The loading LiveData switches between showing the copy button and showing the
 * blocking badge with the copied notice. Copying writes the current message as plain text and then
 * calls showLoading on the view model. The navigation bar's back button goes through the
 * activity's back dispatcher, while canClose pops the navigation back stack directly.
 */
package com.belsaro.ui.features.common.error

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.databinding.ArgFragmentErrorDetailsBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.global.models.AccountViewModel
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class ErrorDetailsFragment :
    BaseFragment(R.layout.arg_fragment_error_details),
    BackButtonHandlingFragment,
    BelsaroComponent {
    /**
     * Binds to the fragment's view.
     */
    private val binding by viewBinding(ArgFragmentErrorDetailsBinding::bind)

    /**
     * Scoped to the activity, so this instance is shared with ErrorFragment and any other screen
     * asking for it there.
     */
    private val viewModel: AccountViewModel by activityViewModel()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        viewModel.message.observe(viewLifecycleOwner) {
            binding.detailsBox.text = it
        }

        // When true, only the copy button shows. When false, the button hides and the badge and
        // copied notice appear.
        viewModel.loading.observe(viewLifecycleOwner) { isActive ->
            binding.copyToClipboardButton.isVisible = isActive
            binding.badgeBlocking.isVisible = !isActive
            // Swallows taps on the blocking badge
            binding.badgeBlocking.setOnClickListener { }
            binding.copiedToClipboard.isVisible = !isActive
        }
        binding.copyToClipboardButton.setOnClickListener {
            copyDebugInfo()
        }
    }

    private fun bindViews() {
        binding.navigationBar.setBackButtonClickListener {
            navigateBack()
        }
    }

    private fun copyDebugInfo() {
        // Gets a handle to the clipboard service.
        ContextCompat
            .getSystemService(
                requireContext(),
                ClipboardManager::class.java,
            )?.let { clipboard ->
                val message = viewModel.message.value.orEmpty()
                // The first argument is only the clip's label. A null message is copied as an
                // empty string.
                val clip: ClipData = ClipData.newPlainText("example_sdk_debug_info", message)
                clipboard.setPrimaryClip(clip)
            }
        // This runs even when no clipboard service is returned and nothing was copied.
        viewModel.showLoading()
    }

    private fun navigateBack() {
        // Sends back handling through the activity's dispatcher, so any registered callbacks
        // handle it.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Pops the back stack itself and always returns true, whether or not anything was popped.
     */
    override fun canClose(): Boolean {
        findNavController().popBackStack()
        return true
    }
}
