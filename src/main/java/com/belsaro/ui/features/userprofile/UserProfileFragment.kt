/*
 * Shows the user's connections or employment history. setupViews prepares the toolbar, title, list
 * spacing and the unable-to-connect link. onViewCreated then hands each view-model LiveData to an
 * observer object built with this fragment and starts a profile refresh. Internal methods fill the
 * status card and open a partner screen for a link item, first pushing the chosen account into the
 * shared connect view model. Back and card actions end either in a pop of the main activity's
 * stack or a notification to it, depending on ConfigGate and the card state.
 */
package com.belsaro.ui.features.userprofile

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.belsaro.BelsaroMainActivity
import com.belsaro.R
import com.belsaro.SessionState
import com.belsaro.analytics.ScreenViewTracker
import com.belsaro.analytics.UserActionTracker
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.track
import com.belsaro.common.extensions.DimensionUtils
import com.belsaro.common.extensions.resolveText
import com.belsaro.common.extensions.setUiText
import com.belsaro.databinding.ArgFragmentUserProfileBinding
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.components.BelsaroStatusCard
import com.belsaro.ui.components.CardState
import com.belsaro.ui.components.SpacingItemDecoration
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.search.SearchItemMapper
import com.belsaro.ui.features.search.SearchViewModel
import com.belsaro.ui.global.ConnectSharedViewModel
import com.belsaro.ui.global.errorModelLazy
import com.belsaro.ui.global.fragmentViewModelLazy
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.utils.ConfigGate
import com.belsaro.ui.utils.FragmentUtils
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.ViewBindingDelegates
import com.belsaro.ui.LinkItemNavigator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

internal class UserProfileFragment : BaseFragment(), AppKoinComponent, BackButtonHandlingFragment {
    val binding: ArgFragmentUserProfileBinding by ViewBindingDelegates.bind(this, ProfileBindingFactory.binder)
    val viewModel: UserProfileViewModel by viewModel()
    /**
     * Activity-scoped search model that canClose uses to emit a clear event before leaving;
     * searchController below resolves the same activity-scoped type.
     */
    private val searchNavigator: SearchViewModel by activityViewModel()
    val searchController: SearchViewModel by activityViewModel()
    val navEntryViewModel = errorModelLazy(R.id.userProfileFragment)
    private val sharedViewModel: ConnectSharedViewModel by fragmentViewModelLazy()
    private val sessionState: SessionState by inject()
    val analyticsService: ScreenViewTracker by inject()
    val analyticsTracker: UserActionTracker by inject()

    /**
     * Read once in onCreate; it is null when the fragment has no arguments or the key is absent.
     */
    var linkItemId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        linkItemId = arguments?.getString("link_item_id_to_open")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.arg_fragment_user_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are configured before any observer is registered, so the list decoration and click
        // listeners exist before data arrives.
        setupViews()

        viewModel.bannerStateLive.observe(
            viewLifecycleOwner,
            UserProfileStatusBinder(binding.statusLabel, this),
        )
        viewModel.accountItemsLive.observe(
            viewLifecycleOwner,
            AccountListSetup(binding.accountList, this),
        )

        // Flag shared with the status card observer across its updates
        val listHasData = Ref.BooleanRef()
        // A new BooleanRef, starting false, is made on each view creation, so the flag resets
        // whenever the view is recreated.
        viewModel.statusCardLive.observe(
            viewLifecycleOwner,
            FooterStateHandler(this, listHasData),
        )
        viewModel.loadingState.observe(viewLifecycleOwner, UserProfileSelectionHandler(this))
        viewModel.initialLoadLive.observe(viewLifecycleOwner, UserProfileFadeAnimator(this))
        viewModel.analysisDetailLive.observe(viewLifecycleOwner, PendingRouteHandler(this))

