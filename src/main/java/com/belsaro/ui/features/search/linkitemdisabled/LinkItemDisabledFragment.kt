/*
 * Shows a screen saying a link item cannot be used, fills it from a fragment-scoped view model,
 * and sends the user on from there. onCreate takes the link item from the activity-wide
 * AppViewModel state and hands it, with a search callback, to LinkItemDisabledViewModel.
 * onViewCreated then observes that model's state and calls load, so each Loaded or Error value is
 * drawn by handleState. The app, action and search view models are shared with the hosting
 * activity. Whether the flow is initial, or can return to search, decides which buttons appear and
 * where back, close and footer clicks lead.
 */
package com.belsaro.ui.features.search.linkitemdisabled

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.belsaro.Belsaro
import com.belsaro.BelsaroMainActivity
import com.belsaro.R
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.common.extensions.setActionVisible
import com.belsaro.data.network.BelsaroApiService
import com.belsaro.data.network.responses.LinkItemResponse.LinkItemData
import com.belsaro.data.network.responses.PartnerResponse
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.BelsaroBigButton
import com.belsaro.ui.components.BelsaroHeaderView
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.components.HeaderViewModel
import com.belsaro.ui.features.search.SearchPartnerModels.PayrollProviderItem
import com.belsaro.ui.features.search.SearchViewModel
import com.belsaro.ui.global.ActionViewModel
import com.belsaro.ui.global.AppViewModel
import com.belsaro.ui.utils.BackPressHandler
import com.belsaro.ui.utils.LinkItemActions
import com.belsaro.ui.utils.canReturnToSearch
import com.belsaro.ui.utils.isInitialFlow
import com.belsaro.ui.NavigationHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory

class LinkItemDisabledFragment : Fragment(), BackPressHandler, BelsaroComponent {

    private val api: BelsaroApiService by inject()

