/*
 * Hosts the unsupported-link-item screen as Compose content, handing the fragment itself to
 * LinkItemUnsupportedScreen and invoking the result inside the composition.
 */
package com.belsaro.ui.features.search.linkitemdisabled

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.FullScreenContent
import com.belsaro.ui.components.IconButton
import com.belsaro.ui.components.ScreenScaffold
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.common.LinkItemUnsupportedViewModel
import com.belsaro.ui.utils.NavAction
import org.koin.android.ext.android.inject

internal class LinkItemUnsupportedFragment : BaseFragment(), BelsaroComponent {

    /**
     * Resolved lazily from Koin on first access instead of through a ViewModel provider.
     */
    internal val viewModel: LinkItemUnsupportedViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = ComposeView(requireContext())
        // Disposes the composition with the fragment's view lifecycle, as the redirect screen
        // does, so it ends when the view is destroyed.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            LinkItemUnsupportedScreen(this@LinkItemUnsupportedFragment)()
        }
        return view
    }
}
