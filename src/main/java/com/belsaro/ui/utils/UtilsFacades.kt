/*
 * Exposes extension and top-level helpers from this package's utility files as members of three
 * objects, so callers can reach them as AppUtils.x, ImageUtils.x or FragmentUtils.x. Each member
 * only forwards its arguments unchanged and returns whatever the helper returns, and none keeps
 * state. Extension helpers are called on the first argument as receiver. Top-level helpers are
 * called by their full package name.
 */
package com.belsaro.ui.utils

import android.net.Uri
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.Insets
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.belsaro.common.sentry.SentryHook
import com.belsaro.data.network.responses.Account
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.common.LinkItemNavState
import com.belsaro.ui.features.forms.FormFilesService
import com.belsaro.ui.features.search.SearchItem
import com.belsaro.ui.features.search.model.SelectPayrollProviderConfig
import com.belsaro.ui.global.ConnectionAccountHandler

/** The functions of AppUtils.kt for callers that name them through the file (AppUtils.x). */
object AppUtils {
    /**
     * The package-qualified name is needed because an unqualified call inside the object would
     * resolve to this member itself and recurse without end.
     */
    fun getCountryFlagUrl(name: String): String = com.belsaro.ui.utils.getCountryFlagUrl(name)

    /**
     * Forwards to the MutableLiveData extension. The explicit receiver keeps the call from
     * matching this two-argument member.
     */
    fun <T> setValueIfChanged(liveData: MutableLiveData<T>, value: T) = liveData.setValueIfChanged(value)

    /**
     * Returns the block's result of type T as the top-level helper gives it back. It is qualified
     * for the same reason as getCountryFlagUrl.
     */
    fun <T> runAndCaptureException(handler: SentryHook, block: () -> T): T =
        com.belsaro.ui.utils.runAndCaptureException(handler, block)
}

/** The functions of ImageUtils.kt for callers that name them through the file (ImageUtils.x). */
internal object ImageUtils {
    /**
     * Both callbacks default to null, so callers may omit them. The call is qualified so it does
     * not reach this member again.
     */
    fun loadImage(
        url: String,
        holder: AppCompatImageView,
        onSuccess: ((Any?) -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) = com.belsaro.ui.utils.loadImage(url, holder, onSuccess, onError)

    /**
     * onError comes before onSuccess here and in the forwarded call, so positional lambdas map the
     * same way in both.
     */
    fun loadAvatar(
        view: ImageView,
        itemLogoURL: String?,
        itemName: String,
        onError: (() -> Unit)? = null,
        onSuccess: (() -> Unit)? = null,
    ) = view.loadAvatar(itemLogoURL, itemName, onError, onSuccess)
}

/** The functions of FragmentUtils.kt for callers that name them through the file (FragmentUtils.x). */
internal object FragmentUtils {
    fun notifyMainActivity(fragment: Fragment) = fragment.notifyMainActivity()

    fun isOnDestination(fragment: Fragment, @IdRes destinationId: Int): Boolean =
        fragment.isOnDestination(destinationId)

    fun handleNoLinkItemFlow(fragment: Fragment, recommendation: String) =
        fragment.handleNoLinkItemFlow(recommendation)

    fun uploadFileToForm(fragment: Fragment, path: Uri, name: String, mimeType: String?, viewModel: FormFilesService) =
        fragment.uploadFileToForm(path, name, mimeType, viewModel)

    fun handleLinkItemClick(
        fragment: BaseFragment,
        linkItemFlow: ConnectionAccountHandler,
        screenConfig: SelectPayrollProviderConfig,
        itemAndAccount: Pair<SearchItem, Account?>,
        linkItemNavBottomSheetsState: LinkItemNavState,
        trackClick: () -> Unit,
        trackScreenOnSheetClose: () -> Unit,
    ) = fragment.handleLinkItemClick(
        linkItemFlow, screenConfig, itemAndAccount, linkItemNavBottomSheetsState, trackClick, trackScreenOnSheetClose
    )

    /**
     * The facade spells Behavior while the extension it calls spells Behaviour. Both lambdas
     * default to doing nothing.
     */
    fun applyDefaultWindowInsetsBehavior(
        fragment: Fragment,
        onKeyboardVisibilityChange: (Boolean) -> Unit = {},
        handler: (insets: Insets) -> Unit = {},
    ) = fragment.applyDefaultWindowInsetsBehaviour(
        onKeyboardVisibilityChange = onKeyboardVisibilityChange,
        handler = handler,
    )
}
