/*
 * Hosts the custom behavior screen in a ComposeView whose content comes from
 * FragmentContentLambda, given this fragment. The view model is resolved through Koin on first
 * access, and the composition is disposed when the view's lifecycle is destroyed, not the
 * fragment's.
 */
package com.belsaro.ui.features.search.custombehavior

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belsaro.di.BelsaroKoinComponent
import com.belsaro.ui.features.common.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class LinkItemCustomBehaviorFragment : BaseFragment(), BelsaroKoinComponent {

    val viewModel by viewModel<LinkItemCustomBehaviourViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FragmentContentLambda(this@LinkItemCustomBehaviorFragment)()
            }
        }
    }
}