    // These view models live in the hosting activity's store; the factory comes from the Koin scope
    private val globalViewModel: AppViewModel by getKoinScope().let { scope ->
        createViewModelLazy(AppViewModel::class, { requireActivity().viewModelStore }) {
            getViewModelFactory(requireActivity(), AppViewModel::class, scope = scope)
        }
    }
    private val actionViewModel: ActionViewModel by getKoinScope().let { scope ->
        createViewModelLazy(ActionViewModel::class, { requireActivity().viewModelStore }) {
            getViewModelFactory(requireActivity(), ActionViewModel::class, scope = scope)
        }
    }
    private val searchViewModel: SearchViewModel by getKoinScope().let { scope ->
        createViewModelLazy(SearchViewModel::class, { requireActivity().viewModelStore }) {
            getViewModelFactory(requireActivity(), SearchViewModel::class, scope = scope)
        }
    }
    /**
     * Unlike the three above, this view model lives in the fragment's own store, so it is not
     * shared with other screens.
     */
    private val fragmentViewModel: LinkItemDisabledViewModel by getKoinScope().let { scope ->
        createViewModelLazy(LinkItemDisabledViewModel::class, { viewModelStore }) {
            getViewModelFactory(this, LinkItemDisabledViewModel::class, scope = scope)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The link item must already be in the global state when this fragment is created; if it
        // is null, onCreate throws instead of showing an empty screen.
        val linkItem = globalViewModel.globalState.value?.linkItem
            ?: throw IllegalStateException("Link items is required for `DataPartnerDisabledFragment`")
        fragmentViewModel.linkItem = linkItem
        // The view model runs searches through this lambda, which passes false as the second
        // argument to globalViewModel.search.
        fragmentViewModel.search = {
            globalViewModel.search(it, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.arg_fragment_link_item_disabled, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Raises the root view's translation Z to 1 so it draws above sibling views that have a
        // lower elevation.
        ViewCompat.setTranslationZ(view, 1f)
        // Tying the observer to viewLifecycleOwner means handleState's findViewById lookups run
        // only while this view exists.
        fragmentViewModel.state.observe(viewLifecycleOwner) {
            handleState(it)
        }

        // The observer is attached before load, so the state that load produces reaches
        // handleState.
        fragmentViewModel.load()
        updateNavigationBar()
    }

    /**
     * Consumes every back press: in the initial flow it opens home, otherwise it closes the
     * activity. Returning true reports the press as handled.
     */
    override fun handleBackPress(): Boolean {
        if (actionViewModel.isInitialFlow()) {
            (requireActivity() as BelsaroMainActivity).openHome()
        } else {
            requireActivity().finish()
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Closes any open soft keyboard each time the screen resumes; skipped when no view exists.
        view?.let { hideKeyboard(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The error carries the partner selection to retry. The action button is shown with the error
     * message built from messageRes and its args, and tapping it selects that partner again.
     */
    private fun showErrorState(errorState: LinkItemDisabledState.Error) {
        val (partner, partnerResponse) = errorState.selection
        val link = getView()?.findViewById<BelsaroBigButton>(R.id.disabledLinkItemActionButton)!!
        link.visibility = View.VISIBLE
        link.text = link.resources.getString(
            errorState.error.messageRes,
            *errorState.error.args.toTypedArray()
        )
        link.contentDescription = ""
        link.setOnClickListener {
            onPartnerSelected(partner, partnerResponse, it)
        }
    }

    /**
     * The title and text from the link item take priority. When either is null, a string resource
     * is used instead, and the fallback text is formatted with the item name. showAction controls
     * whether the action button is visible.
     */
    private fun bindLinkItem(linkItem: LinkItemData, showAction: Boolean) {
        val header = getView()?.findViewById<BelsaroHeaderView>(R.id.disabledLinkItemHeaderView)!!
        header.setTitle(linkItem.title ?: getString(R.string.arg_disabled_title))
        val label = getView()?.findViewById<BelsaroTextView>(R.id.disabledLinkItemText)!!
        label.text = linkItem.text ?: getString(R.string.arg_disabled_text, linkItem.name)
        val actionView = getView()?.findViewById<BelsaroBigButton>(R.id.disabledLinkItemActionButton)!!
        actionView.setActionVisible(showAction)
        val button = getView()?.findViewById<BelsaroBigButton>(R.id.disabledLinkItemFooterButton)!!
        // When the flow cannot return to search, the footer reads OK and finishes the activity.
        // Otherwise it reads return to search and opens home.
        if (!actionViewModel.canReturnToSearch()) {
            button.text = getString(R.string.arg_ok)
            button.contentDescription = ""
            button.setOnClickListener {
                onFooterButtonClick(it)
            }
        } else {
            button.text = getString(R.string.arg_return_to_search)
            button.contentDescription = getString(R.string.arg_test_automation_return_to_search)
            button.setOnClickListener {
                onMainActionClick(it)
            }
        }
    }

    /**
     * In the initial flow the bar gets a back button; otherwise it gets a close button. Both end
     * in the activity's onBackPressed.
     */
    private fun updateNavigationBar() {
        if (actionViewModel.isInitialFlow()) {
            getView()?.findViewById<BelsaroNavigationBar>(R.id.disabledLinkItemNavigationBar)!!
                .setBackButtonClickListener {
                    onBackClick(it)
                }
        } else {
            getView()?.findViewById<BelsaroNavigationBar>(R.id.disabledLinkItemNavigationBar)!!
                .setCloseButtonClickListener {
                    onCloseClick(it)
                }
        }
    }

    private fun handleState(state: LinkItemDisabledState) {
        when (state) {
            is LinkItemDisabledState.Loaded -> {
                val header = getView()?.findViewById<BelsaroHeaderView>(R.id.disabledLinkItemHeaderView)!!
                // The header is bound to the logo and name first. bindLinkItem runs afterwards, so
                // its setTitle call is applied last.
                header.bind(HeaderViewModel(state.linkItem.logoUrl, state.linkItem.name), null)
                bindLinkItem(state.linkItem, state.showAction)
            }
            is LinkItemDisabledState.Error -> {
                showErrorState(state)
            }
        }
    }

    private fun onPartnerSelected(
        partner: PayrollProviderItem,
        partnerResponse: PartnerResponse?,
        view: View,
    ) {
        // The shared view models record the selection before NavigationHelper.navigate runs with
        // the same globalViewModel and partner.
        LinkItemActions.selectPartner(
            globalViewModel,
            actionViewModel,
            searchViewModel,
            partner,
            partnerResponse
        )
        NavigationHelper.navigate(this, globalViewModel, false, partner)
    }

    private fun onFooterButtonClick(view: View) {
        // Tags the analytics source before finishing; if analytics is null, only the finish
        // happens.
        Belsaro.instance.analytics?.source = "footer_button"
        activity?.finish()
    }

    private fun onMainActionClick(view: View) {
        (requireActivity() as BelsaroMainActivity).openHome()
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onCloseClick(view: View) {
        // The close button tags the source as x before going back, while the back button leaves
        // the source unchanged.
        Belsaro.instance.analytics?.source = "x"
        requireActivity().onBackPressed()
    }
}
