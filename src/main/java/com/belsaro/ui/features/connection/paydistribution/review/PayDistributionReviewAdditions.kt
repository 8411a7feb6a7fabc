package com.belsaro.ui.features.connection.paydistribution.review

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.HapticFeedbackConstants
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.common.extensions.resolveText
import com.belsaro.data.network.requests.DdsSubmitRequest
import com.belsaro.databinding.ArgFragmentPayDistributionEntireAllocBinding
import com.belsaro.ui.global.ErrorHandler
import com.belsaro.ui.global.GlobalViewModel
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.Typography

/**
 * The header of the entire-allocation screen: the title and info of the current state. Once the
 * allocation is submitted the header collapses to its title and the editable box is hidden.
 */
internal class HeaderTransition(private val binding: ArgFragmentPayDistributionEntireAllocBinding) {
    var title by mutableStateOf<UiString?>(null)
        private set
    var info by mutableStateOf<UiString?>(null)
        private set
    var isCollapsed by mutableStateOf(false)
        private set
    var isAnimated by mutableStateOf(true)
        private set

    fun showTexts(title: UiString, info: UiString?) {
        this.title = title
        this.info = info
    }

    /** Collapses the header; without animation when the screen comes back to a running update. */
    fun collapseHeader(animated: Boolean) {
        isAnimated = animated
        isCollapsed = true
        binding.entirePaycheckEditableBox.isVisible = false
        binding.entirePaycheckEditableBoxBackground.isVisible = false
    }
}

/** The title and info of the entire-allocation screen; the info goes away when it collapses. */
@Composable
internal fun EntireAllocHeader(transition: HeaderTransition) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)) {
        transition.title?.let {
            Text(
                text = context.resolveText(it),
                color = AppColors.textPrimary,
                style = Typography.titleMedium,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        val info = transition.info
        if (transition.isAnimated) {
            AnimatedVisibility(visible = info != null && !transition.isCollapsed) {
                InfoText(context.resolveText(info ?: return@AnimatedVisibility))
            }
        } else if (info != null && !transition.isCollapsed) {
            InfoText(context.resolveText(info))
        }
    }
}

@Composable
private fun InfoText(text: String) {
    Text(
        text = text,
        color = AppColors.textSecondary,
        style = Typography.bodyMedium,
        textAlign = TextAlign.Center,
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
    )
}

/** A confirming haptic tap when the pay distribution is done; it needs no permission. */
internal class SuccessFeedback(private val context: Context) {
    fun play() {
        context.findActivity()?.window?.decorView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    private tailrec fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

/** The kinds of error the review screens open the error details for. */
internal enum class ErrorType(val raw: String) {
    PAY_DISTRIBUTION_PARTIAL_SUCCESS("pd_partial_success"),
}

/** Opens the error details screen showing [details], and reports the error screen. */
internal fun ErrorHandler.showError(type: ErrorType, details: String) {
    internalErrorModel.message.value = details
    internalErrorModel.analytics.logError(type.raw, details, null)
    fragment.findNavController().navigate(R.id.errorDetailsFragment)
}

/** What an alert's action reports: the alert's message and error code. */
internal class AlertParamsHolder(
    val accountProvider: PayDistributionSuccessFragment,
    val message: String,
    val code: String?,
) {
    fun toProperties(): Map<String, Any?> = mapOf("message" to message, "code" to code)
}

internal fun LinkEventTracker.track(event: UserActionEvent, paramsHolder: AlertParamsHolder) =
    analytics.trackEvent(event, paramsHolder.toProperties())

/** Submits the request; the connecting screen then follows the account's pay distribution. */
internal fun GlobalViewModel.setPendingRequest(request: DdsSubmitRequest) = submitRequest(request)
