/*
 * Stateless function that binds an already inflated view to the token-expire layout binding for
 * the viewBinding delegate.
 */
package com.belsaro.ui.features.expiredtoken

import android.view.View
import com.belsaro.databinding.ArgFragmentTokenExpireBinding

internal object TokenExpireBinder : (View) -> ArgFragmentTokenExpireBinding {
    override fun invoke(view: View): ArgFragmentTokenExpireBinding = ArgFragmentTokenExpireBinding.bind(view)
}
