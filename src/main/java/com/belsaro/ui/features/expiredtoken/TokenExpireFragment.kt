/*
 * Screen shown after the user token expires: on view creation it starts the view model's refresh
 * and observes the outcome through ExpireErrorHandler. Back presses and the close button both only
 * notify the main activity.
 */
package com.belsaro.ui.features.expiredtoken

import android.os.Bundle
import android.view.View
import com.belsaro.R
import com.belsaro.databinding.ArgFragmentTokenExpireBinding
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.global.errorModelLazy
import com.belsaro.ui.utils.FragmentUtils
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.viewBinding
import kotlin.LazyThreadSafetyMode

internal class TokenExpireFragment :
    BaseFragment(R.layout.arg_fragment_token_expire), BackButtonHandlingFragment, AppKoinComponent {

    private val binding: ArgFragmentTokenExpireBinding by viewBinding(TokenExpireBinder)

    /**
     * Created without synchronization on first access in onViewCreated; the fragment is its own
     * store owner, so the instance outlives view recreation.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE, TokenExpireViewModelProvider(this, FragmentProvider(this)))
    internal val navViewModel by errorModelLazy(R.id.tokenExpireFragment)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.navigationBar.setCloseButtonClickListener(::onCloseClicked)
        viewModel.onTokenExpired()
        // Bound to the view lifecycle; LiveData gives a new observer the latest value, so a result
        // set before this line still arrives.
        viewModel.expireResult.observe(viewLifecycleOwner, ExpireErrorHandler(this@TokenExpireFragment))
    }

    override fun canGoBack(): Boolean {
        FragmentUtils.notifyMainActivity(this@TokenExpireFragment)
        return true
    }

    private fun onCloseClicked(v: View) {
        FragmentUtils.notifyMainActivity(this@TokenExpireFragment)
    }
}
