package com.belsaro.ui.global

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.belsaro.BelsaroMainActivity
import com.belsaro.data.network.requests.DdsSubmitRequest
import com.belsaro.ui.utils.Event

/*
 * Other names under which the screens use the shared state, view models and helpers of this
 * package.
 */

/** What GlobalViewModel.resultLiveData carries: the failure of its last request (ErrorPoster). */
internal typealias LinkResult = Event<Throwable>

/** The shared session state (AppState) as the pay distribution screens inject it. */
internal typealias FragmentAppStateHolder = AppState

internal typealias LinkItemSession = AppState

/** The selection handler (ConnectionAccountHandler) under the names other screens use. */
internal typealias ConnectSharedViewModel = ConnectionAccountHandler

internal typealias RouteDestinationBuilder = ConnectionAccountHandler

/** The error-event handler (ErrorHandler) under the name the payroll provider search uses. */
internal typealias Navigator = ErrorHandler

/** The activity's GlobalViewModel, which submits the pay distribution. */
internal typealias ConnectionViewModel = GlobalViewModel

internal fun GlobalViewModel.submitPayDistribution(request: DdsSubmitRequest) = submitRequest(request)

internal fun Fragment.fragmentViewModels() = fragmentViewModelLazy()

internal fun Fragment.errorModels(@IdRes containerId: Int) = errorModelLazy(containerId)

/** The [ConnectionAccountHandler] of [fragment], built on first use (fragmentViewModelLazy). */
internal fun lazyConnectionAccountHandler(fragment: Fragment) = fragment.fragmentViewModelLazy()

/** errorModelLazy called through its file's name. */
internal object ErrorModelKt {
    fun errorModelLazy(fragment: Fragment, @IdRes containerId: Int) = fragment.errorModelLazy(containerId)
}

/**
 * The navigation controller of the Link activity's nav host, looked up on first use by the screen
 * [destinationId].
 */
internal fun Fragment.lazyGlobalNavController(@IdRes destinationId: Int): Lazy<NavController> =
    lazy(LazyThreadSafetyMode.NONE) { (requireActivity() as BelsaroMainActivity).navController }
