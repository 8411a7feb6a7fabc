/*
 * Binds a view to the link-item success layout; one shared instance serves as the fragment's
 * binder.
 */
package com.belsaro.ui.features.connection.success

import android.view.View
import com.belsaro.databinding.ArgFragmentLinkItemSuccessBinding

class ViewBindingFactory : Function1<View, ArgFragmentLinkItemSuccessBinding> {
    override fun invoke(view: View): ArgFragmentLinkItemSuccessBinding =
        ArgFragmentLinkItemSuccessBinding.bind(view)

    companion object {
        val BINDER = ViewBindingFactory()
    }
}
