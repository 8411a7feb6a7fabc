/*
 * Runs the connecting screen of a link-item flow. onCreate configures the view model from the
 * fragment arguments and the item selected in the shared AppState. View setup is handed to
 * ViewCreatedSetup inside an exception-capturing wrapper. A looping animator feeds a dot count
 * into the view model, launchOnce guards a one-time coroutine on the view lifecycle, and
 * navigateToNextScreen passes origin and reauth flags to LinkNavigator.
 */
package com.belsaro.ui.features.connection.connecting

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.belsaro.R
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.databinding.ArgFragmentLinkItemConnectingBinding
import com.belsaro.common.sentry.SentryHook
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.global.GlobalViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.errorModelLazy
import com.belsaro.ui.utils.AppUtils
import com.belsaro.ui.utils.LinkNavigator
import com.belsaro.ui.utils.viewBinding
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("unused")
internal class LinkItemConnectingFragment :
  BaseFragment(R.layout.arg_fragment_link_item_connecting),
  BelsaroComponent {

  internal val binding: ArgFragmentLinkItemConnectingBinding by viewBinding(ArgFragmentLinkItemConnectingBinding::bind)

  internal val connectingViewModel: LinkItemConnectingViewModel by viewModel()

  internal val activityViewModel: Lazy<GlobalViewModel> = activityViewModel()

  internal val navigationController = errorModelLazy(R.id.linkItemConnectingFragment)

  /**
   * Resolved from the fragment's Koin scope on first access; SYNCHRONIZED lets only one thread run
   * the lookup.
   */
  internal val analytics = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    val scope = getKoinScope()
    scope.get<ConnectionEventLogger>()
  }

  /**
   * The shared app state of the link flow: the selected item, the account and its status.
   */
  internal val sharedViewModel: AppState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getKoinScope().get<AppState>()
  }

  /**
   * The option picker state handed to the account status callback; it also starts the account
   * reloads while the connection is in progress.
   */
  internal val lazyPhaseProvider = lazy(OptionPickerStateProvider(this))

  /**
   * The session config, read when the progress sheet returns to the search or the host.
   */
  internal val lazyHelper = lazy(LinkSessionProvider(this))

  /**
   * The job of the connecting timeline (connected, retrieving the pay distribution); the next
   * screen waits for it.
   */
  internal var launchJob: Job? = null

  private val reportException: SentryHook by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getKoinScope().get<SentryHook>()
  }

  private var loadingAnimator: ValueAnimator? = null
  private var connectingJob: Job? = null
  internal var hasStarted = false

  private val isReauthFailure: Boolean by lazy {
    // Missing arguments and a missing key both give false.
    arguments?.getBoolean("AccountModel::KEY_IS_REAUTH_FAILURE_CASE", false) ?: false
  }

  private val linkItemConfig: LinkItemConnectingConfig? by lazy {
    arguments?.run {
      // From API 33 the typed overload is used; older versions use the deprecated call with a safe
      // cast, so a value of another type becomes null instead of throwing.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable("LinkItemConnectingConfig", LinkItemConnectingConfig::class.java)
      } else {
        @Suppress("DEPRECATION")
        getSerializable("LinkItemConnectingConfig") as? LinkItemConnectingConfig
      }
    }
  }

  // region LAYOUT

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without a config argument the view model gets ConnectingInProgress.INSTANCE. checkNotNull
    // throws IllegalStateException when no item is selected, so AppState must hold one before this
    // fragment is created.
    connectingViewModel.configure(
      linkItemConfig ?: ConnectingInProgress.INSTANCE,
      checkNotNull(sharedViewModel.selectedItem.value) {
        "Account for link item flow is required"
      }.dataPartner,
      sharedViewModel.detailsLiveData.value
    )
  }

  /**
   * Setup runs through AppUtils.runAndCaptureException with the Sentry hook.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
    AppUtils.runAndCaptureException(reportException) {
      ViewCreatedSetup(this, view, savedInstanceState)()
    }

  internal fun bindCloseButton() {
    binding.navigationBar.setCloseButtonClickListener {
      // Sends the close button through the activity's back dispatcher, so it takes the same path
      // as a system back press.
      onBackPressed()
    }
  }

  internal fun startLoadingAnimation() {
    // ofInt(0, 4) includes both ends, and % 4 folds 4 back to 0. Each 1200 ms cycle therefore
    // gives the dot counts 0, 1, 2, 3, 0.
    val maxDots = 4
    loadingAnimator = ValueAnimator.ofInt(0, maxDots).apply {
      duration = 1200
      repeatCount = ValueAnimator.INFINITE
      addUpdateListener { animation ->
        val animValue = animation.animatedValue as Int
        val dotsCount = animValue % maxDots
        AppUtils.setValueIfChanged(connectingViewModel.dotsCount, dotsCount)
      }
      start()
    }
  }

  private fun onBackPressed() {
    with(requireActivity()) { onBackPressedDispatcher.onBackPressed() }
  }

  override fun onDestroyView() {
    // The animator repeats forever, so it is cancelled here to stop it updating the view model
    // after the view is gone.
    loadingAnimator?.cancel()
    super.onDestroyView()
  }
// endregion

// region ACTION

  internal fun navigateToNextScreen() {
    AppUtils.runAndCaptureException(reportException) {
      LinkNavigator.navigateToLinkStep(
        this,
        sharedViewModel,
        bundleOf("from_connecting" to true).apply {
          // The reauth key is added only when true; otherwise it is absent from the bundle.
          if (isReauthFailure) {
            putBoolean("AccountModel::KEY_IS_REAUTH_FAILURE_CASE", true)
          }
        }
      )
    }
  }

  // endregion

  // Runs the block only for the first call on this fragment
  internal fun launchOnce(block: () -> Unit) {
    // hasStarted belongs to the fragment, not the view, so a recreated view does not run the block
    // again. The flag is set before launching.
    if (!hasStarted) {
      hasStarted = true
      viewLifecycleOwner.lifecycleScope.launch {
        block.invoke()
      }
    }
  }

  /**
   * Fades the header from its current alpha to the given value over 400 ms; the set is returned
   * unstarted, so the caller must start it.
   */
  internal fun createFadeAnimation(to: Float) =
    AnimatorSet().run {
      ObjectAnimator.ofFloat(binding.headerView, View.ALPHA, to).also { play(it) }
      duration = 400
      return@run this
    }

  // The base class's view setup, run first by ViewCreatedSetup.
  private fun onViewCreatedBase(view: View, savedInstanceState: Bundle?) =
    super.onViewCreated(view, savedInstanceState)

  companion object {
    // Lets ViewCreatedSetup reach the private wrapper, because super.onViewCreated can only be
    // called from inside the class.
    internal fun onViewCreatedBase(fragment: LinkItemConnectingFragment, view: View, bundle: Bundle?) =
      fragment.onViewCreatedBase(view, bundle)
  }
}