        // Runs in the view model's scope, so the refresh can continue past this view's
        // destruction, and a new one starts each time the view is recreated.
        viewModel.viewModelScope.launch { viewModel.refreshProfile() }
        // The screen-view event is sent only for the employment-history flow; for example, a
        // minEmploymentLength of 12 sends employmentHistoryLength 12, and null sends 0.
        if (viewModel.appState.employmentHistoryFlow?.enabled == true) {
            analyticsService.analytics.track(
                ScreenViewEvent.EH_USER_PROFILE,
                mapOf("employmentHistoryLength" to (viewModel.appState.employmentHistoryFlow?.minEmploymentLength ?: 0))
            )
        }
    }

    override fun closeSdkOnBackIfRoot() = super.closeSdkOnBackIfRoot()

    /**
     * Returns true in both branches. When access is granted, search is cleared and the main
     * activity pops to its top level; otherwise the main activity is notified. The cast requires
     * the host to be BelsaroMainActivity.
     */
    override fun canClose(): Boolean {
        if (ConfigGate.isAccessGranted(sessionState)) {
            searchNavigator.emitClearEvent()
            (requireActivity() as BelsaroMainActivity).popToTopLevel()
        } else {
            FragmentUtils.notifyMainActivity(this@UserProfileFragment)
        }

        return true
    }

    private fun setupViews() {
        with(binding) {
            with(navigationBar) {
                // The close button goes through the activity's back-press dispatcher, the same
                // route a system back press takes.
                setCloseButtonClickListener { handleCloseClick(this@UserProfileFragment, it) }
                setupBorderDisplayOnScroll(profileContent)
            }
            // The title depends on the same employment-history flag that gates the screen-view
            // event in onViewCreated.
            titleLabel.setUiText(
                requireContext(),
                if (viewModel.appState.employmentHistoryFlow?.enabled == true) {
                    Resource(R.string.arg_user_profile_your_employment_history, emptyList())
                } else {
                    Resource(R.string.arg_account_status_connections, emptyList())
                }
            )
            // A 10 dp gap between account cards, converted to pixels for the decoration.
            accountList.addItemDecoration(SpacingItemDecoration(DimensionUtils.dpToPx(10)))
            unableToConnect.setOnClickListener { handleUnableToConnectClick(this@UserProfileFragment, it) }
        }
    }

    /**
     * Shows and fills the status card, and returns the card view itself through apply.
     */
    internal fun configureCardState(card: UserProfileStatusCard): BelsaroStatusCard = binding.statusCard.apply {
        isVisible = true
        state = card.state

        val title = SpannableString(requireContext().resolveText(card.title))
        // Only the first occurrence of highlightedText turns orange; for example, the title "Add
        // jobs of 2 years" with "2 years" gets a span over 12..19. When the text is not found,
        // indexOf gives -1 and the title stays plain.
        card.highlightedText?.let { text ->
            val color = ForegroundColorSpan(requireContext().getColor(R.color.arg_colorOrange60))
            val startRange = title.indexOf(text)
            if (startRange >= 0) {
                title.setSpan(color, startRange, startRange + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        this.title = title
        subtitle = card.subtitle?.let { requireContext().resolveText(it) }
        buttonText = requireContext().resolveText(card.buttonText)
        // The listener captures this card, so a click acts on the state it was bound with until
        // the card is bound again.
        onButtonClick = View.OnClickListener { handleStatusCardClick(card, this@UserProfileFragment, it) }
    }

    /**
     * Same as configureCardState, but drops the returned view.
     */
    internal fun bindStatusCard(card: UserProfileStatusCard) {
        configureCardState(card)
    }

    internal fun openLinkItem(linkItemId: String) {
        val vm = viewModel
        // Takes the first config pair whose partner id matches; with no match the call returns
        // without touching the shared model or navigating.
        val (dataPartner, account) = vm.appState.ddsConfig.firstOrNull { it.first.partnerId == linkItemId }
            ?: return
        val item = SearchItemMapper.toSearchItem(vm.appState, dataPartner, account)
        // Null when no employment response is loaded or no result belongs to this account.
        val employment = vm.employmentResponse?.results?.find { it.account == account.id }

        // The shared model is updated first, so the item, account and employment are set by the
        // time navigateToPartner runs.
        sharedViewModel.updateAccount(item, account, employment)

        LinkItemNavigator.navigateToPartner(this, item)
    }

    companion object {
        /**
         * Handlers are static and take the fragment explicitly as thisRef.
         */
        @JvmStatic
        internal fun handleCloseClick(thisRef: UserProfileFragment, it: View) {
            thisRef.requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        @JvmStatic
        internal fun handleUnableToConnectClick(thisRef: UserProfileFragment, it: View) {
            // Tracks the click with no properties before notifying the main activity.
            thisRef.analyticsTracker.analytics.track(
                UserActionEvent.EH_UNABLE_TO_CONNECT_MORE_EMPLOYERS_CLICKED,
                emptyMap()
            )
            FragmentUtils.notifyMainActivity(thisRef)
        }

        @JvmStatic
        internal fun handleStatusCardClick(card: UserProfileStatusCard, thisRef: UserProfileFragment, it: View) {
            // SUCCESS only notifies the main activity; any other state logs the find-more event,
            // clears search and pops the main activity to its root.
            if (card.state == CardState.SUCCESS) {
                FragmentUtils.notifyMainActivity(thisRef)
            } else {
                thisRef.analyticsTracker.analytics.track(
                    UserActionEvent.EH_FIND_MORE_EMPLOYERS_CLICKED,
                    emptyMap()
                )
                thisRef.searchController.emitClearEvent()
                (thisRef.requireActivity() as BelsaroMainActivity).popToRoot()
            }
        }
    }
}
